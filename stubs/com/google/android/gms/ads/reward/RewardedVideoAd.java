// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): the rewarded
// video ad. A load always succeeds (onRewardedVideoAdLoaded on the main thread); show() puts up a
// plain full-screen placeholder whose "Close" grants the reward, then closes.
package com.google.android.gms.ads.reward;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loading;
    private boolean loaded;
    private boolean watched;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    // One load at a time; the listener set by the time the answer is posted receives it.
    public void loadAd(String adUnitId, AdRequest adRequest) {
        if (loading) {
            return;
        }
        this.adUnitId = adUnitId;
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    // Shows the loaded video once; without a loaded video it does nothing.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        watched = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView label = new TextView(context);
        label.setText("Rewarded video ad\n" + adUnitId);
        label.setGravity(Gravity.CENTER);
        layout.addView(label);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watched = true;
                dialog.dismiss();
            }
        });
        layout.addView(close);
        dialog.setContentView(layout);
        // "Close" counts the video as watched and grants the reward; Back only closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    if (watched) {
                        listener.onRewarded(new RewardItem("coins", 1));
                    }
                    listener.onRewardedVideoAdClosed();
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
        }
    }
}
