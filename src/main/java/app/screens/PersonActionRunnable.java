/*
 * Posts, when run, a PersonDialogFunction built from the fragment, the given person and the
 * fragment's uri to the fragment's whenAttached. The mode chooses a switch branch, but mode 0 and
 * every other value make the same call with the same argument 1.
 */
package app.screens;

import android.net.Uri;

import com.bumptech.glide.KotlinIntrinsics;

import kotlinx.coroutines.internal.PersonDialogFunction;

import me.caldedor.twinfinder.db.PersonEntity;

public final class PersonActionRunnable implements Runnable {
    /**
     * Only compared against 0 in run; any other value takes the default branch.
     */
    public final int mode;
    public final ProcessDialogFragment this$0;
    public final PersonEntity item;

    public PersonActionRunnable(ProcessDialogFragment processDialogFragment, PersonEntity personEntity, int mode) {
        this.mode = mode;
        this.this$0 = processDialogFragment;
        this.item = personEntity;
    }

    @Override
    public final void run() {
        PersonEntity personEntity = this.item;
        ProcessDialogFragment processDialogFragment = this.this$0;
        switch (this.mode) {
            case 0:
                KotlinIntrinsics.checkParameterIsNotNull(processDialogFragment, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(personEntity, "$item");
                // The uri is read when run executes, not when the runnable is built, so it
                // reflects any later reassignment such as the cached-file uri set by
                // CopyAndInsertHistoryTask.
                Uri uri = processDialogFragment.uri;
                KotlinIntrinsics.checkNotNullValue(uri);
                processDialogFragment.whenAttached(new PersonDialogFunction(processDialogFragment, 1, personEntity, uri));
                return;
            default:
                KotlinIntrinsics.checkParameterIsNotNull(processDialogFragment, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(personEntity, "$item");
                Uri uri2 = processDialogFragment.uri;
                KotlinIntrinsics.checkNotNullValue(uri2);
                processDialogFragment.whenAttached(new PersonDialogFunction(processDialogFragment, 1, personEntity, uri2));
                return;
        }
    }
}
