// Stand-in for ActiveAndroid (not served by the registry): opens the app's SQLite database that Model classes are stored in.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {

    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (database == null) {
            database = context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
        }
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }
}
