package app.databinding;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Base of the app's message dialogs; ButtonCallback hears their button.
 */
public class BaseDialog extends AlertDialog {

    protected BaseDialog(Context context, DialogTheme theme) {
        super(context, theme.themeResId);
    }

    public interface ButtonCallback {
        void onClick(BaseDialog dialog);
    }
}
