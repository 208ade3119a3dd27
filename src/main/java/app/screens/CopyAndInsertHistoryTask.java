/*
 * Copies the content behind the fragment's picked uri into the app cache directory and points the
 * fragment's uri at that copy. It then inserts the given persons and records one history row
 * holding a timestamp, the copy's uri and the list returned by the person insert. create and
 * invoke follow the usual coroutine pattern: a fresh task receives the same persons and fragment,
 * then invokeSuspend runs. Any exception along the way is caught and logged, so the task returns
 * the Log.d result in every case.
 */
package app.screens;

import kotlin.coroutines.Continuation;

import app.dao.AppDatabaseProvider;
import app.dao.HistoryDao;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.room.RoomDatabase;

import com.bumptech.glide.KotlinIntrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import lambdas.SuspendLambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.NoSuchElementException;

import me.caldedor.twinfinder.db.AppDatabase;
import me.caldedor.twinfinder.db.HistoryEntity;
import me.caldedor.twinfinder.db.PersonEntity;

public final class CopyAndInsertHistoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Persons to insert, shared by reference with every task create builds.
     */
    public final List<PersonEntity> $persons;
    public final ProcessDialogFragment this$0;

    public CopyAndInsertHistoryTask(List<PersonEntity> list, Continuation continuation, ProcessDialogFragment processDialogFragment) {
        super(continuation);
        this.$persons = list;
        this.this$0 = processDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyAndInsertHistoryTask(this.$persons, continuation, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CopyAndInsertHistoryTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProcessDialogFragment processDialogFragment = this.this$0;
        KotlinIntrinsics.throwIfFailure(obj);
        List<PersonEntity> list = this.$persons;
        list.size();
        try {
            // The cached copy is named after the last path segment of the picked uri
            Uri uri = processDialogFragment.uri;
            KotlinIntrinsics.checkNotNullValue(uri);
            String uriString = uri.toString();
            KotlinIntrinsics.checkExpressionValueIsNotNull(uriString, "uri!!.toString()");
            List segments = StringsKt.split(uriString, new String[]{"/"}, false, 0);
            if (segments.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // A later pick whose uri ends in the same segment overwrites the same cache file.
            File file = new File(processDialogFragment.requireContext().getCacheDir(), (String) segments.get(KotlinIntrinsics.lastIndex(segments)));
            ContentResolver contentResolver = processDialogFragment.requireContext().getContentResolver();
            Uri sourceUri = processDialogFragment.uri;
            KotlinIntrinsics.checkNotNullValue(sourceUri);
            // If the resolver returns null, nothing is copied, and the newly opened output leaves
            // an empty file.
            InputStream openInputStream = contentResolver.openInputStream(sourceUri);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Both streams are closed, also when the copy fails partway.
            try {
                if (openInputStream != null) {
                    byte[] bArr = new byte[8192];
                    long j = 0;
                    // Reads 8192-byte chunks until read returns -1; a 20000-byte source is copied
                    // as 8192, 8192 and 3616 bytes, leaving 20000 in j.
                    for (int read = openInputStream.read(bArr); read >= 0; read = openInputStream.read(bArr)) {
                        fileOutputStream.write(bArr, 0, read);
                        j += read;
                    }
                    new Long(j);
                }
            } finally {
                if (openInputStream != null) {
                    openInputStream.close();
                }
                fileOutputStream.close();
            }
            // From here on, anything reading the fragment's uri, such as PersonActionRunnable,
            // gets the cached file's uri instead of the picked one.
            processDialogFragment.uri = Uri.fromFile(file);
            AppDatabaseProvider appDatabaseProvider = AppDatabase.Companion;
            Context requireContext = processDialogFragment.requireContext();
            KotlinIntrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
            // The persons are inserted before and outside the history transaction, so a failure
            // while inserting history leaves them stored.
            List insertAll = appDatabaseProvider.getDatabase(requireContext).personDao().insertAll(list);
            // The time is wall-clock milliseconds, and the stored uri string is the cached file's,
            // not the original pick's.
            HistoryEntity historyEntity = new HistoryEntity(0L, System.currentTimeMillis(), String.valueOf(processDialogFragment.uri), insertAll);
            Context requireContext2 = processDialogFragment.requireContext();
            KotlinIntrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
            HistoryDao historyDao = appDatabaseProvider.getDatabase(requireContext2).historyDao();
            HistoryEntity[] entities = {historyEntity};
            RoomDatabase database = historyDao.__db;
            database.assertNotSuspendingTransaction();
            // The single history row is inserted inside its own transaction, which rolls back if
            // the insertion adapter throws.
            database.beginTransaction();
            try {
                historyDao.__insertionAdapterOfHistoryEntity.insert(entities);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Log.d returns an int, which is boxed as the task's result.
            return Integer.valueOf(Log.d("ProcessFragment", "Inserted " + list.size() + " persons"));
        } catch (Exception e) {
            e.printStackTrace();
            return Integer.valueOf(Log.d("ProcessFragment", "Error inserting persons " + e.getMessage()));
        }
    }
}
