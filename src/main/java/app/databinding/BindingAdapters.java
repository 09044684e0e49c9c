package app.databinding;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Setters the binding classes call from executeBindings.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Sets the text only when it differs from what the view shows; null and empty count as equal.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
