package app.databinding;

/**
 * The look of a MessageDialog; DEFAULT is the context's own alert dialog theme.
 */
public enum DialogTheme {
    DEFAULT(0);

    final int themeResId;

    DialogTheme(int themeResId) {
        this.themeResId = themeResId;
    }
}
