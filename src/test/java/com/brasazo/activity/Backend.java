package com.brasazo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.BackendServer;

/** Test support: the backend stand-in on loopback, and waiting on the main looper for its answers. */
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
}
