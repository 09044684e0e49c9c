/*
 * Exposes the main screen's views as typed fields: a DrawerLayout root, header views with a menu
 * icon and coin balance, a tab strip, a view pager, a frame container, a navigation view and a
 * RecyclerView. bind() checks the root view's tag. The constructor fills each field from the
 * bindings array by the slot numbers registered in the static block. The constructor sets
 * mDirtyFlags to 8, and executeBindings only zeroes it again, so after one pass hasPendingBindings
 * returns false.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.brasazo.activity.MainActivity;
import com.recharge399.free.app.R;

public final class ActivityMainBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout ids mapped to their index in the bindings array
    static {
        // Slots 1 to 9, plus the root at 0, make up the 10 slots asked of mapBindings. A new entry
        // needs a larger count there too.
        sViewsWithIds.put(R.id.rel_mainHeaderView, 1);
        sViewsWithIds.put(R.id.img_menu, 2);
        sViewsWithIds.put(R.id.lin_headerBalance, 3);
        sViewsWithIds.put(R.id.txt_userCoin, 4);
        sViewsWithIds.put(R.id.tabLayout_main, 5);
        sViewsWithIds.put(R.id.viewPager_main, 6);
        sViewsWithIds.put(R.id.frame_container, 7);
        sViewsWithIds.put(R.id.navView, 8);
        sViewsWithIds.put(R.id.rec_drawer, 9);
    }

    // views
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imgMenu;
    @NonNull
    public final LinearLayout linHeaderBalance;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final RecyclerView recDrawer;
    @NonNull
    public final RelativeLayout relMainHeaderView;
    @NonNull
    public final CommonTabLayout tabLayoutMain;
    @NonNull
    public final TextView txtUserCoin;
    @NonNull
    public final ViewPager viewPagerMain;

    // variables
    @Nullable
    public MainActivity mainActivity;

    private long mDirtyFlags = -1L;

    private ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The root is the DrawerLayout itself, taken from slot 0 rather than looked up by id. Its
        // tag is cleared once it is captured.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[7];
        this.imgMenu = (ImageView) bindings[2];
        this.linHeaderBalance = (LinearLayout) bindings[3];
        this.navView = (NavigationView) bindings[8];
        this.recDrawer = (RecyclerView) bindings[9];
        this.relMainHeaderView = (RelativeLayout) bindings[1];
        this.tabLayoutMain = (CommonTabLayout) bindings[5];
        this.txtUserCoin = (TextView) bindings[4];
        this.viewPagerMain = (ViewPager) bindings[6];
        setRootTag(root);
        synchronized (this) {
            // hasPendingBindings tests only whether any bit is set, so the exact value changes
            // nothing in the methods below.
            this.mDirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean result = false;
            if (this.mDirtyFlags != 0) {
                result = true;
            }
            return result;
        }
    }


    @Override
    protected final void executeBindings() {
        // No values are written to views here, so the pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        Object tagObject = view.getTag();
        if (!"layout/activity_main_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

}
