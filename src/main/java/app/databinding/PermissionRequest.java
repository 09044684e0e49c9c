/*
 * Callers must build, then call start(callback), then permissionDelegate.requestPermissions(). The
 * callback is used without a null check, so skipping start fails at the first answer. The request,
 * not the fragment, owns the callback: the fragment keeps only a link to the latest request and
 * drops that link once the request is answered.
 */
package app.databinding;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

/**
 * Asks Android for runtime permissions on behalf of an activity (a FragmentActivity). Built with
 * Builder, given its callback by start(), and sent by permissionDelegate.requestPermissions().
 * When every permission is already held the callback hears onGranted at once; when Android says
 * a rationale should be shown, the message is shown in a dialog first. Android's answer reaches a
 * headless fragment added to the activity, so the activity needs no onRequestPermissionsResult.
 */
public final class PermissionRequest {

    /**
     * Marks requests sent from here, so the fragment ignores answers that carry any other code.
     */
    static final int REQUEST_CODE = 1123;
    /**
     * Lets ask() find and reuse the fragment already added to this activity instead of adding
     * another.
     */
    static final String FRAGMENT_TAG = "app.databinding.PermissionRequest";

    final Activity activity;
    final String[] permissions;
    final String message;
    PermissionCallback callback;
    public final PermissionDelegate permissionDelegate = new PermissionDelegate();

    PermissionRequest(Builder builder) {
        this.activity = builder.activity;
        this.permissions = builder.permissions;
        this.message = builder.message;
    }

    public PermissionRequest start(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public final class PermissionDelegate {

        /**
         * granted ends true only if every permission is already held, and showRationale ends true
         * if any missing one wants a rationale. Example: with two permissions, the first held and
         * the second refused before with a rationale due, the flags end false and true, so the
         * dialog shows when a message is set. An empty array leaves granted true and goes straight
         * to onGranted.
         */
        public void requestPermissions() {
            boolean granted = true;
            boolean showRationale = false;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        showRationale = true;
                    }
                }
            }
            if (granted) {
                callback.onGranted();
            } else if (showRationale && message != null) {
                AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(activity);
                builder.setMessage(message);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ask();
                    }
                });
                AppDialog dialog = builder.create();
                // Not cancelable, so OK is the only way out of the dialog, and OK always leads on
                // to ask().
                dialog.setCancelable(false);
                dialog.show();
            } else {
                ask();
            }
        }

        void ask() {
            // The cast needs a FragmentActivity. commitNow attaches a new fragment at once, so the
            // fragment can send the request a few lines later.
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new PermissionFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            }
            // A second request made before the first is answered overwrites this link, so the
            // earlier request's callback never hears back.
            fragment.request = PermissionRequest.this;
            fragment.requestPermissions(permissions, REQUEST_CODE);
        }
    }

    /**
     * Headless fragment that receives Android's answer and tells the request's callback.
     */
    public static final class PermissionFragment extends Fragment {
        /**
         * Null after an answer, and also in a fragment the system recreates, so answers arriving
         * then are dropped.
         */
        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            PermissionRequest answered = request;
            request = null;
            // An empty result array, as when the request is interrupted, counts as denied. One
            // refusal among several grants also gives onDenied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                answered.callback.onGranted();
            } else {
                answered.callback.onDenied();
            }
        }
    }

    public static final class Builder {
        final Activity activity;
        String[] permissions;
        String message;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder withPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
