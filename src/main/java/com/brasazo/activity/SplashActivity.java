/*
 * Shows the splash layout for five seconds and then sends the user to LoginActivity or
 * MainActivity, depending on whether a user_id is saved. Right away it requests a value from the
 * server and stores the reply as "date", both in AppUtils.DATE and in PrefsStore. When the delay
 * ends, it requests an ad id for this package and routes the user without waiting for that reply.
 * The delayed work is posted on a field Handler, so onDestroy can cancel it.
 */
package com.brasazo.activity;

import app.databinding.ApiCaller;
import app.databinding.AppUtils;
import app.databinding.PrefsStore;
import app.databinding.ResponseListener;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;

import com.recharge399.free.app.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends AppCompatActivity {
    PrefsStore preferences;
    /**
     * Kept in a field so onDestroy can remove the pending routing Runnable from this same handler.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preferences = new PrefsStore(this);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = "KeyHash : " + Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            ApiCaller caller = new ApiCaller();
            // The reply is stored as-is, with no decoding, and failures are ignored.
            caller.request(this, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    AppUtils.DATE = response;
                    preferences.setString("date",response);
                }

                @Override
                public void onFailure(String response) {
                }

            }, 1998, "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs once, 5000 ms (five seconds) after onCreate, unless onDestroy removes it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                ApiCaller caller = new ApiCaller();
                caller.request(SplashActivity.this, new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Replies of ten characters or fewer are treated as having no ad id,
                            // and "adId" is set to empty. Longer replies are decoded with
                            // AppUtils.decryptText, and a decoding exception is caught, so the
                            // stored value is not updated in that case.
                            if (response.length()>10){
                                preferences.setString("adId", AppUtils.decryptText(response));
                            }else {
                                preferences.setString("adId", "");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String response) {
                    }

                }, 2198, getPackageName()+"", "");

                // "user_id" is written by SignUpActivity after a successful sign-up. When it is
                // empty, the user goes to login; otherwise they go straight to MainActivity.
                if (preferences.getString("user_id").isEmpty()) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 5000);
    }

    // Leaving the splash, by Back for one, drops the routing that is still waiting.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
