package com.brasazo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;

import java.util.concurrent.Callable;

import app.databinding.ApiCaller;
import app.databinding.AppUtils;
import app.databinding.PrefsStore;
import app.databinding.ResponseListener;
import backend.BackendServer;

/**
 * Test support: the backend stand-in on loopback, requests to it through the app's ApiCaller, and
 * waiting on the main looper for their answers.
 */
public final class Backend {

    private Backend() {
    }

    /** Idles the main looper (where Retrofit hands its answers) until the condition holds, 10 s at most. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    public static BackendServer start() throws Exception {
        return BackendServer.start();
    }

    /** An installed app is signed; Robolectric's package info has no signature until given one. */
    public static void signApp() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[]{new Signature("0a1b2c")};
    }

    /** One request through ApiCaller; the raw answer ("" on failure). */
    public static String call(int code, String body, String token) throws Exception {
        final String[] answer = {null};
        new ApiCaller().request(RuntimeEnvironment.getApplication(), new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                answer[0] = String.valueOf(response);
            }

            @Override
            public void onFailure(String response) {
                answer[0] = "";
            }
        }, code, body, token);
        if (!await(() -> answer[0] != null)) {
            throw new AssertionError("No answer to " + code);
        }
        return answer[0];
    }

    /** The decoded answer of an encoded request. */
    public static JSONObject send(int code, String fields, String token) throws Exception {
        return new JSONObject(AppUtils.decryptText(call(code, AppUtils.encryptText(fields), token)));
    }

    /** Signs a user up (1398) and keeps the session in prefs as SignUpActivity does; returns the token. */
    public static String signUp() throws Exception {
        JSONObject data = send(1398, "name=Tess::email=tess@example.com::password=secret::phone=9876543210::code=", "")
                .getJSONObject("data");
        PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
        prefs.setString("token", data.getString("token"));
        prefs.setString("user_id", data.getJSONObject("data").getString("user_id"));
        prefs.setString("name", data.getJSONObject("data").getString("name"));
        return data.getString("token");
    }

    /** The session's balance on the backend (1798). */
    public static double balance() throws Exception {
        String token = new PrefsStore(RuntimeEnvironment.getApplication()).getString("token");
        return send(1798, "", token).getDouble("data");
    }
}
