/*
 * Final-field holder for one share click: the fragment, the person, the formatted percent, the
 * context, the share button and its progress indicator. ShareClickListener creates it and hands it
 * to TwinImageTask, so the work on the IO dispatcher can refer back to the views and data of that
 * click.
 */
package app.screens;

import android.content.Context;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import me.caldedor.twinfinder.db.PersonEntity;

public final class ShareDialogState {
    public final MaterialButton shareButton;
    public final CircularProgressIndicator progressIndicator;
    public final Context context;
    public final PersonEntity entity;
    public final String percent;
    public final ProcessDialogFragment fragment;

    public ShareDialogState(ProcessDialogFragment fragment, PersonEntity entity, String percent, Context context, MaterialButton shareButton, CircularProgressIndicator progressIndicator) {
        this.fragment = fragment;
        this.entity = entity;
        this.percent = percent;
        this.context = context;
        this.shareButton = shareButton;
        this.progressIndicator = progressIndicator;
    }
}
