package com.brasazo.activity;

import app.databinding.ActivityGamePlayBinding;
import app.databinding.ApiCaller;
import app.databinding.AppUtils;
import app.databinding.BindingInflater;
import app.databinding.PrefsStore;
import app.databinding.ResponseListener;

import com.google.android.gms.ads.AdRequest;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.recharge399.free.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class GamePlayActivity extends AppCompatActivity {

    ActivityGamePlayBinding binding;
    Dialog loadingDialog;
    private PrefsStore prefs;
    private String bonusPayload;

    // Timer duration (10 minutes)
    private final long durationMillis = 10 * 60 * 1000;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingInflater.setContentView(this, R.layout.activity_game_play);
        loadingDialog = AppUtils.createProgressDialog(GamePlayActivity.this);
        prefs = new PrefsStore(GamePlayActivity.this);
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView1.loadAd(adRequest);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intentAd = new Intent(GamePlayActivity.this, GameActivity.class);
                startActivityForResult(intentAd, 15);
            }
        });

        long startTime = 0;
        if (!new PrefsStore(GamePlayActivity.this).getString("timerMilliGame").isEmpty())
            startTime = Long.parseLong(new PrefsStore(GamePlayActivity.this).getString("timerMilliGame"));
        if (startTime != 0) {
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - startTime;
            long remainingTime = durationMillis - elapsedTime;
            if (elapsedTime < durationMillis)
                startCountdown(remainingTime);
        }
    }

    private void startCountdown(long time) {
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long mins = millisUntilFinished / (1000 * 60);
                long secs = (millisUntilFinished - mins * (1000 * 60)) / 1000;
                binding.timerText.setText(String.format("%02d:%02d", mins, secs));
                binding.playButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                binding.timerText.setText("00:00");
                binding.playButton.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 15) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    new PrefsStore(GamePlayActivity.this).setString("timerMilliGame", "" + System.currentTimeMillis());
                    startCountdown(durationMillis);

                    final int correctCount = data.getIntExtra("answers", 0);
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    bonusPayload = "title=Game Bonus" + "::amount=" + correctCount * 0.1 + "::hax=1";
                    new ApiCaller().request(GamePlayActivity.this, new ResponseListener() {
                        @Override
                        public final void onSuccess(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(AppUtils.decryptText(json));
                                if (jsonObject.getString("status").equals("1")) {
                                    startActivity(new Intent(GamePlayActivity.this,
                                            SuccessActivity.class).putExtra("game", true).putExtra("answer", correctCount));
                                } else {
                                    AppUtils.createConfirmDialog(GamePlayActivity.this,
                                            "Failure", jsonObject.getString("msg")).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public final void onFailure(String error) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }, 1498, AppUtils.encryptText(bonusPayload), prefs.getString("token"));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
