/*
 * Builds a searchable list of Temple rows from the local SQLite file. onCreateView wires the
 * search box and clear icon, has DatabaseHelper prepare the file, reads every row of the
 * Harimandir table sorted by name into items, and hands that list to a Tab2Adapter in a vertical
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

import app.adapters.Tab2Adapter;
import app.data.DatabaseHelper;
import app.data.Temple;
import com.fenvador.bapsmandirinfo.R;

import java.util.ArrayList;
import java.util.List;

public class Tab2Fragment extends Fragment {
    public Tab2Adapter adapter;
    public DatabaseHelper dbHelper = null;
    /**
     * Rows read at creation; Tab2SearchWatcher checks its size before filtering.
     */
    public List<Temple> items;
    public ImageView clearIcon;
    public EditText searchBox;
    public RecyclerView recycler;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_tab_fragment2, container, false);
        this.recycler = (RecyclerView) this.rootView.findViewById(R.id.rec_tab2);
        this.clearIcon = (ImageView) this.rootView.findViewById(R.id.ic_clear);
        this.searchBox = (EditText) this.rootView.findViewById(R.id.search);
        // Listeners are attached before the adapter exists; they reach it later through
        // getAdapter.
        this.searchBox.addTextChangedListener(new Tab2SearchWatcher(this));
        this.clearIcon.setOnClickListener(new Tab2ClearListener(this));
        this.dbHelper = new DatabaseHelper(getActivity(), getActivity().getFilesDir().getAbsolutePath());
        // Runs before openDatabase so the file at dbPath exists and is version 7 or newer.
        this.dbHelper.prepareDatabase();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(this.dbHelper.dbPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        // SELECT * is read by position, so the first eight columns must be id, name, address,
        // city, state, mobile, image, phone; later columns are not read.
        Cursor c = database.rawQuery("SELECT * FROM Harimandir ORDER BY name ASC", null);
        ArrayList arrayList = new ArrayList();
        // An empty table gives an empty list, and the search watcher then does nothing.
        while (c.moveToNext()) {
            Temple item = new Temple();
            // id column, not used
            c.getInt(0);
            item.name = c.getString(1);
            item.address = c.getString(2);
            item.city = c.getString(3);
            item.state = c.getString(4);
            item.mobile = c.getString(5);
            item.image = c.getBlob(6);
            item.phone = c.getString(7);
            arrayList.add(item);
        }
        c.close();
        // Rows are copied into objects before closing, so nothing later needs the cursor or
        // database.
        database.close();
        this.items = arrayList;
        this.adapter = new Tab2Adapter(getActivity(), this.items);
        this.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recycler.setAdapter(this.adapter);
        return this.rootView;
    }

    public static Tab2Adapter getAdapter(Tab2Fragment fragment) {
        return fragment.adapter;
    }

    public static EditText getSearchBox(Tab2Fragment fragment) {
        return fragment.searchBox;
    }
}
