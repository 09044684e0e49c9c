package app.databinding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;

/**
 * Shows one snackbar at a time: the current record is on screen until its duration is up or it is
 * cancelled, and the next record is shown after it.
 */
public final class SnackbarQueue {
    private static final int MSG_TIMEOUT = 0;
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private static SnackbarQueue instance;

    final Object mLock = new Object();
    final Handler mHandler;
    Record currentRecord;
    Record nextRecord;

    private SnackbarQueue() {
        this.mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what != MSG_TIMEOUT) {
                    return false;
                }
                Record record = (Record) message.obj;
                synchronized (mLock) {
                    if (currentRecord == record || nextRecord == record) {
                        cancel(record, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);
                    }
                }
                return true;
            }
        });
    }

    static SnackbarQueue getInstance() {
        if (instance == null) {
            instance = new SnackbarQueue();
        }
        return instance;
    }

    boolean isCurrent(Callback callback) {
        return currentRecord != null && currentRecord.callback == callback;
    }

    boolean isNext(Callback callback) {
        return nextRecord != null && nextRecord.callback == callback;
    }

    void scheduleTimeout(Record record) {
        if (record.duration == Snackbar.LENGTH_INDEFINITE) {
            return;
        }
        int durationMs = LONG_DURATION_MS;
        if (record.duration > 0) {
            durationMs = record.duration;
        } else if (record.duration == Snackbar.LENGTH_SHORT) {
            durationMs = SHORT_DURATION_MS;
        }
        mHandler.removeCallbacksAndMessages(record);
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_TIMEOUT, record), durationMs);
    }

    boolean cancel(Record record, int event) {
        if (record.callback == null) {
            return false;
        }
        mHandler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    void showNext() {
        if (nextRecord != null) {
            currentRecord = nextRecord;
            nextRecord = null;
            currentRecord.callback.show();
        }
    }

    interface Callback {
        void show();

        void dismiss(int event);
    }

    static final class Record {
        final Callback callback;
        int duration;

        Record(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }
}
