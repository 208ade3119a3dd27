/*
 * When invoked with a context, builds the person dialog's view: it inflates the layout, loads the
 * thumbnail through Glide, fills in the name and details, and wires the share button to a
 * ShareClickListener. The listener receives the button, its progress indicator, the person, the
 * fragment, the uri and the context. The builder carrying that view is passed on without being
 * built, so creating and showing the dialog is left to the attached callback.
 */
package kotlinx.coroutines.internal;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.DispatchFunction;
import app.screens.ProcessDialogFragment;
import app.screens.ShareClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.functions.Function1;

import me.caldedor.twinfinder.R;
import me.caldedor.twinfinder.db.PersonEntity;

/**
 * Kind 1: the person dialog. It shows the person's picture and data with a share button, whose
 * progress indicator replaces it while the shared image is made. The dialog is shown once the
 * fragment is still attached (DispatchFunction kind 5).
 */
public final class PersonDialogFunction implements Function1<Context, Object> {
    public final ProcessDialogFragment fragment;
    public final int kind;
    public final PersonEntity person;
    public final Uri uri;

    public PersonDialogFunction(ProcessDialogFragment fragment, int kind, PersonEntity person, Uri uri) {
        this.fragment = fragment;
        this.kind = kind;
        this.person = person;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Context context) {
        // The only branch is the default one, so any kind value builds the same dialog.
        switch (this.kind) {
            default:
                // A null parent with attachToRoot false returns the inflated view unattached,
                // which is what the dialog builder's setView takes.
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_person, null, false);
                // centerCrop fills the image view and crops the overflow, so a thumbnail of any
                // aspect ratio covers the whole picture area.
                Glide.with(context).load(this.person.thumbnail).centerCrop().into((ImageView) view.findViewById(R.id.ivDialog));
                ((TextView) view.findViewById(R.id.mtvNameDialog)).setText(this.person.name);
                ((TextView) view.findViewById(R.id.mtvDetailsDialog)).setText(context.getString(R.string.person_details,
                        this.person.dob, this.person.gender, this.person.photoTaken, this.person.source));
                MaterialButton mbShareDialog = view.findViewById(R.id.mbShareDialog);
                CircularProgressIndicator cipDialog = view.findViewById(R.id.cipDialog);
                mbShareDialog.setOnClickListener(new ShareClickListener(mbShareDialog, cipDialog, this.person, this.fragment, this.uri, context));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context).setView(view);
                // Only the builder is handed on; no dialog exists until DispatchFunction kind 5
                // runs inside whenAttached.
                this.fragment.whenAttached(new DispatchFunction(builder, 5));
                // Unit is the value Kotlin expects from a Function1 that gives nothing back.
                return kotlin.Unit.INSTANCE;
        }
    }
}
