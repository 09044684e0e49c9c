/*
 * Runs a prize-wheel screen. A tap on the spin button or the arrow plays a two-stage rotation that
 * stops on one of four slots, and a dialog then offers the won coins. Accepting posts the coins to
 * the server and starts a one-minute cooldown, whose start time is kept in PrefsStore under
 * "timerMilliSpin" so a recreated screen resumes the remaining countdown. When
 * AppUtils.getActivityCount is exactly 50, a tap shows an install prompt and an interstitial
 * instead, and onResume pays an install bonus if the ad took the user out of the app and one
 * non-system app was added meanwhile.
 */
package app.databinding;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.brasazo.activity.SuccessActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.recharge399.free.app.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpinFragment extends Fragment {
    private InterstitialAd interstitialAd;
    /**
     * Cooldown after a reward is accepted, 60,000 ms. onCreateView also uses it to work out how
     * much of the cooldown is left.
     */
    private final long spinCooldown = 60 * 1000;
    /**
     * Stays null until startCountdown runs; onDestroy cancels it.
     */
    private CountDownTimer spinTimer;
    /**
     * Set when the install-prompt interstitial sends the user out of the app. onResume reads it
     * once and then clears it.
     */
    boolean rewardPending;
    /**
     * Latest reward dialog. Its button handlers close it through this field rather than through
     * the dialog argument they receive.
     */
    AppDialog rewardDialog;
    FragmentSpinBinding binding;
    PrefsStore session;
    /**
     * Wheel slot indexes a spin can stop on. Each one maps to a prize in the reward switch and to
     * an angle of 36 degrees per index.
     */
    int[] prizeSlots = {0, 2, 6, 8};
    /**
     * Blocks overlapping spins: it is set on tap and cleared only when the final rotation ends.
     */
    private boolean spinning = false;
    /**
     * Non-system app count taken when the install prompt is shown. onResume expects it to have
     * grown by exactly one.
     */
    private int installCounter = 0;

    public SpinFragment() {
    }

    /**
     * Shows the whole seconds left on the spin button and keeps both spin controls disabled on
     * every tick. When the timer finishes it re-enables them and restores the label. For 40,000 ms
     * the label counts down from 40, because the division truncates.
     */
    private void startCountdown(long millis) {
        spinTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnSpin.setText("" + millisUntilFinished / 1000);
                binding.spinArrow.setEnabled(false);
                binding.spinArrow.setClickable(false);
                binding.btnSpin.setEnabled(false);
                binding.btnSpin.setClickable(false);
            }

            @Override
            public void onFinish() {
                binding.spinArrow.setEnabled(true);
                binding.spinArrow.setClickable(true);
                binding.btnSpin.setEnabled(true);
                binding.btnSpin.setClickable(true);
                binding.btnSpin.setText("Spin Now");
            }
        }.start();
    }

    /**
     * Shared by the spin button and the arrow image. At an activity count of exactly 50 it shows
     * the install prompt; otherwise it starts a spin unless one is already running.
     */
    View.OnClickListener spinClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Exact match only: counts above or below 50 fall through to the spin branch.
            if (AppUtils.getActivityCount(getActivity()) == 50) {
                // Baseline for the install check in onResume, taken before any ad is shown.
                installCounter = AppUtils.countNonSystemApps(getActivity());
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(getActivity().getString(R.string.install))
                        .setMessage(getActivity().getString(R.string.install_msg))

                        .setPositiveButton("ओके",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog2, int id) {
                                        dialog2.dismiss();
                                        // The loading dialog stays up until the ad either loads or
                                        // fails.
                                        ProgressDialog loadingDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
                                        loadingDialog.setMessage("Loading...");
                                        loadingDialog.show();

                                        // A fresh ad object is built for each prompt, with its ad
                                        // unit id read from PrefsStore key CLIENT_INTERSTITIAL.
                                        final InterstitialAd interstitial = new InterstitialAd(getActivity());
                                        interstitial.setAdUnitId(session.getString("CLIENT_INTERSTITIAL"));
                                        AdRequest adRequest = new AdRequest.Builder()
                                                .build();
                                        interstitial.loadAd(adRequest);
                                        interstitial.setAdListener(new AdListener() {
                                            @Override
                                            public void onAdFailedToLoad(int i) {
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                                super.onAdFailedToLoad(i);
                                            }

                                            @Override
                                            public void onAdLeftApplication() {
                                                super.onAdLeftApplication();
                                                // Only records that the ad opened something outside
                                                // the app; onResume decides on the bonus when the
                                                // user comes back.
                                                rewardPending = true;
                                            }

                                            @Override
                                            public void onAdLoaded() {
                                                super.onAdLoaded();
                                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                                // The ad is shown only once it has loaded. On
                                                // failure the loading dialog just closes and no
                                                // reward flag is set.
                                                interstitial.show();
                                            }
                                        });
                                    }
                                })
                        .setNegativeButton("कैंसिल ",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                AlertDialog alert = dialog.create();
                // Not cancelable, so the prompt closes only through its two buttons, and the
                // cancel button does nothing beyond closing it.
                alert.setCancelable(false);
                alert.show();

            } else if (!spinning) {

                // no other spin until this wheel has stopped
                spinning = true;

                // Picks an index from 0 to 3 into prizeSlots, each with equal chance.
                final int randomize = new Random().nextInt(prizeSlots.length);
                if (randomize == prizeSlots.length) {
                    final int stopIndex = prizeSlots[randomize - 1];

                    RotateAnimation rotate = new RotateAnimation(0, 360 - (stopIndex * 360 / 10), RotateAnimation.RELATIVE_TO_SELF, 0.50f, RotateAnimation.RELATIVE_TO_SELF, 0.50f);
                    int duration = (10 - stopIndex) * 36 + 1000;
                    rotate.setDuration(duration);
                    rotate.setInterpolator(new DecelerateInterpolator());
                    rotate.setFillAfter(true);
                    binding.spinView.setDrawingCacheEnabled(true);
                    final RotateAnimation spin = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.spinrotate);
                    spin.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation a) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation a) {

                        }

                        @Override
                        public void onAnimationEnd(Animation a) {
                            binding.spinView.startAnimation(rotate);
                        }
                    });

                    rotate.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation a) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation a) {

                        }

                        @Override
                        public void onAnimationEnd(Animation a) {
                            spinning = false;
                            String amount = "";
                            switch (stopIndex) {
                                case 0:
                                    amount = "0";
                                    break;
                                case 2:

                                    amount = "0.05";
                                    break;
                                case 6:
                                    amount = "0.10";
                                    break;
                                case 8:
                                    amount = "0.20";
                                    break;
                            }
                            final String finalAmount = amount;
                            AppDialog.AppDialogBuilder dialog = new AppDialog.AppDialogBuilder(getActivity());
                            dialog.setTitle("Congratulation");
                            dialog.setMessage("you win " + finalAmount + " coins.");
                            dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rewardDialog.cancel();
                                    showInterstitial();

                                }
                            });
                            dialog.setPositiveButton("ADD TO WALLET", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rewardDialog.cancel();
                                    new PrefsStore(getActivity()).setString("timerMilliSpin", "" + System.currentTimeMillis());
                                    startCountdown(spinCooldown);
                                    showInterstitial();
                                    AppUtils.incrementActivityCount(getActivity());
                                    sendReward("Spin Bonus", finalAmount);

                                }
                            });
                            rewardDialog = dialog.create();
                            rewardDialog.setCanceledOnTouchOutside(false);
                            rewardDialog.setCancelable(false);

                            rewardDialog.show();

                        }
                    });
                    binding.spinView.startAnimation(spin);


                } else {
                    // Slot the wheel will stop on: one of 0, 2, 6 or 8.
                    final int stopIndex = prizeSlots[randomize];

                    // The final rotation treats the wheel as ten 36-degree slots and turns to 360
                    // minus the slot's angle, pivoting on the view's center. For slot 6, 6*360/10
                    // = 216, so the wheel turns 144 degrees; slot 0 turns a full 360.
                    RotateAnimation rotate = new RotateAnimation(0, 360 - (stopIndex * 360 / 10), RotateAnimation.RELATIVE_TO_SELF, 0.50f, RotateAnimation.RELATIVE_TO_SELF, 0.50f);
                    // Higher slots rotate less and finish sooner: slot 6 gives (10-6)*36+1000 =
                    // 1144 ms, and slot 0 gives 1360 ms.
                    int duration = (10 - stopIndex) * 36 + 1000;
                    rotate.setDuration(duration);
                    // Decelerates into the stop. Fill-after keeps the wheel at its final angle
                    // instead of snapping back to the start.
                    rotate.setInterpolator(new DecelerateInterpolator());
                    rotate.setFillAfter(true);
                    binding.spinView.setDrawingCacheEnabled(true);
                    // A preliminary spin from the spinrotate resource plays first. Its end
                    // listener starts the final rotation, so the two run back to back.
                    final RotateAnimation spin = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.spinrotate);
                    spin.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation a) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation a) {

                        }

                        @Override
                        public void onAnimationEnd(Animation a) {
                            binding.spinView.startAnimation(rotate);
                        }
                    });
                    rotate.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation a) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation a) {

                        }

                        @Override
                        public void onAnimationEnd(Animation a) {
                            // Tapping is re-enabled as soon as the wheel stops, before the user
                            // answers the dialog. The cooldown starts only if the reward is
                            // accepted.
                            spinning = false;
                            String amount = "";
                            // Maps the slot to the prize string that is both shown and sent; slot
                            // 0 wins "0" coins. Every value in prizeSlots has a case here.
                            switch (stopIndex) {
                                case 0:
                                    amount = "0";
                                    break;
                                case 2:

                                    amount = "0.05";
                                    break;
                                case 6:
                                    amount = "0.10";
                                    break;
                                case 8:
                                    amount = "0.20";
                                    break;
                            }
                            final String finalAmount = amount;
                            AppDialog.AppDialogBuilder dialog = new AppDialog.AppDialogBuilder(getActivity());
                            dialog.setTitle("Congratulation");
                            dialog.setMessage("you win " + finalAmount + " coins.");
                            dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining closes the dialog and shows an interstitial but
                                    // records no cooldown, so the user can spin again at once.
                                    rewardDialog.cancel();
                                    showInterstitial();

                                }
                            });
                            dialog.setPositiveButton("ADD TO WALLET", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rewardDialog.cancel();
                                    // Saves the accept time as a string of epoch milliseconds, so
                                    // onCreateView can resume the cooldown after the screen is
                                    // recreated.
                                    new PrefsStore(getActivity()).setString("timerMilliSpin", "" + System.currentTimeMillis());
                                    startCountdown(spinCooldown);
                                    showInterstitial();
                                    // Bumps the counter that the click handler and onResume
                                    // compare against 50.
                                    AppUtils.incrementActivityCount(getActivity());
                                    // Posts the won amount under the title Spin Bonus; the
                                    // server's reply is handled in sendReward.
                                    sendReward("Spin Bonus", finalAmount);

                                }
                            });
                            rewardDialog = dialog.create();
                            rewardDialog.setCanceledOnTouchOutside(false);
                            // With touch-outside and back both disabled, the user has to pick one
                            // of the two buttons.
                            rewardDialog.setCancelable(false);

                            rewardDialog.show();

                        }
                    });
                    // Starts the chain: preliminary spin, then final rotation, then the reward
                    // dialog.
                    binding.spinView.startAnimation(spin);


                }
            }
        }


    };

    /**
     * Shows a loading dialog, builds a new interstitial with the stored ad unit id and requests an
     * ad. The loading dialog closes when the ad loads or fails, and the ad is shown only on load.
     * Callers do not wait for it, so it runs alongside whatever they do next.
     */
    final void showInterstitial() {
        final ProgressDialog loadingDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        loadingDialog.setMessage("Loading...");
        loadingDialog.show();
        final InterstitialAd interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(session.getString("CLIENT_INTERSTITIAL"));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                interstitial.show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_spin, container);
        interstitialAd = new InterstitialAd(getActivity());
        session = new PrefsStore(getActivity());
        interstitialAd.setAdUnitId(session.getString("CLIENT_INTERSTITIAL"));
        binding.spinBannerTop.loadAd(new AdRequest.Builder().build());
        binding.spinBannerBottom.loadAd(new AdRequest.Builder().build());
        // Both controls share one listener, so the spin guard and the install check apply to
        // either of them.
        binding.btnSpin.setOnClickListener(spinClickListener);
        binding.spinArrow.setOnClickListener(spinClickListener);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        // An empty stored value means no cooldown was ever started and gives 0; otherwise the
        // stored accept time is parsed.
        long endTime = new PrefsStore(getActivity()).getString("timerMilliSpin").isEmpty() ? 0 : Long.parseLong(new PrefsStore(getActivity()).getString("timerMilliSpin"));
        if (endTime != 0) {
            // Example: a time saved 20,000 ms ago gives difTime 20000, which is under 60000, so
            // the countdown resumes with 40,000 ms. At 60,000 ms or more nothing starts and the
            // controls stay enabled.
            long difTime = System.currentTimeMillis() - endTime;
            if (difTime < spinCooldown) {
                startCountdown((spinCooldown - difTime));
            }

        }
        // An interstitial is requested every time the view is created.
        showInterstitial();

        return binding.root;
    }

    /**
     * Joins the fields as plain text, for example title=Spin Bonus::amount=0.05::hax=1, encrypts
     * it with AppUtils.encryptText and passes it to ApiCaller with task id 1498 and the stored
     * token. The reply is decrypted and parsed as JSON. Status "1" opens SuccessActivity, and any
     * other status shows the server's msg in a Failure dialog.
     */
    public void sendReward(String type, String amount) {
        String data = "title=" + type + "::amount=" + amount + "::hax=1";
        String req = AppUtils.encryptText(data);
        int task_id = 1498;
        new ApiCaller()
                .request(getActivity(), new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject mainData = new JSONObject(AppUtils.decryptText(response));
                            if (mainData.getString("status").equals("1")) {
                                startActivity(new Intent(getActivity(), SuccessActivity.class));

                            } else {
                                AppUtils.createConfirmDialog(getActivity(), "Failure", mainData.getString("msg")).show();
                            }
                        } catch (JSONException e) {
                            // Replies that fail to parse, or that lack status or msg, are only
                            // logged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }, task_id, req, new PrefsStore(getActivity()).getString("token"));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // spinTimer is null if no countdown ever started; the resulting exception is caught
            // here.
            spinTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // The bonus needs all three conditions: the ad sent the user away, the count is still 50,
        // and the non-system app count is exactly one above the snapshot. With a snapshot of 40, a
        // count of 41 pays 0.50, while 42 or 40 pays nothing.
        if (rewardPending && AppUtils.getActivityCount(getActivity()) == 50
                && (installCounter + 1) == AppUtils.countNonSystemApps(getActivity())) {
            // Incrementing moves the count off 50, so later taps spin instead of prompting and the
            // bonus cannot repeat on the next resume.
            AppUtils.incrementActivityCount(getActivity());
            sendReward("Install Bonus", "0.50");
        }
        // Cleared on every resume, so the flag covers only the first return after the ad.
        rewardPending = false;

    }

}
