/*
 * Lists withdrawal records in a RecyclerView. Each row is inflated from
 * withdraw_history_adapter_layout. The holder looks up four TextViews once, and binding writes a
 * record's amount, createdDate and number into them. The status code becomes a readable label.
 */
package app.databinding;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.recharge399.free.app.R;

import java.util.List;

public final class WithdrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;


    public WithdrawAdapter(Context context, List<TransactionRecord> list) {
        this.context = context;
        this.withdraws = list;

    }

    /**
     * Held by reference from the constructor and read for every count and bind, so the row count
     * follows this list's current size.
     */
    public List<TransactionRecord> withdraws;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WithdrawHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.withdraw_history_adapter_layout, viewGroup, false));

    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WithdrawHolder withdrawHolder = (WithdrawHolder) holder;
        withdrawHolder.amountText.setText(withdraws.get(i).amount);
        withdrawHolder.dateText.setText((withdraws.get(i).createdDate));
        withdrawHolder.emailText.setText((withdraws.get(i).number));
        // The status is compared as a string. For example, "0" shows Pending, "2" shows Failed,
        // and any other value, such as "1", shows Success.
        if (withdraws.get(i).status.equals("0")) {
            withdrawHolder.statusText.setText("Pending");
        } else {
            if (withdraws.get(i).status.equals("2")) {
                withdrawHolder.statusText.setText("Failed");
            } else {
                withdrawHolder.statusText.setText("Success");
            }

        }

    }

    @Override
    public final int getItemCount() {
        return this.withdraws.size();
    }

    @Override
    public final long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public final int getItemViewType(int i) {
        return this.withdraws.size();

    }

    public final class WithdrawHolder extends RecyclerView.ViewHolder {
        WithdrawHistoryBinding binding;


        TextView amountText;
        TextView dateText;
        TextView emailText;
        TextView statusText;

        /**
         * The four TextViews are found once per inflated row and cached, so each bind only calls
         * setText.
         */
        public WithdrawHolder(View view) {
            super(view);
            binding = BindingInflater.bind(view);
            this.amountText = view.findViewById(R.id.all_coin_list_amount_tv);
            this.dateText = view.findViewById(R.id.all_coin_list_date_tv);
            this.emailText = view.findViewById(R.id.txt_email);
            this.statusText = view.findViewById(R.id.txt_status);

        }
    }
}
