/*
 * Builds a dialog from a Builder whose fields start as a cancelable dialog in the default theme
 * with no title, message or callback. build() passes the builder to the private constructor, which
 * copies each field onto the dialog and adds the single OK button.
 */
package app.databinding;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A plain dialog with a title, a message and an OK button that calls the button callback.
 */
public final class MessageDialog extends BaseDialog {

    private MessageDialog(final Builder builder) {
        super(builder.context, builder.theme);
        setTitle(builder.title);
        setMessage(builder.message);
        setCancelable(builder.cancelable);
        // The OK listener ignores the DialogInterface it is given and passes this dialog to the
        // callback; with no callback set, the listener does nothing.
        setButton(BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (builder.buttonCallback != null) {
                    builder.buttonCallback.onClick(MessageDialog.this);
                }
            }
        });
    }

    public static final class Builder {
        final Context context;
        String title;
        String message;
        DialogTheme theme = DialogTheme.DEFAULT;
        boolean cancelable = true;
        BaseDialog.ButtonCallback buttonCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTheme(DialogTheme theme) {
            this.theme = theme;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setButtonCallback(BaseDialog.ButtonCallback buttonCallback) {
            this.buttonCallback = buttonCallback;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current fields, so one builder can make
         * several dialogs.
         */
        public MessageDialog build() {
            return new MessageDialog(this);
        }
    }
}
