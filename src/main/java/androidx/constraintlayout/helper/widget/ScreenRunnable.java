package androidx.constraintlayout.helper.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import me.caldedor.twinfinder.activities.IntroActivity;
import me.caldedor.twinfinder.activities.MainActivity;

/**
 * Kind 9: the intro pager's auto-advance, one page on each run. Kind 10: with no past searches,
 * the main screen hides its history row.
 */
public final class ScreenRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ScreenRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 9:
                ViewPager2 viewPager = ((IntroActivity) this.owner).viewPager;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.historyLayout.setVisibility(View.GONE);
                return;
        }
    }
}
