/*
 * Supplies Room with the INSERT statement and the value binding for one of two entity types,
 * chosen by mode: history rows or person rows. Room calls createQuery for the SQL and bind for
 * each entity, so the parameter indices in bind must line up with the column order in that SQL. In
 * mode 0 the owner must be the HistoryDao, whose converter is reached while binding.
 */
package app.dao;

import app.dialog.CollectionsKt;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bumptech.glide.KotlinChecks;

import java.util.List;

import me.caldedor.twinfinder.db.HistoryEntity;
import me.caldedor.twinfinder.db.PersonEntity;

public final class EntityInsertAdapter extends EntityInsertionAdapter {
    // 0: history rows, any other mode: person rows
    public final int mode;
    public final Object owner;

    public EntityInsertAdapter(Object owner, RoomDatabase roomDatabase, int mode) {
        super(roomDatabase);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (mode) {
            case 0:
                {
                    HistoryEntity historyEntity = (HistoryEntity) entity;
                    // Index 1 feeds nullif(?, 0), so an id of 0 is inserted as NULL rather than 0.
                    supportSQLiteStatement.bindLong(1, historyEntity.historyId);
                    supportSQLiteStatement.bindLong(2, historyEntity.timestamp);
                    supportSQLiteStatement.bindString(3, historyEntity.imageUri);
                    ((HistoryDao) this.owner).__longListConverter.getClass();
                    List longList = historyEntity.personIds;
                    KotlinChecks.checkNotNullParameter(longList, "longList");
                    // The person ids are stored as one comma-joined string: [3, 7, 12] is written
                    // as "3,7,12", and an empty list is written as an empty string.
                    supportSQLiteStatement.bindString(4, CollectionsKt.joinToString((Iterable) longList, ",", null, null, null, 62));
                    return;
                }
            default:
                {
                    PersonEntity personEntity = (PersonEntity) entity;
                    supportSQLiteStatement.bindLong(1, personEntity.personId);
                    supportSQLiteStatement.bindString(2, personEntity.name);
                    supportSQLiteStatement.bindString(3, personEntity.fullPath);
                    // score goes into the percent column, which is position 4 of the person
                    // INSERT.
                    supportSQLiteStatement.bindDouble(4, personEntity.score);
                    supportSQLiteStatement.bindString(5, personEntity.photoTaken);
                    supportSQLiteStatement.bindString(6, personEntity.dob);
                    supportSQLiteStatement.bindString(7, personEntity.gender);
                    supportSQLiteStatement.bindString(8, personEntity.source);
                    supportSQLiteStatement.bindString(9, personEntity.thumbnail);
                    supportSQLiteStatement.bindString(10, personEntity.fullImage);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                // With OR ABORT, inserting a history row whose id already exists fails with a
                // constraint error instead of overwriting the row.
                return "INSERT OR ABORT INTO `history` (`id`,`createdAt`,`imageUri`,`personsIds`) VALUES (nullif(?, 0),?,?,?)";
            default:
                // With OR REPLACE, a person row with an existing id replaces the stored row.
                return "INSERT OR REPLACE INTO `person` (`id`,`name`,`full_path`,`percent`,`photo_taken`,`dob`,`gender`,`source`,`thumbnail`,`full_image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }
}
