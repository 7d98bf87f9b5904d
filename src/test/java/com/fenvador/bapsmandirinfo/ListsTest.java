/*
 * Robolectric tests for the three list tabs and for DatabaseHelper. They cover each tab's sorted
 * rows, search that ignores case and spans several fields without repeating a row, the clear icon
 * and row images. They also check whether prepareDatabase copies the bundled database or keeps the
 * file on disk, depending on its stored version.
 */
package com.fenvador.bapsmandirinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import com.fenvador.bapsmandirinfo.Activity.MainActivity;
import com.fenvador.bapsmandirinfo.Activity.Tab2Activity;

import app.data.DatabaseHelper;
import app.tabs.Tab1Fragment;
import app.tabs.Tab2Fragment;
import app.tabs.Tab3Fragment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tall screen lets all five rows of a tab lay out as RecyclerView children, which names()
 * counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ListsTest {

    @Test
    public void mandirTabListsByNameAndSearchesNameStateAndCountryOnce() throws Exception {
        Tab1Fragment tab = Screens.tab(Screens.main(), 0, Tab1Fragment.class);
        assertEquals(List.of("Amrut Mandir", "Bhakti Mandir", "Gunatit Mandir", "Sahaj Mandir", "Yogi Mandir"), Screens.names(tab.recycler));
        View first = tab.recycler.getChildAt(0);
        assertEquals("Gujarat", Screens.text(first, R.id.tv_state));
        assertEquals("India", Screens.text(first, R.id.tv_country));
        // The upper-case query still finds rows whose names lack it, so search ignores case and
        // reaches beyond the name.
        Screens.filter(() -> tab.adapter.items, () -> tab.searchBox.setText("UNITED"));
        assertEquals(List.of("Sahaj Mandir", "Yogi Mandir"), Screens.names(tab.recycler));
        // Gunatit Mandir matches by name and by state (Gujarat)
        Screens.filter(() -> tab.adapter.items, () -> tab.searchBox.setText("gu"));
        // Each matching row is listed once, in the same sorted order as the full list.
        assertEquals(List.of("Amrut Mandir", "Gunatit Mandir"), Screens.names(tab.recycler));
        Screens.filter(() -> tab.adapter.items, () -> tab.clearIcon.performClick());
        // The clear icon empties the box, and the empty query shows all five rows again.
        assertEquals("", tab.searchBox.getText().toString());
        assertEquals(5, tab.recycler.getChildCount());
    }

    @Test
    public void hariMandirTabSearchesByNameAndFoundRowsKeepImageMailAndFax() throws Exception {
        MainActivity main = Screens.main();
        Tab2Fragment tab = Screens.tab(main, 1, Tab2Fragment.class);
        assertEquals(5, tab.recycler.getChildCount());
        Screens.filter(() -> tab.adapter.items, () -> tab.searchBox.setText("aksh"));
        assertEquals(List.of("Akshar Hari Mandir", "Aksharvatsal Hari Mandir"), Screens.names(tab.recycler));
        // the first row has an 8 px image in the database, the second none
        assertEquals(8, logo(tab.recycler.getChildAt(0)).getDrawable().getIntrinsicWidth());
        // A row without a picture falls back to the aksharderi drawable.
        assertEquals(R.drawable.aksharderi, shadowOf(logo(tab.recycler.getChildAt(1)).getDrawable()).getCreatedFromResId());
        Tab2Activity detail = Screens.open(main, tab.recycler.getChildAt(0), Tab2Activity.class);
        // Mail and fax still reach the detail screen from a row found by search, so filtering
        // keeps whole rows.
        assertEquals("akshar@example.org", detail.mailText.getText().toString());
        assertEquals("0265 222002", detail.faxText.getText().toString());
        Screens.filter(() -> tab.adapter.items, () -> tab.clearIcon.performClick());
        assertEquals(5, tab.recycler.getChildCount());
    }

    @Test
    public void hospitalTabSearchesNameStateAndCityOnce() throws Exception {
        Tab3Fragment tab = Screens.tab(Screens.main(), 2, Tab3Fragment.class);
        assertEquals(List.of("Anand Hospital", "Karuna Hospital", "Mangal Hospital", "Niramay Hospital", "Sundar Hospital"), Screens.names(tab.recycler));
        assertEquals("Anandpur", Screens.text(tab.recycler.getChildAt(0), R.id.tv_city));
        // The hospital adapter keeps its shown rows in hospitals rather than items; "Guj" matches
        // a state, not these names.
        Screens.filter(() -> tab.adapter.hospitals, () -> tab.searchBox.setText("Guj"));
        assertEquals(List.of("Anand Hospital", "Mangal Hospital", "Sundar Hospital"), Screens.names(tab.recycler));
        // Sundar Hospital matches by name and by city (Sundarpur)
        Screens.filter(() -> tab.adapter.hospitals, () -> tab.searchBox.setText("sun"));
        assertEquals(List.of("Mangal Hospital", "Sundar Hospital"), Screens.names(tab.recycler));
        Screens.filter(() -> tab.adapter.hospitals, () -> tab.clearIcon.performClick());
        assertEquals(5, tab.recycler.getChildCount());
    }

    @Test
    public void databaseIsCopiedThenReplacedBelowVersionSevenAndKeptFromIt() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper helper = new DatabaseHelper(context, context.getFilesDir().getAbsolutePath());
        // On a fresh folder the first call copies the bundled database, which has five
        // Shikharbaddh rows.
        helper.prepareDatabase();
        assertEquals(5, count(helper.dbPath, "Shikharbaddh"));
        // A database whose dbVersion row says 6 is replaced by the bundled copy again.
        writeOwnDatabase(helper.dbPath, 6);
        helper.prepareDatabase();
        assertEquals(5, count(helper.dbPath, "Shikharbaddh"));
        writeOwnDatabase(helper.dbPath, 7);
        // At version 7 the file is kept as written, so it has no Shikharbaddh table and the count
        // against sqlite_master is 0.
        helper.prepareDatabase();
        assertEquals(0, count(helper.dbPath, "sqlite_master WHERE name = 'Shikharbaddh'"));
    }

    private static ImageView logo(View row) {
        return (ImageView) row.findViewById(R.id.img_logo);
    }

    /**
     * from is pasted after FROM, so it may be a table name or a table followed by a WHERE clause;
     * the database is closed even if the query throws.
     */
    private static long count(String path, String from) {
        SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.longForQuery(database, "SELECT count(*) FROM " + from, null);
        } finally {
            database.close();
        }
    }

    private static void writeOwnDatabase(String path, int version) {
        // Deleting the file first makes sure it holds only the dbVersion table with the given
        // version.
        new File(path).delete();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(path, null);
        database.execSQL("CREATE TABLE dbVersion (version_id INTEGER)");
        database.execSQL("INSERT INTO dbVersion VALUES (?)", new Object[]{version});
        database.close();
    }
}
