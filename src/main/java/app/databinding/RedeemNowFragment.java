/*
 * Runs the redeem form: the user picks one of two payout methods with radio buttons, enters a
 * wallet number and an amount, and submits. The submit handler checks the fields and builds a
 * key=value string joined by "::". It encrypts that string through AppUtils and sends it with 1598
 * and the stored token through ApiCaller, showing the progress dialog until a reply arrives. The
 * reply is decrypted and its msg is shown as a toast. The radio listeners only change the number
 * field's hint, because submit reads the checked state directly. A banner ad is loaded, and two
 * back views pop the fragment stack.
 */
package app.databinding;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.gms.ads.AdRequest;
import com.recharge399.free.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedeemNowFragment extends Fragment {
    FragmentRedeemNowBinding binding;

    PrefsStore session;

    String coin;
    Dialog progressDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BindingInflater.inflate(inflater, R.layout.fragment_redeem_now, container);

        session = new PrefsStore(getActivity());
        progressDialog = AppUtils.createProgressDialog(getActivity());


        coin = session.getString("coin");

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView1.loadAd(adRequest);


        binding.buttonWithdrawSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Only the length is checked, not the content: "98765 4321" (10 characters
                // including a space) passes, "123456789" (9) fails, and the amount only has to be
                // non-empty.
                if (!TextUtils.isEmpty(binding.editTextWithdrawWalletNumber.getText().toString()) && (binding.editTextWithdrawWalletNumber.getText().toString().length() == 10 && !TextUtils.isEmpty(binding.editTextWithdrawWalletAmount.getText().toString()))) {

                    final String amount = binding.editTextWithdrawWalletAmount.getText().toString().trim();

                    try {
                        // The method code "0" or "1" depends on which of the two radio buttons is
                        // checked at the moment of submit.
                        String type = null;

                        if (binding.radioPaytm.isChecked())
                            type = "0";

                        else if (binding.radioPaypal.isChecked())
                            type = "1";


                        if (progressDialog != null && !progressDialog.isShowing())
                            progressDialog.show();

                        // Example: number 9876543210, amount "50" and code "0" give
                        // number=9876543210::amount=50::method=0, which is encrypted before
                        // sending; the amount is trimmed but the number is sent as typed.
                        String data = "number=" + binding.editTextWithdrawWalletNumber.getText().toString() + "::amount=" + amount + "::method=" + type;

                        new ApiCaller().request(getActivity(), new ResponseListener() {
                            @Override
                            public final void onSuccess(String response) {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(AppUtils.decryptText(response));
                                    String str = jsonObject.optString("status");
                                    if (str.equals("1")) {

                                        // Success and other statuses are both shown the same way,
                                        // as a toast of the server's msg; a missing msg key throws
                                        // into the catch below, so no toast appears.
                                        AppUtils.makeToast(getActivity(),jsonObject.getString("msg")).show();
                                    } else {
                                        AppUtils.makeToast(getActivity(),jsonObject.getString("msg")).show();
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    // The dialog was already dismissed at the start of onSuccess,
                                    // so this check normally finds it hidden.
                                    if (progressDialog != null && progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }
                            }

                            @Override
                            public final void onFailure(String response) {
                                // A failed call only hides the dialog; the form keeps its input,
                                // so the user can submit again.
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }, 1598, AppUtils.encryptText(data), session.getString("token"));
                    } catch (Exception exception) {
                        // Errors from encrypting the payload or starting the request end up here
                        // and are only logged, with no message to the user.
                        exception.printStackTrace();
                    }
                } else {

                    // One message, anchored to the number field, covers both a bad number and a
                    // missing amount.
                    Snackbar.make(binding.editTextWithdrawWalletNumber, "Invalid PhoneNumber or Amount.", Snackbar.LENGTH_LONG).show();
                }
            }
        });
        binding.imageViewWithdrawBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        binding.radioPaytm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the hint changes here; no field records the choice, so the method is read
                // from the radio buttons at submit time.
                if (isChecked)
                    binding.editTextWithdrawWalletNumber.setHint("Enter Paytm Number");
            }
        });
        binding.radioPaypal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    binding.editTextWithdrawWalletNumber.setHint("Enter JIO Number");
            }
        });

        // Behaves the same as imageViewWithdrawBack: both pop the top fragment transaction.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        return binding.root;
    }
}
