/*
 * Builds a searchable list of Shikharbaddh rows from the local SQLite file. onCreateView wires the
 * search box and clear icon, has DatabaseHelper prepare the file, reads every row of the
 * Shikharbaddh table sorted by name into items, and hands that list to a Tab1Adapter in a vertical
 * RecyclerView. The static getters let the watcher and clear listener reach the adapter and search
 * box.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.adapters.Tab1Adapter;
import app.data.DatabaseHelper;
import app.data.Shikharbaddh;
import com.fenvador.bapsmandirinfo.R;

import java.util.ArrayList;
import java.util.List;

public class Tab1Fragment extends Fragment {
    public Tab1Adapter adapter;
    public DatabaseHelper dbHelper = null;
    /**
     * Rows read at creation; Tab1SearchWatcher checks its size before filtering.
     */
    public List<Shikharbaddh> items;
    public ImageView clearIcon;
    public EditText searchBox;
    public RecyclerView recycler;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_tab_fragment1, container, false);
        this.recycler = (RecyclerView) this.rootView.findViewById(R.id.rec_tab1);
        this.clearIcon = (ImageView) this.rootView.findViewById(R.id.ic_clear);
        this.searchBox = (EditText) this.rootView.findViewById(R.id.search);
        // Listeners are attached before the adapter exists; they reach it later through
        // getAdapter.
        this.searchBox.addTextChangedListener(new Tab1SearchWatcher(this));
        this.clearIcon.setOnClickListener(new Tab1ClearListener(this));
        this.dbHelper = new DatabaseHelper(getActivity(), getActivity().getFilesDir().getAbsolutePath());
        // Runs before openDatabase so the file at dbPath exists and is version 7 or newer.
        this.dbHelper.prepareDatabase();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(this.dbHelper.dbPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        // SELECT * is read by position, so the column order must be id, name, address, country,
        // state, mobile, image, phone, latitude, longitude, details, notes.
        Cursor c = database.rawQuery("SELECT * FROM Shikharbaddh ORDER BY name ASC", null);
        ArrayList arrayList = new ArrayList();
        // moveToNext starts before the first row, so an empty table gives an empty list and an
        // adapter with no rows.
        while (c.moveToNext()) {
            Shikharbaddh item = new Shikharbaddh();
            // id column, not used
            c.getInt(0);
            item.name = c.getString(1);
            item.address = c.getString(2);
            item.country = c.getString(3);
            item.state = c.getString(4);
            item.mobile = c.getString(5);
            item.image = c.getBlob(6);
            item.phone = c.getString(7);
            item.latitude = c.getDouble(8);
            item.longitude = c.getDouble(9);
            item.details = c.getString(10);
            item.notes = c.getString(11);
            arrayList.add(item);
        }
        c.close();
        // Rows are copied into objects before closing, so nothing later needs the cursor or
        // database.
        database.close();
        this.items = arrayList;
        this.adapter = new Tab1Adapter(getActivity(), this.items);
        this.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recycler.setAdapter(this.adapter);
        return this.rootView;
    }

    /**
     * Static accessor used by Tab1SearchWatcher to reach the adapter.
     */
    public static Tab1Adapter getAdapter(Tab1Fragment fragment) {
        return fragment.adapter;
    }

    public static EditText getSearchBox(Tab1Fragment fragment) {
        return fragment.searchBox;
    }
}
