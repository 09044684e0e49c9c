/*
 * Collects the sign-up form, fills the phone field through an Account Kit phone login, and posts
 * the form to the server. A tap on the sign-up button runs onClick, which checks the fields, then
 * register() or, if READ_PHONE_STATE is missing, requestPermissions(), whose grant callback also
 * calls register(). A tap on the phone field starts AccountKitActivity, and onActivityResult
 * writes the returned number back into that field. On a status of "1" the reply's token and user
 * details go into PrefsStore and MainActivity replaces this screen.
 */
package com.brasazo.activity;

import app.databinding.ActivitySignUpBinding;
import app.databinding.ApiCaller;
import app.databinding.AppDialog;
import app.databinding.AppUtils;
import app.databinding.BindingInflater;
import android.support.v4.content.PermissionChecker;
import app.databinding.PermissionCallback;
import app.databinding.PermissionRequest;
import app.databinding.PrefsStore;
import app.databinding.ResponseListener;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.recharge399.free.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View binding for activity_sign_up; every form read and the phone field write go through it.
     */
    ActivitySignUpBinding binding;
    /**
     * Points to this same activity, so anonymous listeners can pass it as a Context without
     * qualifying `SignUpActivity.this`.
     */
    AppCompatActivity activity;
    /**
     * Shown while register() waits for the server and dismissed in each callback path.
     */
    Dialog progressDialog;
    /**
     * Receives token, user_id, name, email and phone after a successful sign-up.
     */
    PrefsStore preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = SignUpActivity.this;
        // The binding must exist before the listeners below are attached to its views.
        binding = BindingInflater.setContentView(activity, R.layout.activity_sign_up);
        progressDialog = AppUtils.createProgressDialog(this);

        binding.btnSignin.setOnClickListener(this);
        binding.txtLogin.setOnClickListener(this);
        binding.txtPhoneNumber.setOnClickListener(this);
        preferences = new PrefsStore(activity);

    }

    /**
     * Asks for READ_PHONE_STATE and calls register() once it is granted. On denial a dialog is
     * shown whose "Allow" button calls this method again, so the user can be asked repeatedly
     * until they grant it or press Cancel.
     */
    final void requestPermissions() {
        new PermissionRequest.Builder(this)
                .withPermissions(
                        new String[]{Manifest.permission.READ_PHONE_STATE})
                .withMessage("Rationale message")

                .build()
                .start(new PermissionCallback() {

                    @Override
                    public void onGranted() {
                        register();
                    }

                    @Override
                    public void onDenied() {
                        final AppDialog.AppDialogBuilder builder1 = new AppDialog.AppDialogBuilder(activity);

                        final AppDialog dialog = builder1.create();
                        builder1.setMessage("Without phone State Permission Application may not work properly. Please allow permission");
                        builder1.setPositiveButton("Allow", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                requestPermissions();
                            }
                        });

                        builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                        Log.i("failure", "Permission was not granted.");
                    }
                }).permissionDelegate.requestPermissions();
    }


    private void register() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        String params = "name=" + binding.editName.getText().toString() + "::" +
                "email=" + binding.editEmail.getText().toString() + "::" +
                "password=" + binding.editPassword.getText().toString() + "::" +
                "phone=" + binding.txtPhoneNumber.getText().toString()+"::"+
                "code="+binding.editSponserId.getText().toString();

        ApiCaller caller = new ApiCaller();
        // The joined string is passed through AppUtils.encryptText before being sent, and the
        // reply is run through AppUtils.decryptText before it is parsed as JSON.
        caller.request(activity, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    JSONObject obj = new JSONObject(AppUtils.decryptText(response));
                    // A reply such as
                    // {"status":"1","data":{"token":"t","data":{"user_id":"7","name":"Ann"}}} is
                    // read in two steps: the outer "data" gives the token, and the inner "data"
                    // gives the user fields. Any other status shows the server's "msg" as a toast.
                    if (obj.getString("status").equals("1")) {
                        obj = obj.getJSONObject("data");
                        preferences.setString("token", obj.optString("token"));
                        obj = obj.getJSONObject("data");
                        preferences.setString("user_id", obj.optString("user_id"));
                        preferences.setString("name", obj.optString("name"));
                        preferences.setString("email", obj.optString("email"));
                        preferences.setString("phone", obj.optString("phone"));
                        Intent intent = new Intent(activity, MainActivity.class);
                        // Opens MainActivity as the top of a task, and finish() removes this
                        // screen, so Back does not return to the form.
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();

                    } else {
                        AppUtils.makeToast(activity, obj.getString("msg")).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, 1398, AppUtils.encryptText(params), "");
    }

    /**
     * Handles only the Account Kit request started from the phone field; results for other request
     * codes are ignored here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppUtils.ACCOUNT_KIT_REQUEST_CODE) {
            AccountKitLoginResult loginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
            // An error or a cancel leaves the phone field as it was.
            if (loginResult.getError() != null || loginResult.wasCancelled()) {

            } else if (loginResult.getAccessToken() != null) {


                // The access token alone does not carry the number, so the account is fetched to
                // read it.
                AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        // Get phone number
                        PhoneNumber phoneNumber = account.getPhoneNumber();
                        // The resulting text fills the phone field, and onClick requires that
                        // field to be non-empty before it signs up.
                        String phoneNumberString = phoneNumber.toString();
                        binding.txtPhoneNumber.setText(phoneNumberString);

                    }

                    @Override
                    public void onError(final AccountKitError error) {
                        AppUtils.makeToast(activity, "Error in Getting Number Please Try again").show();
                    }
                });


            } else {
                AppUtils.makeToast(activity, "Error in Getting Number Please Try again").show();
            }


        }
    }


    /**
     * Dispatches the clicks of the three views registered in onCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_signin:
                // Checks run in order, and only the first failing one is toasted. The name is
                // tested as typed, while email, phone and password are trimmed first, and the
                // email must also pass AppUtils.isValidEmail.
                if (binding.editName.getText().toString().isEmpty()) {
                    AppUtils.makeToast(activity, "Name can not be empty").show();
                } else if (binding.editEmail.getText().toString().trim().isEmpty() ||
                        !AppUtils.isValidEmail(binding.editEmail.getText().toString().trim())) {
                    AppUtils.makeToast(activity, "Email is not valid ").show();
                } else if (binding.txtPhoneNumber.getText().toString().trim().isEmpty()) {
                    AppUtils.makeToast(activity, "Phone number can not empty ").show();
                } else if (binding.editPassword.getText().toString().trim().isEmpty()) {
                    AppUtils.makeToast(activity, "Password can not empty ").show();
                } else {
                    // When the permission is already held, the system dialog is skipped and
                    // register() runs directly.
                    if (PermissionChecker.checkSelfPermission(activity,
                            Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        register();
                    } else {
                        requestPermissions();
                    }
                }
                break;
            case R.id.txt_login:
                // Moves to LoginActivity with the same flags as after sign-up, and closes this
                // screen.
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
                break;
            case R.id.txt_phoneNumber:
                // Configures Account Kit for phone login with a token response, which is what
                // onActivityResult checks for.
                Intent intentActivity = new Intent(this, AccountKitActivity.class);
                AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                        new AccountKitConfiguration.AccountKitConfigurationBuilder(
                                LoginType.PHONE,
                                AccountKitActivity.ResponseType.TOKEN);
                intentActivity.putExtra(
                        AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                        configurationBuilder.build());
                startActivityForResult(intentActivity, AppUtils.ACCOUNT_KIT_REQUEST_CODE);
                break;
        }
    }
}
