package app.databinding;

/**
 * A tab of the tab strip: its title and its icons when selected and when not.
 */
public interface TabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
