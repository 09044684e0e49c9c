package app.databinding;

/**
 * A row of the navigation drawer.
 */
public final class NavItem {

    public int id;
    public String title;
    public int iconRes;

    public NavItem(int id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }
}
