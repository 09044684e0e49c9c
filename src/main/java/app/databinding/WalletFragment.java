package app.databinding;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
        Intent i;
        Fragment newFragment;
        FragmentTransactionHelper transactionHelper;
        switch (view.getId()) {
            case R.id.lin_redeemHistory:
                i = new Intent(getActivity(), TransactionHistoryFragment.class);
                startActivity(i);
                break;
            case R.id.lin_redeemNow:
                newFragment = new RedeemNowFragment();
                transactionHelper = getActivity().getSupportFragmentManager().beginTransaction();
                transactionHelper.add(newFragment, "RedeemNowFragment");
                transactionHelper.addToBackStack();
                transactionHelper.commit();
                break;
            case R.id.lin_transactionHistory:
                i = new Intent(getActivity(), RedeemHistoryFragment.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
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
        binding.tvCoins.setText(preferences.getString("coin"));
    }

    public void loadBalance() {
        if (getActivity() == null) {
            return;
        }

        int taskId = 1798;
        new ApiCaller()
                .request(getActivity(), new ApiCallback2() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject mainObj = new JSONObject(CryptoHelper.decode(response));
                            if (mainObj.optString("status").equals("1")) {
                                preferences.setString("coin", mainObj.optString("data"));
                                binding.tvCoins.setText(preferences.getString("coin"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String error) {

                    }
                }, taskId, "", preferences.getString("token"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadBalance();
                }
            }, 500);

        }
    }
}
