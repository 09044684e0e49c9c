/*
 * Fills a RecyclerView with transaction rows. Each holder inflates
 * adapter_transaction_history_adapter, keeps the AdapterTransactionHistoryBinding made from it,
 * and on bind receives the TransactionItem at that position. The adapter keeps the fragment it was
 * created with.
 */
package app.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.recharge399.free.app.R;

import java.util.ArrayList;

public final class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    TransactionHistoryFragment presenter;
    /**
     * Public and held by reference, so code outside can change the rows. getItemCount and binding
     * read it directly.
     */
    public ArrayList<TransactionItem> transactions;


    public TransactionAdapter(TransactionHistoryFragment presenter, ArrayList<TransactionItem> list) {
        this.presenter = presenter;
        this.transactions = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TransactionHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_transaction_history_adapter, viewGroup, false));
    }


    /**
     * The cast relies on onCreateViewHolder returning only TransactionHolder instances.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((TransactionHolder) holder).binding.setTransaction(this.transactions.get(i));

    }

    @Override
    public final int getItemCount() {
        return this.transactions.size();
    }

    @Override
    public final long getItemId(int i) {
        return super.getItemId(i);
    }


    public final class TransactionHolder extends RecyclerView.ViewHolder {
        AdapterTransactionHistoryBinding binding;

        public TransactionHolder(View view) {
            super(view);
            // The binding is made once per inflated row and reused each time the holder is
            // rebound.
            this.binding = BindingInflater.bind(view);

        }
    }
}
