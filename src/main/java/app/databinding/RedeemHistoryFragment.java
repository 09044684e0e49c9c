/*
 * Shows the user's redeem history in a vertical list, fetched once when the view is created and
 * again on every swipe-to-refresh. loadHistory shows a shared progress dialog and calls ApiCaller
 * with 1898, an empty payload and the stored token. The listener decrypts the reply, checks its
 * status field, and maps the body with Gson onto RedeemHistoryResponse. It then hands the history
 * to a single WithdrawAdapter, which is created on the first non-empty result and refilled in
 * place after that.
 */
package app.databinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.recharge399.free.app.R;

import java.util.List;

import org.json.JSONObject;

public class RedeemHistoryFragment extends Fragment {
    ActivityRedeemHistoryBinding binding;
    Context context;
    /**
     * Holds the most recent history from a successful response; each one replaces it.
     */
    List<TransactionRecord> items;
    /**
     * Created lazily, so it stays null until a response returns at least one row.
     */
    private WithdrawAdapter adapter;
    PrefsStore session;

    /**
     * One dialog serves every load; each show or dismiss first checks isShowing, so overlapping
     * refreshes neither stack nor fail on it.
     */
    Dialog progressDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.activity_redeem_history, container);
        context = getActivity();

        session = new PrefsStore(getActivity());

        progressDialog = AppUtils.createProgressDialog(getActivity());

        binding.recRedeemHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadHistory();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                loadHistory();
                // The swipe spinner is stopped at once, before the request returns; the progress
                // dialog covers the wait instead.
                binding.swipeRefresh.setRefreshing(false);
            }
        });

        return binding.root;
    }

    private void loadHistory() {
        try {
            // Any exception from showing the dialog is only logged, and the request is still sent.
            if (progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new ApiCaller().request(context, new ResponseListener() {

            @Override
            public final void onSuccess(String response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                try {
                    // The reply arrives encrypted; the decrypted text is parsed twice, once as
                    // JSONObject for the status and once by Gson for the full model.
                    String body = AppUtils.decryptText(response);
                    JSONObject jsonObject = new JSONObject(body);
                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {

                        // map the decoded body onto the response model
                        RedeemHistoryResponse res = new Gson().fromJson(body, RedeemHistoryResponse.class);
                        items = res.history;
                        // An empty history empties the rows shown; without an adapter the list
                        // stays blank.
                        if (items.size() != 0 || adapter != null) {
                            if (adapter == null) {
                                adapter = new WithdrawAdapter(context, items);
                                binding.recRedeemHistory.setAdapter(adapter);

                                adapter.notifyDataSetChanged();
                            } else {
                                // Refilling the adapter's own list keeps the same adapter attached
                                // to the RecyclerView; clearing first stops rows from repeating
                                // across refreshes.
                                adapter.withdraws.clear();
                                adapter.withdraws.addAll(items);
                                adapter.notifyDataSetChanged();
                            }

                        }

                    } else {

                        // The msg is read but not shown; if the key is absent, getString throws
                        // into the catch and the toast is skipped.
                        jsonObject.getString("msg");
                        Toast.makeText(context, "Getting Something Wrong", Toast.LENGTH_LONG).show();

                    }


                } catch (Exception ex) {
                    ex.printStackTrace();

                }
                // Every path through the try ends here, and the isShowing check makes this a no-op
                // when the first dismiss already ran.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public final void onFailure(String response) {
                // On failure only the dialog is hidden; the list keeps what it last showed and no
                // message appears.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }, 1898, "", session.getString("token"));
    }
}
