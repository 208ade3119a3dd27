/*
 * A runnable for one history slot that loads the record's image into the view at the same index
 * with Glide, center-cropped, and fades it in over 500 ms. The first and last slots also get an
 * IntroAnimationListener, with flags 0 and 1, while middle slots fade without one. Records must
 * hold at least index + 1 entries, or the get call throws.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.View;
import android.widget.ImageView;

import app.ui.IntroAnimationListener;

import com.bumptech.glide.Glide;

import java.util.List;

import me.caldedor.twinfinder.activities.MainActivity;
import me.caldedor.twinfinder.db.HistoryEntity;

/**
 * Kind 1: shows past search number index in the main screen's history slot of the same index. The
 * outer thumbnails then move 16 dp towards the middle one.
 */
public final class HistorySlotRunnable implements Runnable {
    public final MainActivity activity;
    public final List records;
    public final int index;
    public final List views;
    public final int kind;

    public HistorySlotRunnable(MainActivity activity, List records, int index, List views, int kind) {
        this.activity = activity;
        this.records = records;
        this.index = index;
        this.views = views;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The switch has only a default branch, so every kind value runs the same code.
        switch (this.kind) {
            default:
                // An index past the last view does nothing, so surplus records are skipped.
                if (this.index >= this.views.size()) {
                    return;
                }
                ImageView view = (ImageView) this.views.get(this.index);
                HistoryEntity record = (HistoryEntity) this.records.get(this.index);
                view.setVisibility(View.VISIBLE);
                Glide.with(this.activity).load(record.imageUri).centerCrop().into(view);
                // Alpha is set to 0 before the animation starts, so the image begins invisible and
                // fades up to 1.
                view.setAlpha(0f);
                // With a single view, index 0 is also the last, but only the flag-0 listener is
                // attached because this branch is checked first.
                if (this.index == 0) {
                    view.animate().alpha(1f).setDuration(500L).setListener(new IntroAnimationListener(view, this.activity, 0)).start();
                } else if (this.index == this.views.size() - 1) {
                    view.animate().alpha(1f).setDuration(500L).setListener(new IntroAnimationListener(view, this.activity, 1)).start();
                } else {
                    view.animate().alpha(1f).setDuration(500L).start();
                }
                return;
        }
    }
}
