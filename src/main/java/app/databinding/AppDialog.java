/*
 * Builds an alert dialog in two steps. AppDialogBuilder collects a title, a message and up to two
 * buttons, and create wraps the builder itself without copying it. show reads the builder when it
 * runs, so setters called on the builder after create but before show still take effect. The
 * dialog takes its context from the builder.
 */
package app.databinding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * An alert dialog that shows the title, message and buttons its builder holds at the moment it
 * is shown, so they may still be set on the builder after create().
 */
public final class AppDialog extends AlertDialog {

    /**
     * The builder is shared, not copied, so setter calls made on it after create reach this
     * dialog.
     */
    private final AppDialogBuilder builder;

    private AppDialog(AppDialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public void show() {
        setTitle(builder.title);
        setMessage(builder.message);
        // A button whose text is null is not added, and its listener is then ignored.
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, builder.positiveListener);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, builder.negativeListener);
        }
        // The buttons are set before super.show because the alert sets up its button views when
        // the dialog is first created.
        super.show();
    }

    public static final class AppDialogBuilder {
        final Context context;
        CharSequence title;
        CharSequence message;
        CharSequence positiveText;
        DialogInterface.OnClickListener positiveListener;
        CharSequence negativeText;
        DialogInterface.OnClickListener negativeListener;

        /**
         * The context is fixed here, and every dialog created from this builder uses it as its
         * own.
         */
        public AppDialogBuilder(Context context) {
            this.context = context;
        }

        public AppDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public AppDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AppDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public AppDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog over the same builder, so all dialogs created from one
         * builder share its later settings.
         */
        public AppDialog create() {
            return new AppDialog(this);
        }
    }
}
