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

    /**
     * Eight String arguments sit between the long and the double, so a swapped pair still
     * compiles; match callers against this exact order.
     */
    public PersonEntity(long personId, String name, String fullPath, double score, String photoTaken, String dob, String gender, String source, String thumbnail, String fullImage) {
        KotlinIntrinsics.OooOO0O(name, "name");
        KotlinIntrinsics.OooOO0O(fullPath, "fullPath");
        KotlinIntrinsics.OooOO0O(photoTaken, "photoTaken");
        KotlinIntrinsics.OooOO0O(dob, "dob");
        KotlinIntrinsics.OooOO0O(gender, "gender");
        KotlinIntrinsics.OooOO0O(source, "source");
        KotlinIntrinsics.OooOO0O(thumbnail, "thumbnail");
        KotlinIntrinsics.OooOO0O(fullImage, "fullImage");
        this.personId = personId;
        this.name = name;
        this.fullPath = fullPath;
        this.score = score;
        // photoTaken and dob are kept as plain Strings, so no date parsing or validation happens
        // here.
        this.photoTaken = photoTaken;
        this.dob = dob;
        this.gender = gender;
        this.source = source;
        this.thumbnail = thumbnail;
        this.fullImage = fullImage;
    }
}
