package app.databinding;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ditclear.scratchcard.ScratchCard;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brasazo.activity.SuccessActivity;
import com.recharge399.free.app.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScratchCardFragment extends Fragment {
    InterstitialAd interstitialAd, secondInterstitialAd;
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

    double[] bonusAmounts = {0.05, 0.1, 0.15, 0.2};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        configStore = new PrefsStore(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        rootView = inflater.inflate(R.layout.fragment_scratch, null);
        adView = rootView.findViewById(R.id.spin_banner_bottom);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(configStore.getString("CLIENT_INTERSTITIAL"));

        secondInterstitialAd = new InterstitialAd(getContext());
        secondInterstitialAd.setAdUnitId(configStore.getString("CLIENT_INTERSTITIAL"));
        secondInterstitialAd.loadAd(adRequest);
        backButton = rootView.findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        scratchCard = rootView.findViewById(R.id.scratch_view_layout_day);
        bonusReceived = bonusAmounts[new Random().nextInt(bonusAmounts.length)];
        scratchCard.setText("" + bonusReceived);
        scratchCard.setRevealListener(new ScratchCard.RevealListener() {
            @Override
            public void onRevealed() {
                final int dailyLimit = 50;
                int activityCount = AppUtils.getActivityCount(getActivity());
                installCountAtStartOfDay = AppUtils.countNonSystemApps(getActivity());
                // With enough coins the user is asked to install an app instead of getting the scratch bonus
                if (activityCount >= dailyLimit) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getActivity().getString(R.string.install))
                            .setMessage(getActivity().getString(R.string.install_msg))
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
                    AlertDialog alert = builder.create();
                    alert.setCancelable(false);
                    alert.show();
                } else {
                    AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(getActivity());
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
                            AppUtils.incrementActivityCount(getActivity());
                            final AdRequest adRequest = new AdRequest.Builder().build();
                            interstitialAd.loadAd(adRequest);
                            if (progressDialog != null && !progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    submitReward("ScratchCard Bonus", "" + bonusReceived);
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    super.onAdFailedToLoad(i);
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    submitReward("ScratchCard Bonus", "" + bonusReceived);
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
                                    interstitialAd.show();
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
        new ApiCaller().request(getActivity(), new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resObj = new JSONObject(AppUtils.decryptText(response));
                    if (resObj.getString("status").equals("1")) {
                        startActivity(new Intent(getActivity(), SuccessActivity.class));
                    } else {
                        AppUtils.createConfirmDialog(getActivity(), "Oppss!!!!", resObj.getString("msg")).show();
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
        }, 1498, AppUtils.encryptText(params), configStore.getString("token"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Grants the install bonus when the user comes back after leaving the app through an ad
        if (pendingInstallBonus) {
            if (AppUtils.getActivityCount(getActivity()) <= 50 && (installCountAtStartOfDay + 1) == AppUtils.countNonSystemApps(getActivity())) {
                AppUtils.incrementActivityCount(getActivity());
                submitReward("Install Bonus", "0.50");
            }
            pendingInstallBonus = false;
        }
    }
}
