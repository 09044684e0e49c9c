/*
 * Builds the invite screen: it shows the stored user id as the invite link, loads a banner ad, and
 * wires buttons to share or copy that id, open the app's store page, and go back. The fragment is
 * itself the click listener for share and copy, so onClick tells them apart by comparing the
 * clicked view with the binding's fields. Both binding and session are set in onCreateView, and
 * clicks can only arrive after that.
 */
package app.databinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.recharge399.free.app.R;

public final class InviteFragment extends Fragment implements View.OnClickListener {
    /**
     * Set once in onCreateView; onClick depends on its view fields to identify which button fired.
     */
    FragmentInviteBinding binding;

    /**
     * The user id is read from here on every share or copy, so a changed stored value is used
     * without rebuilding the view.
     */
    PrefsStore session;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_invite, container);


        binding.buttonInviteFriends.setOnClickListener(this);
        binding.imageViewInviteCopy.setOnClickListener(this);

        session = new PrefsStore(getActivity());

        binding.setInviteLink(session.getString("user_id"));


        binding.buttonRateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // open the store listing, or the web page if no store app handles it
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the history stack once left, and
                // MULTIPLE_TASK with NEW_DOCUMENT opens it in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached only when no installed app handles the store scheme; it opens the
                    // same package's page in a web view handler instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView1.loadAd(adRequest);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Back pops the top fragment transaction instead of finishing the activity.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        return binding.root;
    }

    @Override
    public final void onClick(View view) {
        // Reference comparison is enough because only these two binding views were registered with
        // this listener; any other view does nothing.
        if (view == binding.buttonInviteFriends)
            AppUtils.shareReferral(getActivity(), session.getString("user_id"), getActivity().getPackageName());

        else if (view == binding.imageViewInviteCopy)
            AppUtils.copyReferralCode(getActivity(), session.getString("user_id"));
    }
}
