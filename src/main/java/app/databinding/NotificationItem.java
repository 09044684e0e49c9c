package app.databinding;

/**
 * A notification row: its name and description.
 */
public final class NotificationItem {

    public String name;
    public String description;
}
