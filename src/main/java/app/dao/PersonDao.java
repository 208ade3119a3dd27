/*
 * Serves two unrelated jobs chosen by mode, and the three Object fields hold different things for
 * each: Room queries on the person table (mode 0), and reading an image from a byte buffer (1), a
 * buffered input stream (2) or a file descriptor (3). The generic constructor also builds a
 * drawable transcoder. For image reading, decodeType and decodeBitmap each rewind or reset their
 * source before reading, so an earlier read does not leave it part-way. Each database method first
 * asserts that no suspending transaction is open.
 */
package app.dao;

import common.Options;

import bitmap.BitmapResource;
import bitmap.RecyclableBufferedInputStream;

import app.registry.ResourceTranscoder;

import util.ByteBufferStream;
import util.SourceStream;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bumptech.glide.GlideUtils;
import com.bumptech.glide.ImageTypes;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.StreamRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import me.caldedor.twinfinder.db.PersonEntity;

public final class PersonDao implements ResourceTranscoder {
    // 0: person table, 1: byte buffer reader, 2: input stream reader, 3: file descriptor reader;
    // the generic constructor is used for the drawable transcoder
    public final int mode;
    /**
     * What each slot holds depends on mode. Mode 0: database is the RoomDatabase, adapter the
     * insertion adapter and statement a shared statement. Mode 1: database is the ByteBuffer and
     * adapter the parser list. Mode 2: adapter is the array pool, statement the parser list and
     * database the stream rewinder. Mode 3: database is the array pool, adapter the parser list
     * and statement the descriptor rewinder. Transcoder: database is the bitmap pool, adapter the
     * bitmap transcoder and statement the GIF transcoder.
     */
    public final Object adapter;
    public final Object statement;
    public final Object database;

    /**
     * Stores the values exactly as given, so the caller must put each object in the slot its mode
     * reads; mode 1 and the transcoder are built this way.
     */
    public PersonDao(Object database, int mode, Object adapter, Object statement) {
        this.mode = mode;
        this.database = database;
        this.adapter = adapter;
        this.statement = statement;
    }

    /**
     * Any mode other than 1 and 2 decodes from the file descriptor held in statement.
     */
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (mode) {
            case 1:
                {
                    // Rewinding sets the position back to zero, so the whole buffer is decoded
                    // even after decodeType has read its header.
                    ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.database);
                    return BitmapFactory.decodeStream(new ByteBufferStream(buffer), null, options);
                }
            case 2:
                {
                    RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) ((StreamRewinder) this.database).bufferedStream;
                    // Goes back to the stream's mark; if the mark is lost, reset fails with an
                    // unchecked exception.
                    stream.reset();
                    return BitmapFactory.decodeStream(stream, null, options);
                }
            default:
                // rewindAndGet seeks the descriptor back to its start before the decoder reads it.
                return BitmapFactory.decodeFileDescriptor(((StreamRewinder) this.statement).rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    public final ArrayList getPersonsByIds(ArrayList list) {
        // Builds an IN list with one placeholder per id: for ids [4, 7] the SQL is SELECT * FROM
        // person WHERE id IN (?,?), with 4 bound to index 1 and 7 to index 2.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM person WHERE id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        // SQLite bind indexes start at 1.
        int i = 1;
        for (Long l : (ArrayList<Long>) list) {
            acquire.bindLong(i, l.longValue());
            i++;
        }
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false, null);
        try {
            // Columns are looked up by name, so the table's column order does not matter; a
            // missing column throws IllegalArgumentException.
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "full_path");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "percent");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "photo_taken");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "dob");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "gender");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "full_image");
            // Rows come in the order the query returns them, not the order of the ids, and an id
            // with no row is simply absent.
            ArrayList arrayList5 = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow5);
                String string = query.getString(columnIndexOrThrow6);
                String string2 = query.getString(columnIndexOrThrow7);
                double d = query.getDouble(columnIndexOrThrow8);
                String string3 = query.getString(columnIndexOrThrow9);
                String string4 = query.getString(columnIndexOrThrow10);
                String string5 = query.getString(columnIndexOrThrow11);
                String string6 = query.getString(columnIndexOrThrow12);
                String string7 = query.getString(columnIndexOrThrow13);
                String string8 = query.getString(columnIndexOrThrow14);
                arrayList5.add(new PersonEntity(j, string, string2, d, string3, string4, string5, string6, string7, string8));
            }
            return arrayList5;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /** Deletes the persons with these ids, all in one transaction. */
    public final void deleteByIds(List<Long> ids) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotSuspendingTransaction();
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM person WHERE id IN (");
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        // The statement is compiled and bound outside the transaction; only the delete itself runs
        // inside it.
        SupportSQLiteStatement statement = db.compileStatement(sql.toString());
        int index = 1;
        for (Long id : ids) {
            statement.bindLong(index++, id);
        }
        db.beginTransaction();
        try {
            // Unless it is marked successful, endTransaction rolls the delete back, so a failing
            // delete leaves every row in place.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Finds the image type with the parser list. Mode 1 reads the rewound buffer, mode 2 reads the
     * stream reset to its mark, and any other mode reads the file descriptor.
     */
    public final ImageType decodeType() throws IOException {
        switch (mode) {
            case 1:
                return ImageTypes.getTypeFromBuffer((List) this.adapter, ByteBufferUtil.rewind((ByteBuffer) this.database));
            case 2:
                {
                    List parsers = (List) this.statement;
                    RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) ((StreamRewinder) this.database).bufferedStream;
                    stream.reset();
                    return ImageTypes.getTypeFromStream((ArrayPool) this.adapter, stream, parsers);
                }
            default:
                {
                    List parsers = (List) this.adapter;
                    StreamRewinder rewinder = (StreamRewinder) this.statement;
                    ArrayPool arrayPool = (ArrayPool) this.database;
                    int size = parsers.size();
                    int index = 0;
                    // tries each parser in turn until one recognises the image
                    while (true) {
                        ImageType type;
                        // When no parser recognises the image, or the parser list is empty, the
                        // result is UNKNOWN.
                        if (index >= size) {
                            type = ImageType.UNKNOWN;
                            return type;
                        }
                        ImageHeaderParser parser = (ImageHeaderParser) parsers.get(index);
                        RecyclableBufferedInputStream stream = null;
                        try {
                            // Each parser gets a fresh buffered stream over the rewound
                            // descriptor, so it reads from the start whatever the previous parser
                            // consumed.
                            stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                            type = parser.getType(stream);
                        } catch (Throwable e) {
                            // On failure the stream's buffer goes back to the pool and the
                            // descriptor is rewound before the error is rethrown, so the source is
                            // ready to be read again.
                            if (stream != null) {
                                stream.release();
                            }
                            rewinder.rewindAndGet();
                            throw e;
                        }
                        // Releasing returns the buffer to the array pool; the rewind readies the
                        // descriptor for the next parser or for decodeBitmap.
                        stream.release();
                        rewinder.rewindAndGet();
                        // The first parser that gives a known type wins, and the parsers after it
                        // are not tried.
                        if (type != ImageType.UNKNOWN) {
                            return type;
                        }
                        index++;
                    }
                }
        }
    }

    /**
     * Inserts every entity in one transaction and returns their new row ids in the list's order.
     */
    public final List insertAll(List list) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        List ids;
        try {
            ids = ((EntityInsertionAdapter) this.adapter).insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws; without the success mark the transaction rolls
            // back and no entity is kept.
            db.endTransaction();
        }
        return ids;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        // A BitmapDrawable's bitmap is wrapped in a BitmapResource backed by the bitmap pool and
        // passed to the bitmap transcoder; a GifDrawable's resource goes unchanged to the GIF
        // transcoder.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.adapter).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.database), options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.statement).transcode(resource, options);
        }
        // Any other kind of drawable has no transcoder here, so the result is null.
        return null;
    }

    /**
     * Mode 0: the insertion adapter (kind 1) and the shared statement (kind 2) each receive this
     * DAO and the database.
     */
    public PersonDao(RoomDatabase roomDatabase) {
        this.mode = 0;
        this.database = roomDatabase;
        this.adapter = new EntityInsertAdapter(this, roomDatabase, 1);
        this.statement = new SharedStatement(this, roomDatabase, 2);
    }

    /**
     * Mode 2: checkNotNull throws on a null pool or parser list before the rewinder is made. The
     * rewinder buffers the stream with the pool's arrays, so decodeType and decodeBitmap can each
     * reset it.
     */
    public PersonDao(ArrayPool arrayPool, SourceStream sourceStream, List list) {
        this.mode = 2;
        GlideUtils.checkNotNull(arrayPool);
        this.adapter = arrayPool;
        GlideUtils.checkNotNull(list);
        this.statement = (List) list;
        this.database = new StreamRewinder(sourceStream, arrayPool);
    }

    /**
     * Mode 3: the rewinder lets each read seek back to the start of the descriptor.
     */
    public PersonDao(ParcelFileDescriptor parcelFileDescriptor, List list, ArrayPool arrayPool) {
        this.mode = 3;
        GlideUtils.checkNotNull(arrayPool);
        this.database = arrayPool;
        GlideUtils.checkNotNull(list);
        this.adapter = (List) list;
        this.statement = new StreamRewinder(parcelFileDescriptor);
    }
}
