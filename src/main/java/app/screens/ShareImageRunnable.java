/*
 * Runnable that shares one matched image through the system chooser and then restores the dialog's
 * controls, showing the share button and hiding the progress indicator. The constructor captures
 * every value it needs.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Intrinsics;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import me.caldedor.twinfinder.db.PersonEntity;

public final class ShareImageRunnable implements Runnable {
    public final Context context;
    public final String filePath;
    public final PersonEntity item;
    public final CircularProgressIndicator progressIndicator;
    public final String percent;
    public final MaterialButton shareButton;

    @Override
    public final void run() {
        String path = this.filePath;
        // Each captured value is checked for null before any intent is built, so a missing one
        // stops the run before the chooser opens or the views change.
        Intrinsics.checkNotNullParameter(path, "$filePath");
        PersonEntity person = this.item;
        Intrinsics.checkNotNullParameter(person, "$item");
        String persentage = this.percent;
        Intrinsics.checkNotNullParameter(persentage, "$percent");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$this_checkIfFragmentAttached");
        View shareBtn = this.shareButton;
        Intrinsics.checkNotNullParameter(shareBtn, "$mbShareDialog");
        View progress = this.progressIndicator;
        Intrinsics.checkNotNullParameter(progress, "$cipDialog");

        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.setType("image/*");
        // filePath goes through Uri.parse, so it is read as a URI string rather than opened as a
        // file path.
        shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(path));
        // The text is the person's name, one space, then the percent string as given; name A with
        // percent 87% gives A 87%.
        shareIntent.putExtra("android.intent.extra.TEXT", person.name + " " + persentage);
        context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the indicator keeps its layout space while
        // hidden.
        shareBtn.setVisibility(0);
        progress.setVisibility(4);
    }

    public ShareImageRunnable(String filePath, PersonEntity item, String percent,
                       Context context, MaterialButton shareButton, CircularProgressIndicator progressIndicator) {


        this.filePath = filePath;
        this.item = item;
        this.percent = percent;
        this.context = context;
        this.shareButton = shareButton;
        this.progressIndicator = progressIndicator;
    }
}
