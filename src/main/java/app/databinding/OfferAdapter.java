/*
 * Shows a list of offers in a RecyclerView. Each row inflates offer_item and binds its OfferItem
 * through OfferItemBinding. Picasso loads the offer's imageUrl into the row's image view, and
 * tapping a row opens the offer's offerUrl with an ACTION_VIEW intent.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.recharge399.free.app.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list is kept by reference. Positions used in binding and clicks index straight
     * into it, so it must match what the RecyclerView was last told about.
     */
    ArrayList<OfferItem> offers;
    Context context;

    public OfferAdapter(Context context, ArrayList<OfferItem> list) {
        this.offers = list;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OfferHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof OfferHolder) {
            OfferHolder offerHolder = (OfferHolder) holder;
            offerHolder.binding.setOffer(offers.get(i));
            Picasso loader = Picasso.with(this.context);
            String imagePath = this.offers.get(i).imageUrl;
            RequestCreator request;
            // A null, empty or whitespace-only imageUrl skips Uri.parse and passes a null Uri to
            // Picasso instead.
            if (imagePath == null || imagePath.trim().length() == 0) {
                request = loader.load((Uri) null);
            } else {
                request = loader.load(Uri.parse(imagePath));
            }
            request.into(offerHolder.binding.imgCmp, null);
        }

    }

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }

    final class OfferHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OfferItemBinding binding;

        public OfferHolder(View view) {
            super(view);
            this.binding = BindingInflater.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The current adapter position is looked up at click time, so the URL comes from
            // whatever item the row shows now.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((offers.get(getAdapterPosition()).offerUrl))));
        }
    }
}
