/*
 * Fetches the user's transactions from the server and lists them in a RecyclerView, reloading on
 * pull-to-refresh. loadTransactions shows a progress dialog and requests task 2098 with an empty
 * payload and the stored token. It then decrypts and parses the reply and either creates the
 * adapter or refills the adapter's list in place.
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

import com.recharge399.free.app.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHistoryFragment extends Fragment {

    Dialog loadingDialog;
    private TransactionAdapter adapter;
    ActivityTransactionHistoryBinding binding;
    ArrayList<TransactionItem> transactions;
    PrefsStore preferences;
    Context context;

    private void loadTransactions() {
        try {
            // Shows the dialog only if it is not already up, so a refresh during a load does not
            // stack a second one.
            if (null != loadingDialog && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int taskId = 2098;
        new ApiCaller()
                .request(context, new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        try {
                            JSONObject root = new JSONObject(AppUtils.decryptText(response));
                            // optString returns an empty string for a missing status, so such
                            // replies leave the list unchanged.
                            if (root.optString("status").equals("1")) {
                                JSONArray data = root.getJSONArray("data");
                                transactions = new ArrayList<>();
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject obj = data.getJSONObject(i);
                                    TransactionItem item = new TransactionItem();
                                    // Server fields go into the item's display slots: created_date
                                    // as subtitle, amount as status and title as title.
                                    item.subtitle = obj.optString("created_date");
                                    item.status = obj.optString("amount");
                                    item.title = obj.optString("title");
                                    transactions.add(item);
                                }
                                // An empty first result creates no adapter. Once an adapter
                                // exists, even an empty result clears it.
                                if (transactions.size() != 0 || null != adapter) {
                                    if (null == adapter) {
                                        adapter = new TransactionAdapter(TransactionHistoryFragment.this, transactions);
                                        binding.recTransactionHistory.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // Refills the adapter's own list in place instead of
                                        // swapping references, so the RecyclerView keeps the same
                                        // adapter.
                                        adapter.transactions.clear();
                                        adapter.transactions.addAll(transactions);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure only the dialog closes, and the previous list stays on
                        // screen.
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                    }
                }, taskId, "", preferences.getString("token"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.activity_transaction_history, container);
        context = getActivity();
        loadingDialog = AppUtils.createProgressDialog(context);
        preferences = new PrefsStore(context);
        binding.recTransactionHistory.setLayoutManager(new LinearLayoutManager(context));
        loadTransactions();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTransactions();
                // The swipe indicator stops right away, before the response arrives; the progress
                // dialog shows loading instead.
                binding.swipeRefresh.setRefreshing(false);

            }
        });
        return binding.root;
    }

}
