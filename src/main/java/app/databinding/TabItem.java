/*
 * Carries a tab's title and two icon resource ids, handed to the tab strip through the three
 * CustomTabEntity getters.
 */
package app.databinding;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of MainActivity's tab strip.
 */
public final class TabItem implements CustomTabEntity {

    public String title;
    /**
     * Resource id of the icon shown for the current tab; unselectedIcon is shown for the others.
     */
    public int selectedIcon;
    public int unselectedIcon;

    public TabItem(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
