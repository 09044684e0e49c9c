package com.brasazo.activity;

import app.databinding.ActivityImpressionBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.databinding.ApiCaller;
import app.databinding.AppUtils;
import app.databinding.BindingInflater;
import com.google.android.gms.ads.InterstitialAd;
import app.databinding.NetworkChecker;
import app.databinding.PrefsStore;
import app.databinding.ResponseListener;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.recharge399.free.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionActivity extends AppCompatActivity
{
    public ActivityImpressionBinding binding;
    AppCompatActivity activity;
    PrefsStore prefs;
    private InterstitialAd interstitialAd;
    private int impressionCount = 0;
    Dialog progressDialog;
    private CountDownTimer rewardTimer;
    private CountDownTimer nextTimer;
    private boolean leftApp;
    private boolean timerFinished;
    private String impressionKey;
    private String timerCheckKey = "timerCheck";
    private String userId;
    private String taskClickedKey;
    private boolean nextLocked;
    private String installExtra = "";
    private int installAppCount = 0;
    private String taskTitle="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = BindingInflater.setContentView(activity, R.layout.activity_impression);
        prefs = new PrefsStore(this);
        impressionKey = getIntent().getStringExtra("tast_impression");
        taskTitle=getIntent().getStringExtra("task");
        taskClickedKey = getIntent().getStringExtra("task_clicked");
        installExtra = getIntent().getStringExtra("install");
        installAppCount = getIntent().getExtras().getInt("installAppCount", 0);
        binding.txtTaskTitle.setText(taskTitle);
        progressDialog = AppUtils.createProgressDialog(activity);
        userId = prefs.getString("user_id");

        if (installExtra.equals("true"))
        {
            binding.btnAction.setText("INSTALL");
        }
        else
        {
            binding.btnAction.setText("CLICK");
        }


        interstitialAd = new InterstitialAd(this);
        if (prefs.getString("adId").length() < 10)
        {
            interstitialAd.setAdUnitId(prefs.getString("CLIENT_INTERSTITIAL"));
        }
        else
        {
            interstitialAd.setAdUnitId(prefs.getString("adId"));
        }
        binding.txtImpressionCount.setText(prefs.getInt(impressionKey) + "");
        binding.txtImpressionLeft.setText(20 - prefs.getInt(impressionKey) + "");

        binding.txtClickedCount.setText(prefs.getInt(taskClickedKey) + "");
        binding.txtClickedLeft.setText((1 - prefs.getInt(taskClickedKey)) + "");

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adViewTop.loadAd(adRequest);
        binding.adViewBottom.loadAd(adRequest);

        loadInterstitial();

        binding.btnNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                loadInterstitial();
            }
        });


        rewardTimer = new CountDownTimer(30000, 1000)
        {
            public void onTick(long millisUntilFinished)
            {
            }

            public void onFinish()
            {
                timerFinished = true;
                prefs.sharedPreferences = prefs.context.getSharedPreferences(PrefsStore.PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
                editor.putBoolean(timerCheckKey, true);
                editor.apply();
                Toast.makeText(ImpressionActivity.this, "30 सेकंड पूरा हो गया है", Toast.LENGTH_SHORT).show();
                submitTaskBonus();
                incrementCount();

                int taskCLikedCount = prefs.getInt(taskClickedKey);
                taskCLikedCount = taskCLikedCount + 1;
                prefs.setInt(taskClickedKey, taskCLikedCount);
                binding.txtClickedCount.setText(String.valueOf(taskCLikedCount));
                binding.txtClickedLeft.setText((1 - taskCLikedCount) + "");


            }
        };

    }

    private void loadInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        if (progressDialog != null && !progressDialog.isShowing())
        {
            progressDialog.show();
        }

        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                if (interstitialAd.isLoaded())
                {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    interstitialAd.show();

                    if (prefs.getInt(impressionKey) == 19)
                    {
                        if (installExtra.equals("false"))
                        {
                            Toast.makeText(ImpressionActivity.this, "50 सिक्के कमाने के लिए विज्ञापन पर क्लिक करें और 30 सेकंड के लिए वहां प्रतीक्षा करें", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            Toast.makeText(ImpressionActivity.this, "50 \u0938\u093f\u0915\u094d\u0915\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902 \u0914\u0930 \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u0907\u0928\u0938\u094d\u091f\u0949\u0932 \u0939\u094b\u0928\u0947 \u0924\u0915 \u0909\u0938\u0940 \u092a\u0947\u091c \u092a\u0947 \u092c\u0928\u0947 \u0930\u0939\u0947\u0947\u0902", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i)
            {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (i == 0)
                {
                    Toast.makeText(ImpressionActivity.this, "Try again", Toast.LENGTH_SHORT).show();
                }
                else if (i == 2)
                {
                    AppUtils.makeToast(ImpressionActivity.this, "Not Connected To Internet ").show();
                }

                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication()
            {

                if (!installExtra.equals("true"))
                {
                    if (prefs.getInt(impressionKey) == 19)
                    {
                        if (leftApp == false)
                        {
                            leftApp = true;
                            timerFinished = false;
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable()
                            {
                                public void run()
                                {
                                    try
                                    {
                                        rewardTimer.start();
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }, 1000);

                        }
                    }
                }
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed()
            {
                leftApp = false;
                if (prefs.getInt(impressionKey) != 19)
                    incrementCount();
                if (rewardTimer != null && !timerFinished)
                {
                    rewardTimer.cancel();
                }
                if (prefs.getInt(taskClickedKey) == 1)
                {
                    onBackPressed();
                }
                else
                {
                    nextLocked = true;
                    nextTimer = new CountDownTimer(2000, 500)
                    {
                        @Override
                        public void onTick(long m)
                        {
                            binding.btnNext.setClickable(false);
                            binding.btnNext.setText(m / 1000 + "");
                        }

                        @Override
                        public void onFinish()
                        {
                            nextLocked = false;
                            binding.btnNext.setClickable(true);
                            binding.btnNext.setText("NEXT");

                        }
                    };
                    nextTimer.start();
                }
                super.onAdClosed();
            }

            @Override
            public void onAdClicked()
            {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression()
            {

                super.onAdImpression();
            }

            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (installExtra.equals("true"))
        {

            if ((installAppCount + 1 == AppUtils.countNonSystemApps(this)))
            {
                installAppCount = AppUtils.countNonSystemApps(this);
                submitTaskBonus();
                incrementCount();

                int taskCLikedCount = prefs.getInt(taskClickedKey);
                taskCLikedCount = taskCLikedCount + 1;
                prefs.setInt(taskClickedKey, taskCLikedCount);
                binding.txtClickedCount.setText(String.valueOf(taskCLikedCount));
                binding.txtClickedLeft.setText((1 - taskCLikedCount) + "");
            }
        }

        int status = NetworkChecker.getConnectionStatus(this);
        if (status == 0)//Data Not Available
        {
            AppUtils.createConfirmDialog(activity, "Error !!!", "Please connect to the Internet").show();

        }
    }

    public void submitTaskBonus()
    {
        if (progressDialog != null && !progressDialog.isShowing())
        {
            progressDialog.show();
        }
        new ApiCaller().request(activity, new ResponseListener()
        {
            @Override
            public void onSuccess(String s)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(AppUtils.decryptText(s));
                    String status = jsonObject.getString("status");

                    if (status.equals("1"))
                    {
                        AppUtils.makeToast(activity, jsonObject.getString("msg")).show();
                    }
                    else
                    {
                        AppUtils.createConfirmDialog(activity, "Failure", jsonObject.getString("msg")).show();

                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                if (progressDialog != null && progressDialog.isShowing())
                {

                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String s)
            {
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }
        }, 1498, AppUtils.encryptText("title=Task Bonus::amount=50::hax=1"), prefs.getString("token"));
    }

    public void incrementCount()
    {
        if (prefs.getInt(impressionKey) < 20)
        {
            impressionCount = prefs.getInt(impressionKey);
            impressionCount = impressionCount + 1;
            prefs.setInt(impressionKey, impressionCount);
            binding.txtImpressionCount.setText(impressionCount + "");
            binding.txtImpressionLeft.setText((20 - impressionCount) + "");
        }

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        if (nextTimer != null)
        {
            nextTimer.cancel();
        }
        if (rewardTimer != null)
        {
            rewardTimer.cancel();
        }
    }
}
