package androidx.constraintlayout.core.state;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import me.caldedor.twinfinder.activities.MainActivity;

/**
 * Receives the gallery's or the camera's result (kind 14). A picked image comes back as the
 * result's data; the camera wrote its photo to cameraImageUri. Either goes to the result screen.
 */
public final class PhotoResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public PhotoResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            default:
                MainActivity mainActivity = (MainActivity) this.owner;
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Uri picked = result.getData() != null ? result.getData().getData() : null;
                Uri uri = picked != null ? picked : mainActivity.cameraImageUri;
                if (uri != null) {
                    mainActivity.showResultFragment(uri);
                }
                return;
        }
    }
}
