/*
 * Turns a layout root view into its binding object. setContentView and inflate both end in bind,
 * which first returns any binding already kept in the root's tag, so a root is bound once.
 * Otherwise bind picks the binding class from the layout tag string. Each binding's own bind
 * checks the tag again and, through BaseBinding, replaces it with the binding. The caller chooses
 * T, so a wrong T fails with ClassCastException at the call site, not inside bind.
 */
package app.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout or takes an inflated one and returns its binding, found from the root tag
 * "layout/&lt;name&gt;_0".
 */
public final class BindingInflater {

    /**
     * Only static methods, so no instance is made.
     */
    private BindingInflater() {
    }

    /** Sets the layout as the activity's content and binds the content root. */
    public static <T extends BaseBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // setContentView replaces the content frame's children with the inflated layout, so its
        // last child is the view just set.
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1));
    }

    /** Inflates the layout without attaching it to parent (fragments and rows return the root). */
    public static <T extends BaseBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // With attachToRoot false, parent still supplies the root's layout params, but adding the
        // view is left to the caller, as fragments and list rows need.
        return bind(inflater.inflate(layoutId, parent, false));
    }

    /** Returns the binding of an inflated layout root; a root bound before gives its binding again. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseBinding> T bind(View root) {
        Object tag = root.getTag();
        // A root bound before holds its binding in the tag, put there by setRootTag, so a second
        // bind returns the same object instead of walking the views again.
        if (tag instanceof BaseBinding) {
            return (T) tag;
        }
        if (tag == null) {
            // A root inflated from a layout without data binding has no tag, and a tag of any
            // other kind falls through to the default case.
            throw new IllegalArgumentException("View is not a binding layout");
        }
        // Each case names a layout's tag with the _0 suffix, spelled exactly as the layout file
        // name stands. A new binding layout needs a case here, or bind throws for it in default.
        switch (tag.toString()) {
            case "layout/activity_game_0":
                // null is passed for the DataBindingComponent, which the BaseBinding constructor
                // does not use.
                return (T) ActivityGameBinding.bind(root, null);
            case "layout/activity_game_play_0":
                return (T) ActivityGamePlayBinding.bind(root, null);
            case "layout/activity_home_0":
                return (T) ActivityHomeBinding.bind(root, null);
            case "layout/activity_impression_0":
                return (T) ActivityImpressionBinding.bind(root, null);
            case "layout/activity_login_0":
                return (T) ActivityLoginBinding.bind(root, null);
            case "layout/activity_main_0":
                return (T) ActivityMainBinding.bind(root, null);
            case "layout/activity_redeem_history_0":
                return (T) ActivityRedeemHistoryBinding.bind(root, null);
            case "layout/activity_sign_up_0":
                return (T) ActivitySignUpBinding.bind(root, null);
            case "layout/activity_success_0":
                return (T) ActivitySuccessBinding.bind(root, null);
            case "layout/activity_transaction_history_0":
                return (T) ActivityTransactionHistoryBinding.bind(root, null);
            case "layout/adapter_drawer_0":
                return (T) AdapterDrawerBinding.bind(root, null);
            case "layout/adapter_notfication_0":
                return (T) AdapterNotificationBinding.bind(root, null);
            case "layout/adapter_transaction_history_adapter_0":
                return (T) AdapterTransactionHistoryBinding.bind(root, null);
            case "layout/fragment_earn_extra_0":
                return (T) FragmentEarnExtraBinding.bind(root, null);
            case "layout/fragment_earnextra_0":
                return (T) FragmentEarnextraBinding.bind(root, null);
            case "layout/fragment_home_0":
                return (T) FragmentHomeBinding.bind(root, null);
            case "layout/fragment_invite_0":
                return (T) FragmentInviteBinding.bind(root, null);
            case "layout/fragment_redeem_0":
                return (T) FragmentRedeemBinding.bind(root, null);
            case "layout/fragment_redeem_now_0":
                return (T) FragmentRedeemNowBinding.bind(root, null);
            case "layout/fragment_refferal_0":
                return (T) FragmentReferralBinding.bind(root, null);
            case "layout/fragment_spin_0":
                return (T) FragmentSpinBinding.bind(root, null);
            case "layout/fragment_wallet_0":
                return (T) WalletFragmentBinding.bind(root, null);
            case "layout/offer_item_0":
                return (T) OfferItemBinding.bind(root, null);
            case "layout/task_adapter_0":
                return (T) TaskAdapterBinding.bind(root, null);
            case "layout/withdraw_history_adapter_layout_0":
                return (T) WithdrawHistoryBinding.bind(root, null);
            default:
                throw new IllegalArgumentException("Unknown binding layout: " + tag);
        }
    }
}
