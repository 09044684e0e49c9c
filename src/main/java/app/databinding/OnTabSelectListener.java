package app.databinding;

/**
 * Hears a tap on a tab of the tab strip.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);
}
