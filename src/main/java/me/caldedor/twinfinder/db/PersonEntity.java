/*
 * Immutable Room row for the person table, holding an id, a numeric score and text fields for the
 * name, paths, images and other details. Every String argument is checked for null before any
 * field is assigned, so a null throws before a partly filled object can exist.
 */
package me.caldedor.twinfinder.db;

import androidx.room.Entity;

import com.bumptech.glide.KotlinIntrinsics;

@Entity(tableName = "person")
public final class PersonEntity {
    public final String dob;
    public final String fullImage;
    public final String fullPath;
    public final String gender;
    public final String name;
    public final String photoTaken;
    public final long personId;
    public final double score;
    public final String source;
    public final String thumbnail;

    public PersonEntity(long personId, String name, String fullPath, double score, String photoTaken, String dob, String gender, String source, String thumbnail, String fullImage) {
        // Only the object parameters are checked, because personId and score are primitives and
        // cannot be null.
        KotlinIntrinsics.checkParameterIsNotNull(name, "name");
        KotlinIntrinsics.checkParameterIsNotNull(fullPath, "fullPath");
        KotlinIntrinsics.checkParameterIsNotNull(photoTaken, "photoTaken");
        KotlinIntrinsics.checkParameterIsNotNull(dob, "dob");
        KotlinIntrinsics.checkParameterIsNotNull(gender, "gender");
        KotlinIntrinsics.checkParameterIsNotNull(source, "source");
        KotlinIntrinsics.checkParameterIsNotNull(thumbnail, "thumbnail");
        KotlinIntrinsics.checkParameterIsNotNull(fullImage, "fullImage");
        this.personId = personId;
        this.name = name;
        this.fullPath = fullPath;
        this.score = score;
        this.photoTaken = photoTaken;
        this.dob = dob;
        this.gender = gender;
        this.source = source;
        this.thumbnail = thumbnail;
        this.fullImage = fullImage;
    }
}
