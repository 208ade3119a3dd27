/*
 * Receives a failed task's exception, reads the shared App instance and the message, then discards
 * both.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import me.caldedor.twinfinder.App;

public final class TaskFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception e) {
        App app = App.instance;
        e.getMessage();
    }
}
