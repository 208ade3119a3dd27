/*
 * A timer task whose run method picks one of three actions by kind: post a runnable through a
 * Handler, or move onto an activity's UI thread with a character array. The fields are set once in
 * the constructor and cast by kind only when the timer fires, so each caller must pair kind with
 * matching object types.
 */
package app.ui;

import android.os.Handler;

import androidx.browser.trusted.UiActionRunnable;

import java.util.TimerTask;

import me.caldedor.twinfinder.activities.IntroActivity;
import me.caldedor.twinfinder.activities.MainActivity;

public final class DelayedTask extends TimerTask {
    public final Object first;
    public final Object second;
    public final int kind;
    public static final int DEFAULT_KIND = 0;

    public DelayedTask(Object first, Object second, int kind) {
        super();
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 falls to default, which expects a MainActivity; a mismatched
        // first value fails here with ClassCastException.
        switch (kind) {
            case DEFAULT_KIND: {
                IntroActivity this_ = (IntroActivity) first;
                this_.runOnUiThread(new UiActionRunnable(this_, (char[]) second, 18));
                break;
            }
            // Here first must be a Handler and second a Runnable, which is posted to that
            // handler's thread.
            case 1: {
                ((Handler) first).post((Runnable) second);
                break;
            }
            default: {
                MainActivity this_ = (MainActivity) first;
                this_.runOnUiThread(new UiActionRunnable(this_, (char[]) second, 20));
                break;
            }
        }
    }
}
