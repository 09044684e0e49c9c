package app.databinding;

/**
 * A widget with a horizontal and a vertical size mode (WRAP_CONTENT unless set).
 */
public class ConstraintWidget extends WidgetBase {
    public enum SizeMode {
        WRAP_CONTENT,
        MATCH_CONSTRAINT
    }

    SizeMode horizontalSizeMode = SizeMode.WRAP_CONTENT;
    SizeMode verticalSizeMode = SizeMode.WRAP_CONTENT;

    public SizeMode getHorizontalSizeMode() {
        return this.horizontalSizeMode;
    }

    public SizeMode getVerticalSizeMode() {
        return this.verticalSizeMode;
    }
}
