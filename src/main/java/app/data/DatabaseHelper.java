/*
 * Keeps a copy of a bundled SQLite file in a directory the caller gives and replaces it when its
 * stored version is below 7. prepareDatabase decides whether to copy, and copyFromAssets streams
 * the asset to dbPath. Callers open dbPath directly afterwards, so prepareDatabase has to run
 * first. The SQLiteOpenHelper constructor gets name "database.db" and version 7, while onCreate
 * and onUpgrade do nothing.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Used only for getAssets in copyFromAssets.
     */
    public final Context context;
    /**
     * Full file path; appPath "/x/files" gives "/x/files/database.db".
     */
    public String dbPath;

    public DatabaseHelper(Context context2, String appPath) {
        super(context2, "database.db", null, 7);
        this.context = context2;
        this.dbPath = new StringBuffer(appPath).append("/").append("database.db").toString();
    }

    // Copies the bundled database from the assets unless a copy of version 7 or newer is already there
    public void prepareDatabase() {
        boolean exists;
        try {
            exists = new File(this.dbPath).exists();
        } catch (SQLiteException e) {
            e.getMessage();
            exists = false;
        }
        if (!exists) {
            try {
                copyFromAssets();
            } catch (IOException e) {
                e.getMessage();
            }
        } else {
            SQLiteDatabase database = SQLiteDatabase.openDatabase(this.dbPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            // Reads the first row of dbVersion, so the file needs that table with at least one
            // row. Example: version_id 6 makes 7 > 6 true, so the file is deleted and copied
            // again; 7 or more keeps it.
            Cursor c = database.rawQuery("SELECT version_id FROM dbVersion", null);
            c.moveToFirst();
            int version = c.getInt(0);
            c.close();
            database.close();
            if (7 > version) {
                File file = new File(this.dbPath);
                if (file.exists()) {
                    file.delete();
                }
                try {
                    copyFromAssets();
                } catch (IOException e2) {
                    e2.getMessage();
                }
            }
        }
    }

    public final void copyFromAssets() throws IOException {
        // Opened before the asset, which creates or truncates the target file.
        FileOutputStream oss = new FileOutputStream(this.dbPath);
        InputStream iss = null;
        try {
            iss = this.context.getAssets().open("sqlite/database.db");
            // Reads in 1024-byte chunks and writes only length bytes, so a 2500-byte asset goes
            // out as 1024, 1024 and 452 with no leftover bytes from the buffer.
            byte[] buffer = new byte[1024];
            while (true) {
                int length = iss.read(buffer);
                // Ends when read returns 0 or -1; the finally below closes the streams on this
                // path and when an exception is thrown.
                if (length > 0) {
                    oss.write(buffer, 0, length);
                } else {
                    oss.flush();
                    return;
                }
            }
        } finally {
            if (iss != null) {
                iss.close();
            }
            oss.close();
        }
    }

    /**
     * Empty because the schema comes with the copied file rather than from SQL run here.
     */
    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
    }
}
