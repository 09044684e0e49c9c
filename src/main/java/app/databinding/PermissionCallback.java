package app.databinding;

/**
 * Hears how a PermissionRequest ended: every permission granted, or at least one denied.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied();
}
