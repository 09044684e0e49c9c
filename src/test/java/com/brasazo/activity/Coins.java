package com.brasazo.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Test support for the rewards: the ad placeholders and the screen a reward leads to. */
public final class Coins {

    private Coins() {
    }

    /** Taps "Open" or "Close" on the newest ad placeholder showing. */
    public static void tapAd(String button) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            shown.get(i).getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
            if (shown.get(i).isShowing() && !found.isEmpty()) {
                found.get(0).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("No ad showing");
    }

    /** One more app on the device, as a user installs from an ad. */
    public static void installApp() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
    }

    /** The next screen the activity starts, once the backend's answer has led there. */
    public static Intent awaitStarted(Activity activity) throws Exception {
        assertTrue(Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }
}
