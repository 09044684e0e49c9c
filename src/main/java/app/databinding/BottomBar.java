package app.databinding;

import android.support.design.widget.Snackbar;

/**
 * A snackbar as SnackbarQueue takes it: its duration and the callback through which the queue
 * shows and dismisses it. What is shown is the support library's Snackbar; the queue times it.
 */
public final class BottomBar {
    int duration;
    SnackbarQueue.Callback managerCallback;

    public BottomBar(final Snackbar snackbar) {
        this.duration = snackbar.getDuration();
        // The queue dismisses it when its duration is up, so the Snackbar itself never times out.
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        this.managerCallback = new SnackbarQueue.Callback() {
            @Override
            public void show() {
                snackbar.show();
            }

            @Override
            public void dismiss(int event) {
                snackbar.dismiss();
            }
        };
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar shown) {
                SnackbarQueue queue = SnackbarQueue.getInstance();
                synchronized (queue.mLock) {
                    if (queue.isCurrent(managerCallback)) {
                        queue.scheduleTimeout(queue.currentRecord);
                    }
                }
            }

            @Override
            public void onDismissed(Snackbar dismissed, int event) {
                SnackbarQueue queue = SnackbarQueue.getInstance();
                synchronized (queue.mLock) {
                    if (queue.isCurrent(managerCallback)) {
                        queue.currentRecord = null;
                        queue.showNext();
                    }
                }
            }
        });
    }
}
