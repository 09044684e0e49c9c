/*
 * Hosts the main screen: a three-page ViewPager of reward, extra-earning and wallet fragments kept
 * in step with a tab bar, plus a left navigation drawer whose RecyclerView rows switch pages, open
 * an invite fragment, open the store listing or log out. onCreate builds the pager, tabs, drawer
 * and list, then shows a progress dialog and calls ApiCaller. Its success handler decrypts the
 * reply and saves three client strings (banner, fullscreen, video) into PrefsStore. The menu icon
 * and header balance view reach the drawer and pager through this activity's onClick, and onStart
 * advances a launch counter kept in the same PrefsStore.
 */
package com.brasazo.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.ActivityMainBinding;
import app.databinding.ApiCaller;
import app.databinding.AppUtils;
import app.databinding.BindingInflater;
import app.databinding.EarnExtraFragment;
import app.databinding.InviteFragment;
import app.databinding.NavItem;
import app.databinding.PrefsStore;
import app.databinding.ResponseListener;
import app.databinding.RewardsFragment;
import app.databinding.TabItem;
import app.databinding.WalletFragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.recharge399.free.app.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{

    private AppCompatActivity activity;
    public ActivityMainBinding binding;
    /**
     * Parallel to tabIcons: index i of both arrays describes tab i, and the same index is the page
     * position in the pager; the titles also serve as page titles in FragmentAdapter.
     */
    private final String[] tabTitles = {"Quick Earn", "Latest Offers", "YourWallet"};
    private final Integer[] tabIcons = {R.drawable.quick_earn, R.drawable.offer, R.drawable.wallet};
    private ActionBarDrawerToggle drawerToggle;
    private ArrayList<NavItem> navItems;
    private MainActivity.NavAdapter navAdapter;
    PrefsStore prefs;
    Dialog progressDialog;
    /**
     * Order here fixes the page positions used by the tabs and the drawer: 0 RewardsFragment, 1
     * EarnExtraFragment, 2 WalletFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();

    /**
     * Handles taps on the menu icon and the header balance view, both of which onCreate registers
     * with this activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_menu:
                // openDrawer(gravity) throws when the layout has no left-gravity drawer.
                binding.drawerLayout.openDrawer(Gravity.LEFT, true);
                break;
            case R.id.lin_headerBalance:
                // The adapter holds three pages, so ViewPager clamps 3 to the last index, 2, and
                // the wallet page is shown.
                binding.viewPagerMain.setCurrentItem(3);
                break;

        }


    }
    public class UserOnClickListner extends MainActivity {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {

            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        prefs=new PrefsStore(activity);
        progressDialog = AppUtils.createProgressDialog(activity);

        binding = BindingInflater.setContentView(activity, R.layout.activity_main);
        binding.mainActivity = new MainActivity.UserOnClickListner();

        fragments.clear();
        fragments.add(new RewardsFragment());
        fragments.add(new EarnExtraFragment());
        fragments.add(new WalletFragment());

        // The list is passed by reference, so getCount and getItem read this same three-fragment
        // list.
        MainActivity.FragmentAdapter fragmentAdapter = new MainActivity.FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPagerMain.setAdapter(fragmentAdapter);

        // The same drawable is passed twice, so both icon arguments of each TabItem are identical.
        tabItems.add(new TabItem(tabTitles[0], tabIcons[0], tabIcons[0]));
        tabItems.add(new TabItem(tabTitles[1], tabIcons[1], tabIcons[1]));
        tabItems.add(new TabItem(tabTitles[2], tabIcons[2], tabIcons[2]));
        binding.tabLayoutMain.setTabData(tabItems);

        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public final void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public final void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public final void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        binding.drawerLayout.addDrawerListener(drawerToggle);
        // syncState matches the toggle to the drawer's current state; disabling the indicator
        // afterwards hides the toolbar icon, leaving the img_menu tap as the way to open the
        // drawer by click.
        drawerToggle.syncState();
        drawerToggle.setDrawerIndicatorEnabled(false);

        // Tabs and pages update each other: a tab tap moves the pager, and onPageSelected moves
        // the tab highlight, so both stay on the same index.
        binding.tabLayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPagerMain.setCurrentItem(position);

            }
        });
        binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int pixels) {

            }

            @Override
            public void onPageSelected(int i) {
                binding.tabLayoutMain.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Clicks are dispatched on a row's position in navItems, not on the first constructor
        // argument: position 0 is the drawer header, 1 the first page, 2 invite, 3 wallet, 4 and 5
        // the store, 6 log out.
        NavItem drawerItem = new NavItem(0,"Home",R.drawable.nav_home);
        NavItem drawerItem2 = new NavItem(1,"Home",R.drawable.nav_home);
        NavItem drawerItem3 = new NavItem(3,"Invite friends",R.drawable.nav_inviteinvite);
        NavItem drawerItem4 = new NavItem(4,"Wallet",R.drawable.nav_wallet);
        NavItem drawerItem5 = new NavItem(6,"Rate us",R.drawable.nav_rateus);
        NavItem drawerItem6 = new NavItem(6,"Update",R.drawable.nav_update);
        NavItem drawerItem7 = new NavItem(7,"Log out",R.drawable.nav_logout);
        navItems = new ArrayList<>();
        navItems.add(drawerItem);
        navItems.add(drawerItem2);
        navItems.add(drawerItem3);
        navItems.add(drawerItem4);
        navItems.add(drawerItem5);
        navItems.add(drawerItem6);
        navItems.add(drawerItem7);
        binding.imgMenu.setOnClickListener(this);
        binding.linHeaderBalance.setOnClickListener(this);
        binding.recDrawer.setLayoutManager(new LinearLayoutManager(this));
        navAdapter = new MainActivity.NavAdapter(navItems);
        binding.recDrawer.setAdapter(navAdapter);

        // The dialog stays up until one of the request's callbacks dismisses it.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();

        ApiCaller apiCaller = new ApiCaller();
        apiCaller.request(this, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                // Dismissing before parsing means the dialog closes even when the reply cannot be
                // parsed.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                try {
                    // The body is decrypted by AppUtils.decryptText before parsing; a missing
                    // status, data or value key raises JSONException, which is only logged, and
                    // values read before the failing key are already saved.
                    JSONObject jsonObject = new JSONObject(AppUtils.decryptText(response));
                    // Only status "1" stores values; any other status leaves the saved strings as
                    // they were.
                    if (jsonObject.getString("status").equals("1"))
                    {
                        JSONObject job = jsonObject.getJSONObject("data");
                        // replace removes every backslash before saving, so a value a\b is stored
                        // as ab.
                        prefs.setString("CLIENT_BANNER",job.getString("banner").replace("\\",""));
                        prefs.setString("CLIENT_INTERSTITIAL",job.getString("fullscreen").replace("\\",""));
                        prefs.setString("CLIENT_VIDEO",job.getString("video").replace("\\",""));
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        },2498,"","");

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Start counter that cycles through 0..2
        // Stored count goes 0→1, 1→2, 2→3→0, so after onStart it is always 0, 1 or 2.
        int value=prefs.getInt(AppUtils.KEY_START_COUNT)+1;
        prefs.setInt(AppUtils.KEY_START_COUNT,value);
        if(prefs.getInt(AppUtils.KEY_START_COUNT)==3){

            prefs.setInt(AppUtils.KEY_START_COUNT,0);
        }
    }

    /**
     * Serves the fragment list and titles by position; getCount comes from the list, so titles
     * needs at least as many entries as there are fragments.
     */
    public final class FragmentAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;


        public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }


        /**
         * Left empty, so the base class's detach step is skipped and a fragment scrolled out of
         * range stays attached.
         */
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {}

        @Override
        public final CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
         * is called, so it asks for the items again.
         */
        @Override
        public final int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }
    }

    /**
     * Binds navItems to the drawer list, using the header layout at position 0 and the row layout
     * at every other position.
     */
    public final class NavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<NavItem> navItems;String title = "";

        public NavAdapter(ArrayList<NavItem> navItems) {
            this.navItems = navItems;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            // getItemViewType returns the position itself, so only position 0 yields type 0 and
            // gets the header layout.
            if (viewType == 0) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_header_main, parent, false);
                return new HeaderViewHolder(itemView);
            } else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nav_drawer, parent, false);
                return new MainActivity.NavAdapter.ItemViewHolder(itemView);
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            NavItem item = navItems.get(position);
            // The header row shows the name stored in PrefsStore; its item's icon and title are
            // not used, and tapping it only closes the drawer.
            if (holder instanceof HeaderViewHolder) {

                ((HeaderViewHolder) holder).userNameView.setText(prefs.getString("name"));

                ((HeaderViewHolder) holder).headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // closeDrawer(.., false) closes without animation before the selected action
                        // runs.
                        binding.drawerLayout.closeDrawer(Gravity.LEFT, false);
                    }
                });
            } else {
                ((MainActivity.NavAdapter.ItemViewHolder) holder).iconView.setImageResource(item.iconRes);
                ((MainActivity.NavAdapter.ItemViewHolder) holder).titleView.setText(item.title);
                ((ItemViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        binding.drawerLayout.closeDrawer(Gravity.LEFT, false);

                        // position is the value captured at bind time; the header has its own
                        // listener, so only rows 1 to 6 reach this handler.
                        if (position > 0) {
                            // Row 1 maps to page 0, the first fragment.
                            if (position == 1)
                                binding.viewPagerMain.setCurrentItem(position - 1);

                            if (position == 2){
                                InviteFragment fragment = new InviteFragment();
                                // Added into frame_container over the pager; the back stack entry
                                // lets Back remove it.
                                getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment, null).addToBackStack(null).commit();
                            }


                            // Example: tapping Wallet at row 3 calls setCurrentItem(3), which the
                            // pager clamps to page 2, the wallet page.
                            if (position == 3)
                                binding.viewPagerMain.setCurrentItem(3);

                            // Rows 4 and 5 both open this app's store listing; the market scheme
                            // is tried first, and when no app handles it startActivity throws
                            // ActivityNotFoundException and the web page is opened instead.
                            if (position == 4|| position == 5) {
                                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                // NO_HISTORY keeps the store screen out of history, while
                                // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
                                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                try {
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                            }
                        // Logging out clears the whole preference file named
                        // PrefsStore.PREFS_NAME, then finish() removes this screen so Back from
                        // LoginActivity does not return here.
                        if (position==6){
                            getSharedPreferences(PrefsStore.PREFS_NAME,MODE_PRIVATE).edit().clear().apply();
                            Intent intent = new Intent(MainActivity.this,LoginActivity.class);
                            startActivity(intent);
                            finish();

                        }
                        }

                    }
                });
            }
        }

        @Override
        public final int getItemCount() {
            return navItems.size();
        }

        @Override
        public final int getItemViewType(int position) {
            if (position == 0) {}
            // Every branch yields the position, so row n has view type n; for example seven rows
            // give types 0 through 6.
            return position == 0 ? position : (position != navItems.size() - 1 ? position : position);
        }

        /**
         * Holds views from nav_header_main; onBindViewHolder sets only the name text and the
         * layout's click listener.
         */
        final class HeaderViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout headerLayout;
            TextView userNameView;
            ImageView userImageView;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                headerLayout = itemView.findViewById(R.id.rel_header_drawer);
                userNameView = itemView.findViewById(R.id.txt_drawer_user_name);
                userImageView = itemView.findViewById(R.id.img_drawer_user_image);
            }
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout itemLayout;
            public ImageView iconView;
            public TextView titleView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.rel_drawer_item);
                iconView = itemView.findViewById(R.id.ivdraweritem);
                titleView = itemView.findViewById(R.id.tvdrawertitle);
            }
        }
    }
}
