package com.brasazo.activity;

import app.databinding.ActivityGameBinding;
import app.databinding.ApiCaller;
import app.databinding.AppUtils;
import app.databinding.BindingInflater;
import app.databinding.PrefsStore;
import app.databinding.ColorChoice;
import app.databinding.ResponseListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.recharge399.free.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class GameActivity extends AppCompatActivity {

    ActivityGameBinding binding;

    ArrayList<ColorChoice> colorChoices = new ArrayList<>();
    ColorChoice targetColor;
    int correctCount = 0, roundCount = 0;
    String cardNumber;
    InterstitialAd interstitialAd;

    private boolean pendingBonus;
    private String bonusPayload;
    private int installCountBefore = 0;
    private PrefsStore prefs;

    Dialog loadingDialog;

    public final void nextRound() {
        Collections.shuffle(colorChoices);
        Random random = new Random();
        // The target is picked from every slot of the shuffled list
        int index = random.nextInt(colorChoices.size());
        targetColor = colorChoices.get(index);

        binding.instructionText.setText("Click on " + targetColor.label);
        binding.adCountText.setText("(" + (roundCount + 1) + "/10)");

        binding.colorButtonOne.setBackgroundColor(colorChoices.get(0).code);
        binding.colorButtonTwo.setBackgroundColor(colorChoices.get(1).code);
        binding.colorButtonThree.setBackgroundColor(colorChoices.get(2).code);
        binding.colorButtonFour.setBackgroundColor(colorChoices.get(3).code);
        binding.colorButtonFive.setBackgroundColor(colorChoices.get(4).code);
        binding.colorButtonSix.setBackgroundColor(colorChoices.get(5).code);
        binding.colorButtonSeven.setBackgroundColor(colorChoices.get(6).code);
        binding.colorButtonEight.setBackgroundColor(colorChoices.get(7).code);
        binding.colorButtonNine.setBackgroundColor(colorChoices.get(8).code);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingInflater.setContentView(this, R.layout.activity_game);
        prefs = new PrefsStore(GameActivity.this);
        loadingDialog = AppUtils.createProgressDialog(GameActivity.this);

        AdView adView_banner = findViewById(R.id.adview_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_banner.loadAd(adRequest);
        interstitialAd = new InterstitialAd(GameActivity.this);
        interstitialAd.setAdUnitId(prefs.getString("CLIENT_INTERSTITIAL"));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (roundCount == 10) {
                    Intent intent = new Intent();
                    intent.putExtra("answers", correctCount);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                } else nextRound();
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (i == 0) {
                    Toast.makeText(GameActivity.this, "Try again", Toast.LENGTH_SHORT).show();
                }
                // the click was counted: go on as if the ad had closed
                onAdClosed();
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                pendingBonus = true;
            }

            @Override
            public void onAdLoaded() {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                interstitialAd.show();
                super.onAdLoaded();
            }
        });

        binding.colorButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppUtils.getActivityCount(GameActivity.this) >= 50) {
                    installCountBefore = AppUtils.countNonSystemApps(GameActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setTitle(getString(R.string.install)).setMessage(getString(R.string.install_msg))
                            .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            }).setNegativeButton("कैंसिल ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertInstall = builder.create();
                    alertInstall.setCancelable(false);
                    alertInstall.show();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppUtils.incrementActivityCount(GameActivity.this);
                    roundCount++;
                    interstitialAd.loadAd(adRequest);
                    ColorDrawable colorDrawable = (ColorDrawable) binding.colorButtonOne.getBackground();
                    if (colorDrawable.getColor() == targetColor.code)
                        correctCount++;
                }
            }
        });

        binding.colorButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppUtils.getActivityCount(GameActivity.this) >= 50) {
                    installCountBefore = AppUtils.countNonSystemApps(GameActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setTitle(getString(R.string.install)).setMessage(getString(R.string.install_msg))
                            .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            }).setNegativeButton("कैंसिल ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertInstall = builder.create();
                    alertInstall.setCancelable(false);
                    alertInstall.show();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppUtils.incrementActivityCount(GameActivity.this);
                    roundCount++;
                    interstitialAd.loadAd(adRequest);
                    ColorDrawable colorDrawable = (ColorDrawable) binding.colorButtonTwo.getBackground();
                    if (colorDrawable.getColor() == targetColor.code)
                        correctCount++;
                }
            }
        });

        binding.colorButtonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppUtils.getActivityCount(GameActivity.this) >= 50) {
                    installCountBefore = AppUtils.countNonSystemApps(GameActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setTitle(getString(R.string.install)).setMessage(getString(R.string.install_msg))
                            .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            }).setNegativeButton("कैंसिल ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertInstall = builder.create();
                    alertInstall.setCancelable(false);
                    alertInstall.show();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppUtils.incrementActivityCount(GameActivity.this);
                    roundCount++;
                    interstitialAd.loadAd(adRequest);
                    ColorDrawable colorDrawable = (ColorDrawable) binding.colorButtonThree.getBackground();
                    if (colorDrawable.getColor() == targetColor.code)
                        correctCount++;
                }
            }
        });

        binding.colorButtonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppUtils.getActivityCount(GameActivity.this) >= 50) {
                    installCountBefore = AppUtils.countNonSystemApps(GameActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setTitle(getString(R.string.install)).setMessage(getString(R.string.install_msg))
                            .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            }).setNegativeButton("कैंसिल ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertInstall = builder.create();
                    alertInstall.setCancelable(false);
                    alertInstall.show();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppUtils.incrementActivityCount(GameActivity.this);
                    roundCount++;
                    interstitialAd.loadAd(adRequest);
                    ColorDrawable colorDrawable = (ColorDrawable) binding.colorButtonFour.getBackground();
                    if (colorDrawable.getColor() == targetColor.code)
                        correctCount++;
                }
            }
        });

        binding.colorButtonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppUtils.getActivityCount(GameActivity.this) >= 50) {
                    installCountBefore = AppUtils.countNonSystemApps(GameActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setTitle(getString(R.string.install)).setMessage(getString(R.string.install_msg))
                            .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            }).setNegativeButton("कैंसिल ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertInstall = builder.create();
                    alertInstall.setCancelable(false);
                    alertInstall.show();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppUtils.incrementActivityCount(GameActivity.this);
                    roundCount++;
                    interstitialAd.loadAd(adRequest);
                    ColorDrawable colorDrawable = (ColorDrawable) binding.colorButtonFive.getBackground();
                    if (colorDrawable.getColor() == targetColor.code)
                        correctCount++;
                }
            }
        });

        binding.colorButtonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppUtils.getActivityCount(GameActivity.this) >= 50) {
                    installCountBefore = AppUtils.countNonSystemApps(GameActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setTitle(getString(R.string.install)).setMessage(getString(R.string.install_msg))
                            .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            }).setNegativeButton("कैंसिल ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertInstall = builder.create();
                    alertInstall.setCancelable(false);
                    alertInstall.show();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppUtils.incrementActivityCount(GameActivity.this);
                    roundCount++;
                    interstitialAd.loadAd(adRequest);
                    ColorDrawable colorDrawable = (ColorDrawable) binding.colorButtonSix.getBackground();
                    if (colorDrawable.getColor() == targetColor.code)
                        correctCount++;
                }
            }
        });

        binding.colorButtonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppUtils.getActivityCount(GameActivity.this) >= 50) {
                    installCountBefore = AppUtils.countNonSystemApps(GameActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setTitle(getString(R.string.install)).setMessage(getString(R.string.install_msg))
                            .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            }).setNegativeButton("कैंसिल ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertInstall = builder.create();
                    alertInstall.setCancelable(false);
                    alertInstall.show();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppUtils.incrementActivityCount(GameActivity.this);
                    roundCount++;
                    interstitialAd.loadAd(adRequest);
                    ColorDrawable colorDrawable = (ColorDrawable) binding.colorButtonSeven.getBackground();
                    if (colorDrawable.getColor() == targetColor.code)
                        correctCount++;
                }
            }
        });

        binding.colorButtonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppUtils.getActivityCount(GameActivity.this) >= 50) {
                    installCountBefore = AppUtils.countNonSystemApps(GameActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setTitle(getString(R.string.install)).setMessage(getString(R.string.install_msg))
                            .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            }).setNegativeButton("कैंसिल ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertInstall = builder.create();
                    alertInstall.setCancelable(false);
                    alertInstall.show();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppUtils.incrementActivityCount(GameActivity.this);
                    roundCount++;
                    interstitialAd.loadAd(adRequest);
                    ColorDrawable colorDrawable = (ColorDrawable) binding.colorButtonEight.getBackground();
                    if (colorDrawable.getColor() == targetColor.code)
                        correctCount++;
                }
            }
        });

        binding.colorButtonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppUtils.getActivityCount(GameActivity.this) >= 50) {
                    installCountBefore = AppUtils.countNonSystemApps(GameActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setTitle(getString(R.string.install)).setMessage(getString(R.string.install_msg))
                            .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            }).setNegativeButton("कैंसिल ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertInstall = builder.create();
                    alertInstall.setCancelable(false);
                    alertInstall.show();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppUtils.incrementActivityCount(GameActivity.this);
                    roundCount++;
                    interstitialAd.loadAd(adRequest);
                    ColorDrawable colorDrawable = (ColorDrawable) binding.colorButtonNine.getBackground();
                    if (colorDrawable.getColor() == targetColor.code)
                        correctCount++;
                }
            }
        });

        ColorChoice r1 = new ColorChoice("Red", getResources().getColor(R.color.red));
        ColorChoice r2 = new ColorChoice("Black", getResources().getColor(R.color.black));
        ColorChoice r3 = new ColorChoice("Green", getResources().getColor(R.color.color_399a38));
        ColorChoice r4 = new ColorChoice("Yellow", getResources().getColor(R.color.color_f5fe00));
        ColorChoice r5 = new ColorChoice("Orange", getResources().getColor(R.color.color_fd5f21));
        ColorChoice r6 = new ColorChoice("Blue", getResources().getColor(R.color.color_0000FF));
        ColorChoice r7 = new ColorChoice("Gray", getResources().getColor(R.color.profile_titel));
        ColorChoice r8 = new ColorChoice("Pink", getResources().getColor(R.color.color_f000ff));
        ColorChoice r9 = new ColorChoice("Purple", getResources().getColor(R.color.color_551A8B));

        colorChoices.add(r1);
        colorChoices.add(r2);
        colorChoices.add(r3);
        colorChoices.add(r4);
        colorChoices.add(r5);
        colorChoices.add(r6);
        colorChoices.add(r7);
        colorChoices.add(r8);
        colorChoices.add(r9);

        cardNumber = getIntent().getStringExtra("card_number");

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        nextRound();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning after leaving the app through an ad: grant the install bonus if one app was added
        if (pendingBonus) {
            int activityCount = AppUtils.getActivityCount(GameActivity.this);
            if (activityCount == 50) {
                if (installCountBefore + 1 == AppUtils.countNonSystemApps(GameActivity.this)) {
                    AppUtils.incrementActivityCount(GameActivity.this);
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    bonusPayload = "title=Install Bonus" + "::amount=0.50" + "::hax=1";
                    new ApiCaller().request(GameActivity.this, new ResponseListener() {
                        @Override
                        public final void onSuccess(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(AppUtils.decryptText(json));
                                if (jsonObject.getString("status").equals("1")) {
                                    startActivity(new Intent(GameActivity.this,
                                            SuccessActivity.class));
                                } else {
                                    AppUtils.createConfirmDialog(GameActivity.this,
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
                    }, 1498, AppUtils.encryptText(bonusPayload), new PrefsStore(GameActivity.this)
                            .getString("token"));
                }
            }
            pendingBonus = false;
        }
    }
}
