/*
 * Offers six reward tiles behind an interstitial ad: game, rate us, scratch card, spin, subscribe
 * and watch video. onClick stores the tapped tile's id and calls showInterstitial. The AdListener
 * shows the ad as soon as it loads, and when the ad closes or fails to load it calls
 * openSelectedTask, which acts on that stored id. Rate-us and subscribe post delayed runnables
 * that call claimReward, and onResume cancels whichever one is pending, so those rewards are
 * claimed only if the user stays away for the full delay. claimReward sends an encrypted request
 * and opens a success screen or shows a failure dialog.
 */
package app.databinding;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.brasazo.activity.GamePlayActivity;
import com.brasazo.activity.SuccessActivity;
import com.recharge399.free.app.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardsFragment extends Fragment implements View.OnClickListener {
    FragmentEarnextraBinding binding;
    Handler handler;
    /**
     * View id of the last tapped tile. openSelectedTask reads it after the interstitial finishes,
     * so it must be set before showInterstitial is called.
     */
    int id;
    InterstitialAd interstitialAd;
    ArrayList<Object> items;
    Dialog progressDialog;
    String requestParams;
    AppDialog rewardDialog;
    PrefsStore prefs;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * The delayed reward action currently posted on handler; onResume removes exactly this one.
     */
    Runnable pendingRunnable;
    boolean autoStart = true;
    /**
     * Coins announced and claimed for a completed rewarded video.
     */
    String coinAmount = "1";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BindingInflater.inflate(inflater, R.layout.fragment_earnextra, container);
        this.progressDialog = AppUtils.createProgressDialog(getActivity());
        this.prefs = new PrefsStore(getActivity());
        this.items = new ArrayList<>();
        this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        this.interstitialAd = new InterstitialAd(getActivity());
        // The "adId" preference overrides the "CLIENT_INTERSTITIAL" unit id whenever it is not
        // empty.
        if (this.prefs.getString("adId").isEmpty()) {
            this.interstitialAd.setAdUnitId(this.prefs.getString("CLIENT_INTERSTITIAL"));
        } else {
            this.interstitialAd.setAdUnitId(this.prefs.getString("adId"));
        }
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdClosed() {
                super.onAdClosed();
                if (RewardsFragment.this.progressDialog != null && RewardsFragment.this.progressDialog.isShowing()) {
                    RewardsFragment.this.progressDialog.dismiss();
                }
                RewardsFragment.this.openSelectedTask();
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (RewardsFragment.this.progressDialog != null && RewardsFragment.this.progressDialog.isShowing()) {
                    RewardsFragment.this.progressDialog.dismiss();
                }
                // A failed load still runs the task, so an unavailable ad never blocks a tile.
                RewardsFragment.this.openSelectedTask();
            }

            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
                // The interstitial is shown as soon as it loads, and the selected task then runs
                // from onAdClosed.
                RewardsFragment.this.interstitialAd.show();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        this.binding.adView1.loadAd(adRequest);
        // All six tiles share this fragment's onClick.
        this.binding.linSubscribe.setOnClickListener(this);
        this.binding.linScratch.setOnClickListener(this);
        this.binding.linWatchVideo.setOnClickListener(this);
        this.binding.linSpin.setOnClickListener(this);
        this.binding.linRateUs.setOnClickListener(this);
        this.binding.linGame.setOnClickListener(this);
        return this.binding.root;
    }

    final void loadRewardedVideo() {
        // Uses the "CLIENT_VIDEO" preference as the rewarded ad unit id.
        this.rewardedVideoAd.loadAd(this.prefs.getString("CLIENT_VIDEO"), new AdRequest.Builder().build());
    }

    private void showInterstitial() {
        // The dialog covers the wait for the interstitial and is dismissed in onAdClosed or
        // onAdFailedToLoad.
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
    }

    // Runs the action chosen in onClick once the interstitial has closed or failed to load.
    private void openSelectedTask() {
        switch (this.id) {
            case R.id.lin_game:
                startActivity(new Intent(getActivity(), GamePlayActivity.class));
                break;
            case R.id.lin_rate_us: {
                // Tries the Play Store app first. If no activity handles the market URI, the catch
                // opens the same listing over http.
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY drops the store screen from the back stack once the user leaves it.
                // MULTIPLE_TASK together with NEW_DOCUMENT opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                // A two-step chain. 15 s after it is posted, the outer runnable claims "Rate
                // Bouns" and posts a second runnable that claims "Subscribe Bonus" 30 s later.
                // Each step replaces pendingRunnable and handler, so an onResume cancels only the
                // step still waiting. Example: returning after 20 s keeps the rate bonus but
                // cancels the subscribe bonus.
                this.pendingRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        RewardsFragment.this.pendingRunnable = new Runnable() {
                            @Override
                            public final void run() {
                                RewardsFragment.this.claimReward("Subscribe Bonus", "200");
                            }
                        };
                        // Created inside the outer runnable, which runs on the looper that posted
                        // it, so the second step runs on that same looper.
                        RewardsFragment.this.handler = new Handler();
                        RewardsFragment.this.handler.postDelayed(RewardsFragment.this.pendingRunnable, 30000L);
                        RewardsFragment.this.claimReward("Rate Bouns", "200");
                    }
                };
                this.handler = new Handler();
                this.handler.postDelayed(this.pendingRunnable, 15000L);
                break;
            }
            case R.id.lin_scratch: {
                ScratchCardFragment scratchCardFragment = new ScratchCardFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Added on top of the current content rather than replacing it, with a back-stack
                // entry so Back pops it and returns here.
                transaction.add(R.id.frame_container, scratchCardFragment, "ScrachCradFragment");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
            case R.id.lin_spin: {
                SpinFragment spinFragment = new SpinFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.frame_container, spinFragment, "SpinFragment");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
            case R.id.lin_subscribe:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID"));
                    // Restricting the intent to the YouTube app package means startActivity throws
                    // if that app is missing. The catch then skips the 15 s timer, so no bonus is
                    // claimed.
                    intent.setPackage("com.google.android.youtube");
                    startActivity(intent);
                    this.handler = new Handler();
                    this.pendingRunnable = new Runnable() {
                        @Override
                        public final void run() {
                            RewardsFragment.this.claimReward("Subscribe Bonus", "200");
                        }
                    };
                    // The bonus is claimed only if onResume has not run within 15 s of opening the
                    // channel.
                    this.handler.postDelayed(this.pendingRunnable, 15000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_watchVideo:
                loadRewardedVideo();
                if (this.progressDialog != null && !this.progressDialog.isShowing()) {
                    // Lets Back dismiss the wait dialog. The setting stays on the shared dialog
                    // for every later use.
                    this.progressDialog.setCancelable(true);
                    this.progressDialog.show();
                }
                // The listener is replaced on each watch-video tap, so only the latest tap's
                // callbacks run.
                this.rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public final void onRewarded(RewardItem rewardItem) {
                        // Shown when the video grants its reward. The coins are credited only when
                        // the user taps ADD TO WALLET.
                        AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(RewardsFragment.this.getActivity());
                        builder.setTitle("Congratulation");
                        builder.setMessage("you win " + RewardsFragment.this.coinAmount + " coins.");
                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                RewardsFragment.this.rewardDialog.cancel();
                            }
                        });
                        builder.setPositiveButton("ADD TO WALLET", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                RewardsFragment.this.rewardDialog.cancel();
                                AppUtils.incrementActivityCount(RewardsFragment.this.getActivity());
                                RewardsFragment.this.claimReward("Watch Video Bonus", RewardsFragment.this.coinAmount);
                            }
                        });
                        // rewardDialog must be assigned before show, because both button handlers
                        // cancel it through this field.
                        RewardsFragment.this.rewardDialog = builder.create();
                        // Neither outside touches nor Back close the dialog; only its two buttons
                        // do.
                        RewardsFragment.this.rewardDialog.setCanceledOnTouchOutside(false);
                        RewardsFragment.this.rewardDialog.setCancelable(false);
                        RewardsFragment.this.rewardDialog.show();
                    }

                    @Override
                    public final void onRewardedVideoAdClosed() {
                    }

                    @Override
                    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
                        if (RewardsFragment.this.progressDialog != null && RewardsFragment.this.progressDialog.isShowing()) {
                            RewardsFragment.this.progressDialog.dismiss();
                        }
                        // A load failure closes the wait dialog and tells the user, and no reward
                        // is offered.
                        Toast.makeText(RewardsFragment.this.getActivity(), "Failed to load Video Ad", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public final void onRewardedVideoAdLeftApplication() {
                    }

                    @Override
                    public final void onRewardedVideoAdLoaded() {
                        if (RewardsFragment.this.progressDialog != null && RewardsFragment.this.progressDialog.isShowing()) {
                            RewardsFragment.this.progressDialog.show();
                        }
                        RewardsFragment.this.rewardedVideoAd.show();
                    }

                    @Override
                    public final void onRewardedVideoAdOpened() {
                        // The wait dialog stays up until the video actually opens.
                        if (RewardsFragment.this.progressDialog != null && RewardsFragment.this.progressDialog.isShowing()) {
                            RewardsFragment.this.progressDialog.dismiss();
                        }
                    }

                    @Override
                    public final void onRewardedVideoStarted() {
                    }
                });
                loadRewardedVideo();
                break;
            default:
                break;
        }
    }

    public final void claimReward(String rewardtitle, String rewardCoins) {
        // Delayed runnables can fire after the fragment has left its activity. getActivity() then
        // returns null and nothing is sent.
        if (getActivity() != null) {
            if (this.progressDialog != null && !this.progressDialog.isShowing()) {
                this.progressDialog.show();
            }
            // Example: claimReward("Watch Video Bonus", "1") builds "title=Watch Video
            // Bonus::amount=1::hax=1", which is encrypted and sent with request code 1498 and the
            // stored token.
            this.requestParams = "title=" + rewardtitle + "::amount=" + rewardCoins + "::hax=1";
            ApiCaller apiCaller = new ApiCaller();
            ResponseListener rewardListener = new ResponseListener() {
                @Override
                public final void onFailure(String errorResponse) {
                    // A network failure only closes the wait dialog; the claim is not retried.
                    if (RewardsFragment.this.progressDialog != null && RewardsFragment.this.progressDialog.isShowing()) {
                        RewardsFragment.this.progressDialog.dismiss();
                    }
                }

                @Override
                public final void onSuccess(String response) {
                    try {
                        // The reply is decrypted before parsing. A status of "1" opens
                        // SuccessActivity, and anything else shows the server's "msg" in a failure
                        // dialog.
                        JSONObject json = new JSONObject(AppUtils.decryptText(response));
                        if (json.getString("status").equals("1")) {
                            RewardsFragment.this.autoStart = false;
                            RewardsFragment.this.startActivity(new Intent(RewardsFragment.this.getActivity(), SuccessActivity.class));
                        } else {
                            AppUtils.createConfirmDialog(RewardsFragment.this.getActivity(), "Failure", json.getString("msg")).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the try so the dialog closes whether or not the JSON parsed.
                    if (RewardsFragment.this.progressDialog != null && RewardsFragment.this.progressDialog.isShowing()) {
                        RewardsFragment.this.progressDialog.dismiss();
                    }
                }
            };
            apiCaller.request(getActivity(), rewardListener, 1498, AppUtils.encryptText(this.requestParams), this.prefs.getString("token"));
        }
    }

    @Override
    public final void onClick(View view) {
        // Every tile follows the same path: remember its id, then request an interstitial. Taps on
        // other views do nothing.
        switch (view.getId()) {
            case R.id.lin_game:
                this.id = R.id.lin_game;
                showInterstitial();
                return;
            case R.id.lin_rate_us:
                this.id = R.id.lin_rate_us;
                showInterstitial();
                return;
            case R.id.lin_scratch:
                this.id = R.id.lin_scratch;
                showInterstitial();
                return;
            case R.id.lin_spin:
                this.id = R.id.lin_spin;
                showInterstitial();
                return;
            case R.id.lin_subscribe:
                this.id = R.id.lin_subscribe;
                showInterstitial();
                return;
            case R.id.lin_watchVideo:
                this.id = R.id.lin_watchVideo;
                showInterstitial();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning to this fragment cancels the pending reward runnable and drops the handler, so
        // a later onResume finds nothing to cancel.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.pendingRunnable);
            this.handler = null;
        }
    }
}
