package common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.caldedor.twinfinder.App;

/**
 * The database's type converters: a list of person ids is stored as text joined by commas, so
 * [3, 7, 12] is "3,7,12". The kind numbers the converter for its DAO (25: history person ids).
 */
public class Converters {
    public final int kind;

    public Converters(int kind) {
        this.kind = kind;
    }

    /** "3,7,12" gives [3, 7, 12]; an empty or null text gives an empty list. */
    public static ArrayList<Long> toLongList(String text) {
        ArrayList<Long> ids = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return ids;
        }
        for (String part : text.split(",")) {
            ids.add(Long.parseLong(part.trim()));
        }
        return ids;
    }

    public static String fromLongList(List<Long> ids) {
        return app.dialog.CollectionsKt.joinToString(ids, ",", null, null, null, 62);
    }

    /** The running application's context. */
    public static Context getAppContext() {
        return App.instance.getApplicationContext();
    }
}
