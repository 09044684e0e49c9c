/*
 * Shows a success screen with an OK button that acts like Back, and loads two banner ads. When the
 * starting intent carries "game" set to true, it also shows a quiz result taken from the "answer"
 * extra.
 */
package com.brasazo.activity;

import app.databinding.ActivitySuccessBinding;
import com.google.android.gms.ads.AdRequest;
import app.databinding.BindingInflater;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.recharge399.free.app.R;

public class SuccessActivity extends AppCompatActivity {

    ActivitySuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingInflater.setContentView(this, R.layout.activity_success);
        if (getIntent().getBooleanExtra("game", false)) {
            binding.loutGame.setVisibility(View.VISIBLE);
            binding.txtTitle.setText("Congratulation");
            // The answer count is scored at a tenth of a coin each, out of 10 questions. For
            // example, answer=7 shows "0.7 Coins", 7 right and 3 wrong.
            binding.txtMsg.setText("" + (getIntent().getIntExtra("answer",0) / 10.0) + " Coins are added successfully to your wallet.");
            binding.rightAnswer.setText("" + getIntent().getIntExtra("answer", 0));
            binding.wrongAnswer.setText("" + (10 - getIntent().getIntExtra("answer", 0)));

        }

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK simply closes this screen through normal back handling.
                onBackPressed();
            }
        });

        binding.firstAdView.loadAd(new AdRequest.Builder().build());
        binding.secondAdView.loadAd(new AdRequest.Builder().build());
    }
}
