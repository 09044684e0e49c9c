package app.databinding;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ditclear.scratchcard.ScratchCard;
import com.google.android.gms.ads.AdView;
import com.brasazo.activity.SuccessActivity;
import com.recharge399.free.app.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScratchCardFragment extends Fragment {
    FullScreenAd interstitialAd, secondInterstitialAd;
    PrefsStore configStore;
    private AppDialog walletDialog;
    View rootView;
    ImageView backButton;
    ScratchCard scratchCard;
    private AdView adView;
    ProgressDialog progressDialog;
    int installCountAtStartOfDay = 0;
    int maxDailiesAllowed = 0;
    double bonusReceived;
    boolean pendingInstallBonus;

    double[] random = {0.05, 0.1, 0.15, 0.2};

    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        configStore = new PrefsStore(bk());
        progressDialog = new ProgressDialog(bk());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        rootView = inflater.inflate(R.layout.fragment_scratch, null);
        adView = (AdView) rootView.findViewById(R.id.spin_banner_bottom);
        AdRequestParams adRequest = new AdRequestParams.Builder().build();
        adView.a(adRequest);

        interstitialAd = new FullScreenAd(bk());
        interstitialAd.setAdUnitId(configStore.getString("CLIENT_INTERSTITIAL"));

        secondInterstitialAd = new FullScreenAd(getContext());
        secondInterstitialAd.setAdUnitId(configStore.getString("CLIENT_INTERSTITIAL"));
        secondInterstitialAd.loadAd(adRequest);
        backButton = (ImageView) rootView.findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bk().getSupportFragmentManager().popBackStack();
            }
        });
        scratchCard = (ScratchCard) rootView.findViewById(R.id.scratch_view_layout_day);
        bonusReceived = random[new Random().nextInt(random.length)];
        scratchCard.setText("" + bonusReceived);
        scratchCard.setRevealListener(new ScratchCard.a() {
            @Override
            public void jl() {
                final int type = 50;
                int coins = AppUtils.getCoins(bk());
                // With enough coins the user is asked to install an app instead of getting the scratch bonus
                if (coins >= type) {
                    installCountAtStartOfDay = AppUtils.getInstallCount(bk());
                    AlertDialog.Builder hzd = new AlertDialog.Builder(bk());
                    hzd.setTitle(bk().getString(R.string.install))
                            .setMessage(bk().getString(R.string.install_msg))
                            .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("कैंसिल ", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = hzd.create();
                    alert.setCancelable(false);
                    alert.show();
                } else {
                    AppDialog.Builder builder = new AppDialog.Builder(bk());
                    builder.setTitle("Congratulation");
                    builder.setMessage("you win " + bonusReceived + " coins.");
                    builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            walletDialog.cancel();
                        }
                    });
                    builder.setPositiveButton("ADD TO WALLET", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            walletDialog.cancel();
                            AppUtils.addToWallet(bk());
                            final AdRequestParams adRequest = new AdRequestParams.Builder().build();
                            interstitialAd.loadAd(adRequest);
                            if (progressDialog != null && !progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                            interstitialAd.setAdListener(new AdEventListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    submitReward("ScratchCard Bonus", "" + ("" + bonusReceived));
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    super.onAdFailedToLoad(i);
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    submitReward("ScratchCard Bonus", "" + ("" + bonusReceived));
                                }

                                @Override
                                public void onAdLeftApplication() {
                                    super.onAdLeftApplication();
                                    pendingInstallBonus = true;
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    interstitialAd.adDialog.show();
                                }
                            });
                        }
                    });
                    walletDialog = builder.create();
                    walletDialog.setCanceledOnTouchOutside(false);
                    walletDialog.setCancelable(false);
                    walletDialog.show();
                }
            }
        });
        return rootView;
    }

    public void submitReward(String event, final String amount) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        String params = "title=" + event + "::amount=" + amount + "::hax=1";
        new ApiCaller().request(bk(), new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resObj = new JSONObject(Encryptor.decrypt(response));
                    if (resObj.getString("status").equals("1")) {
                        startActivity(new Intent(bk(), SuccessActivity.class));
                    } else {
                        AppUtils.showMessageDialog(bk(), "Oppss!!!!", resObj.getString("msg")).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, 1498, Encryptor.encrypt(params), configStore.getString("token"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Grants the install bonus when the user comes back after leaving the app through an ad
        if (pendingInstallBonus) {
            if (AppUtils.getCoins(bk()) == 50 && (installCountAtStartOfDay + 1) == AppUtils.getInstallCount(bk())) {
                AppUtils.addToWallet(bk());
                submitReward("Install Bonus", "0.50");
            }
            pendingInstallBonus = false;
        }
    }
}
