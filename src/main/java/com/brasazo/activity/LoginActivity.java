package com.brasazo.activity;

import app.databinding.ActivityLoginBinding;
import app.databinding.AppDialog;
import app.databinding.AppUtils;
import app.databinding.ApiCaller;
import app.databinding.BindingInflater;
import app.databinding.PermissionCallback;
import android.support.v4.content.PermissionChecker;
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

import com.recharge399.free.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener
{
    ActivityLoginBinding binding;
    AppCompatActivity activity;
    PrefsStore prefs;
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activity = this;
        prefs = new PrefsStore(activity);
        progressDialog = AppUtils.createProgressDialog(activity);

        binding = BindingInflater.setContentView(activity, R.layout.activity_login);

        binding.btnLogIn.setOnClickListener(this);
        binding.txtSignUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_logIn:

                if (AppUtils.isValidEmail(binding.editEmail.getText().toString().trim()))
                {
                    if (!binding.editPassword.getText().toString().isEmpty())
                    {
                        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                                == PackageManager.PERMISSION_GRANTED)
                        {
                            login();
                        }
                        else
                        {
                            requestPhonePermission();

                        }

                    }
                    else
                    {
                        AppUtils.makeToast(activity, "Password can not be empty").show();
                    }
                }
                else
                {
                    AppUtils.makeToast(activity, "Email is not valid").show();
                }

                break;

            case R.id.txt_signUp:

                startActivity(new Intent(activity, SignUpActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                LoginActivity.this.finish();

                break;
        }
    }

    final void requestPhonePermission()
    {

        new PermissionRequest.Builder(LoginActivity.this)
                .withPermissions(new String[]{Manifest.permission.READ_PHONE_STATE})
                .withMessage("Without this permission app may not work properly")
                .build()
                .start(new PermissionCallback()
                {

                    @Override
                    public void onGranted()
                    {
                        login();
                    }

                    @Override
                    public void onDenied()
                    {
                        final AppDialog.AppDialogBuilder builder = new AppDialog.AppDialogBuilder(activity);
                        final AppDialog dialog = builder.create();
                        builder.setMessage("Without phone State Permission Application may not work properly. Please allow permission");
                        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which)
                            {
                                requestPhonePermission();
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which)
                            {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        Log.i("failure", "Permission was not granted.");

                    }
                }).permissionDelegate.requestPermissions();
    }

    private void login()
    {

        String loginCredentials = "email=" + binding.editEmail.getText().toString().trim()
                + "::password=" + binding.editPassword.getText().toString().trim();

        if (progressDialog != null && !progressDialog.isShowing())
        {
            progressDialog.show();
        }

        new ApiCaller().request(activity, new ResponseListener()
        {
            @Override
            public void onSuccess(String s)
            {

                try
                {
                    JSONObject jsonObject = new JSONObject(AppUtils.decryptText(s));

                    String status = jsonObject.getString("status");

                    if (status.equals("1"))
                    {
                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        prefs.setString("token", dataObject.optString("token"));


                        JSONObject profileObject = dataObject.getJSONObject("data");

                        prefs.setString("user_id", profileObject.optString("user_id"));
                        prefs.setString("name", profileObject.optString("name"));
                        prefs.setString("email", profileObject.optString("email"));
                        prefs.setString("phone", profileObject.optString("phone"));

                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        LoginActivity.this.finish();
                    }
                    else
                    {
                        AppUtils.makeToast(activity, jsonObject.getString("msg")).show();

                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }

                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();

                    if (progressDialog != null && progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(String s)
            {
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }
        }, 1298, AppUtils.encryptText(loginCredentials), "");
    }
}
