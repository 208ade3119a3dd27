/*
 * Immutable Room row for the history table, holding an id, a timestamp, an image URI and a list of
 * person ids. The constructor rejects a null URI or a null list before assigning any field.
 */
package me.caldedor.twinfinder.db;

import androidx.room.Entity;

import com.bumptech.glide.KotlinIntrinsics;

import java.util.List;

@Entity(tableName = "history")
public final class HistoryEntity {
    public final long historyId;
    public final String imageUri;
    public final List personIds;
    public final long timestamp;

    public HistoryEntity(long historyId, long timestamp, String imageUri, List personsIds) {
        KotlinIntrinsics.checkParameterIsNotNull(imageUri, "imageUri");
        KotlinIntrinsics.checkParameterIsNotNull(personsIds, "personsIds");
        this.historyId = historyId;
        this.timestamp = timestamp;
        this.imageUri = imageUri;
        this.personIds = personsIds;
    }
}
