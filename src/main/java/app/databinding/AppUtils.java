/*
 * Holds app-wide helpers and shared static state: a progress dialog, an activity counter kept in
 * PrefsStore under a key suffixed with DATE, a count of installed non-system apps, email checking,
 * a confirm dialog, AES text encryption and decryption, and referral sharing and copying. The
 * counter methods build their preference key from DATE, so DATE must hold its intended value
 * before they are called. encryptText and decryptText use the same key and mode, so text one
 * encrypts the other restores.
 */
package app.databinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.ClipboardManager;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.recharge399.free.app.R;

import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AppUtils {


    /**
     * Suffix of the activity counter's preference key; giving it a new value starts a separate
     * count under a new key.
     */
    public static String DATE = "";
    public static int sessionStep = 1;
    public static String showRatingKey = "SHOW_RATTING";
    public static String isAppInstalledKey = "is_app_installed";
    public static String cachedValue = "";
    public static final int ACCOUNT_KIT_REQUEST_CODE = 99;
    public static final String KEY_START_COUNT = "start_count";

    /**
     * Returns the dialog unshown, and the caller shows and dismisses it. Touches outside do not
     * cancel it, but setCancelable is left at its default, so the back key still can.
     */
    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The window background is made transparent so only the inflated layout's own background
        // shows, and after the content is set the window is sized from two dimension resources.
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        dialog.setContentView(inflate);
        dialog.getWindow().setLayout((int) context.getResources().getDimension(R.dimen._240sdp), (int) context.getResources().getDimension(R.dimen._220sdp));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;

    }

    public static void incrementActivityCount(Context context) {

        // The count stored under the current DATE key goes up by one; for example, a stored 4
        // becomes 5.
        int actCount = (new PrefsStore(context).getInt("activity_count" + DATE));
        actCount++;

        new PrefsStore(context).setInt("activity_count" + DATE, actCount);

    }

    public static int getActivityCount(Context context) {

        int actCount = (new PrefsStore(context).getInt("activity_count" + DATE));


        return actCount;

    }


    public static int countNonSystemApps(Context context) {

        int thirdPartyAppsCount = 0;
        PackageManager packageManager = context.getPackageManager();
        // On newer Android versions the list holds only the packages this app is allowed to see.
        List<ApplicationInfo> applicationInfoList = packageManager.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : applicationInfoList) {
            // Count packages without the system flag
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                thirdPartyAppsCount++;
            }
        }
        return thirdPartyAppsCount;
    }


    public static boolean isValidEmail(String target) {
        // Matches the whole string against Android's email pattern, and a null target throws.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static MessageDialog createConfirmDialog(Context context, String heading, String message) {
        MessageDialog dialog = null;
        // The dialog is built but not shown, and its one button callback only dismisses it.
        dialog = new MessageDialog.Builder(context).setTitle(heading)
                .setMessage(message)
                .setTheme(DialogTheme.DEFAULT)
                .setCancelable(true)
                .setButtonCallback(new BaseDialog.ButtonCallback() {
                    @Override
                    public void onClick(BaseDialog shownDialog) {

                        shownDialog.dismiss();
                    }
                }).build();
        return dialog;


    }


    public static String encryptText(String message) {
        byte[] encrypted = null;
        try {


            SecretKeySpec skeyspec = null;
            Cipher cipher = null;

            String key = "YOUR_AES_KEY_16B";
            skeyspec = new SecretKeySpec(key.getBytes(), "AES");


            // ECB mode takes no IV, so decryptText needs only the key and the same mode to reverse
            // it. PKCS5 pads the input up to the next multiple of 16 bytes; for example, 20 bytes
            // become 32 and 16 bytes become 32.
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeyspec);


            encrypted = cipher.doFinal((message.getBytes()));
        } catch (Exception e) {
            System.out.println(e.toString());
        }


        // NO_WRAP keeps the Base64 on one line, without the newline DEFAULT adds every 76
        // characters, so it can go into a form field as it is.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP));
    }

    public static String decryptText(String text) {
        byte[] decrypted = null;
        try {


            SecretKeySpec skeyspec = null;
            Cipher cipher = null;

            String key = "YOUR_AES_KEY_16B";
            skeyspec = new SecretKeySpec(key.getBytes(), "AES");


            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);

            // DEFAULT decoding accepts both wrapped and unwrapped input, so the NO_WRAP output of
            // encryptText decodes too.
            decrypted = cipher.doFinal(Base64.decode(text.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            System.out.println(e.toString());
        }


        // Input that doesn't decode gives an empty string, which the callers' JSON parse refuses.
        return decrypted == null ? "" : new String(decrypted);

    }


    public static void shareReferral(Context context, String referralCode, String packageName) {

        try {
            // The link line is built from packageName, so callers pass the package they want
            // shared.
            String shareBody = "Try this amazing app which gives great rewards and referral amount everyday.\nDownload app " +
                    "https://play.google.com/store/apps/details?id=" + packageName + "\nand join our team and my referral code is " +
                    referralCode;

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.setType("text/plain");
            // The intent goes straight to startActivity without a chooser. If no app handles
            // text/plain, or the context cannot start activities, the exception is caught below
            // and only logged.
            context.startActivity(sharingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Toast makeToast(Context context, String toast) {
        // Returned unshown, so the caller must call show().
        return Toast.makeText(context, toast, Toast.LENGTH_LONG);

    }


    public static void copyReferralCode(Context context, String referralCode) {
        // Below API 11 only the older text clipboard exists. From Honeycomb on, the content
        // ClipboardManager takes a ClipData with a label.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(referralCode);
            Toast.makeText(context, "Referral code copied Successfully", Toast.LENGTH_SHORT).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", referralCode);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Referral code copied Successfully", Toast.LENGTH_SHORT).show();
        }
    }


}
