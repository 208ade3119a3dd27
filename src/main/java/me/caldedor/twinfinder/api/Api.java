package me.caldedor.twinfinder.api;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.screens.ResultFragmentHolder;
import app.upload.ImageUploadCoroutine;

import com.bumptech.glide.KotlinIntrinsics;

import image.HostConfig;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The matching server's client: it uploads a picked image and hands the answer to the result screen. */
public final class Api {
    private Api() {
    }

    public static final class Companion {
        /** Uploads the image at uri on the IO dispatcher; the result goes to the holder's fragment. */
        public void loadPreview(Context context, Uri uri, ResultFragmentHolder holder) {
            KotlinIntrinsics.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    new ImageUploadCoroutine(context, uri, HostConfig.serverUrl(context), holder, null));
        }

        /** The image's display name without its extension, or the uri's last path segment. */
        public static String getFileName(Context context, Uri uri) {
            String name = null;
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                name = null;
            }
            if (name == null) {
                name = uri.getLastPathSegment() == null ? "image" : uri.getLastPathSegment();
            }
            int dot = name.lastIndexOf('.');
            return dot > 0 ? name.substring(0, dot) : name;
        }
    }
}
