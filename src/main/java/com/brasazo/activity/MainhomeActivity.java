/*
 * Shows the activity_home landing screen with two buttons that open LoginActivity or
 * SignUpActivity; each finishes this activity, so Back from the next screen does not return here.
 */
package com.brasazo.activity;

import app.databinding.PrefsStore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.recharge399.free.app.R;

public class MainhomeActivity extends AppCompatActivity {
    Button btnLogIn, btnSignUp;
    private PrefsStore prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        prefs=new PrefsStore(this);

        btnLogIn = findViewById(R.id.btn_logIn);
        btnSignUp = findViewById(R.id.btn_signup);

        btnLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainhomeActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
            }
        });

        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainhomeActivity.this, SignUpActivity.class);
                startActivity(i);
                finish();
            }
        });
    }
}
