/*
 * Shows the user's coin balance with shortcuts to redeem history, redeem now and transaction
 * history. The balance is fetched from the server and cached in PrefsStore under "coin". Every
 * resume redraws it from that cache.
 */
package app.databinding;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.recharge399.free.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletFragment extends Fragment implements View.OnClickListener {
    WalletFragmentBinding binding;
    PrefsStore preferences;

    public WalletFragment() {
    }

    @Override
    public void onClick(View view) {
        Fragment newFragment;
        FragmentTransaction transactionHelper;
        // Each target is added over frame_container instead of replacing this fragment, and it
        // goes on the back stack so back returns here. The tags name the added fragment's class.
        switch (view.getId()) {
            case R.id.lin_redeemHistory:
                newFragment = new RedeemHistoryFragment();
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame_container, newFragment, "RedeemHistoryFragment").addToBackStack(null).commit();
                break;
            case R.id.lin_redeemNow:
                newFragment = new RedeemNowFragment();
                transactionHelper = getActivity().getSupportFragmentManager().beginTransaction();
                transactionHelper.add(R.id.frame_container, newFragment, "RedeemNowFragment");
                transactionHelper.addToBackStack(null);
                transactionHelper.commit();
                break;
            case R.id.lin_transactionHistory:
                newFragment = new TransactionHistoryFragment();
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame_container, newFragment, "TransactionHistoryFragment").addToBackStack(null).commit();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_wallet, container);
        preferences = new PrefsStore(getContext());
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        binding.linRedeemHistory.setOnClickListener(this);
        binding.linRedeemNow.setOnClickListener(this);
        binding.linTransactionHistory.setOnClickListener(this);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        loadBalance();
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached value at once, which may be stale until loadBalance gets an answer.
        binding.tvCoins.setText(preferences.getString("coin"));
    }

    /**
     * Requests task 1798 with the stored token. On status "1", the reply's data string becomes the
     * new cached coin value and the label text. Failures and other statuses leave the old value in
     * place.
     */
    public void loadBalance() {
        // Returns early when the fragment is not attached, which can happen by the time the
        // delayed call from setUserVisibleHint runs.
        if (getActivity() == null) {
            return;
        }

        int taskId = 1798;
        new ApiCaller()
                .request(getActivity(), new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject mainObj = new JSONObject(AppUtils.decryptText(response));
                            if (mainObj.optString("status").equals("1")) {
                                preferences.setString("coin", mainObj.optString("data"));
                                binding.tvCoins.setText(preferences.getString("coin"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }, taskId, "", preferences.getString("token"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // When the page becomes visible, the balance reloads 500 ms later through a Handler on
            // the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadBalance();
                }
            }, 500);

        }
    }
}
