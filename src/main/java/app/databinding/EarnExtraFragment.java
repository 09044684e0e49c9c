/*
 * Shows a list of offers fetched from the server, under a banner ad. onCreateView inflates the
 * layout, shows a progress dialog and sends one request with code 2298, an empty parameter string
 * and the stored "token". The anonymous listener dismisses the dialog, parses the JSON reply into
 * OfferItem objects and hands them to an OfferAdapter on the recycler view. The list, adapter and
 * dialog are kept in fields so the callback can reach them after onCreateView has returned.
 */
package app.databinding;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.recharge399.free.app.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EarnExtraFragment extends Fragment {
    FragmentEarnExtraBinding binding;
    OfferAdapter adapter;
    ArrayList<OfferItem> offers;
    Dialog progressDialog;
    private PrefsStore prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BindingInflater.inflate(inflater, R.layout.fragment_earn_extra, container);
        this.prefs = new PrefsStore(getActivity());
        this.progressDialog = AppUtils.createProgressDialog(getActivity());
        AdRequest adRequest = new AdRequest.Builder().build();
        this.binding.adView1.loadAd(adRequest);
        // A grid with a span count of 1 lays the offers out as a single column.
        this.binding.recOffers.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // The dialog is shown before the request is sent and stays up until one of the listener
        // callbacks dismisses it.
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
        ApiCaller apiCaller = new ApiCaller();
        ResponseListener offersListener = new ResponseListener() {
            @Override
            public final void onFailure(String errorResponse) {
                if (EarnExtraFragment.this.progressDialog != null && EarnExtraFragment.this.progressDialog.isShowing()) {
                    EarnExtraFragment.this.progressDialog.dismiss();
                }
            }

            @Override
            public final void onSuccess(String response) {
                if (EarnExtraFragment.this.progressDialog != null && EarnExtraFragment.this.progressDialog.isShowing()) {
                    EarnExtraFragment.this.progressDialog.dismiss();
                }
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.getString("status");
                    // Only status "1" fills the list, and "0" shows the server's "msg" as a toast.
                    // Any other status leaves the screen unchanged.
                    if (status.equals("1")) {
                        JSONArray jsonArray = json.getJSONArray("data");
                        // A fresh list replaces any earlier one on each successful reply. Every
                        // offer object must carry all eight keys read below; if one is missing,
                        // getString throws and the catch block ends the parse.
                        EarnExtraFragment.this.offers = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject offer = jsonArray.getJSONObject(i);
                            String id = offer.getString("id");
                            String title = offer.getString("title");
                            String subTitle = offer.getString("detail");
                            String link = offer.getString("link");
                            String amount = offer.getString("amount");
                            String status_flag = offer.getString("flag");
                            String time = offer.getString("created_date");
                            String imageUrl = offer.getString("image");
                            EarnExtraFragment.this.offers.add(new OfferItem(id, title, subTitle, link, amount, status_flag, time, imageUrl));
                        }
                        // An empty "data" array sets no adapter, so the recycler view stays blank.
                        if (EarnExtraFragment.this.offers.size() > 0) {
                            EarnExtraFragment.this.adapter = new OfferAdapter(EarnExtraFragment.this.getActivity(), EarnExtraFragment.this.offers);
                            EarnExtraFragment.this.binding.recOffers.setAdapter(EarnExtraFragment.this.adapter);
                        }
                    } else if (status.equals("0")) {
                        Toast.makeText(EarnExtraFragment.this.getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (EarnExtraFragment.this.progressDialog != null && EarnExtraFragment.this.progressDialog.isShowing()) {
                        EarnExtraFragment.this.progressDialog.dismiss();
                    }
                }
            }
        };
        apiCaller.request(getActivity(), offersListener, 2298, "", this.prefs.getString("token"));
        return this.binding.root;
    }
}
