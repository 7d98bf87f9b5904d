/*
 * Builds a searchable list of Hospital rows from the local SQLite file. onCreateView wires the
 * search box and clear icon, has DatabaseHelper prepare the file, reads every row of the Hospitals
 * table sorted by name into items, and hands that list to a HospitalAdapter in a vertical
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

import app.adapters.HospitalAdapter;
import app.data.DatabaseHelper;
import app.data.Hospital;
import com.fenvador.bapsmandirinfo.R;

import java.util.ArrayList;
import java.util.List;

public class Tab3Fragment extends Fragment {
    public HospitalAdapter adapter;
    public DatabaseHelper dbHelper = null;
    public List<Hospital> items;
    public ImageView clearIcon;
    public EditText searchBox;
    public RecyclerView recycler;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_tab_fragment3, container, false);
        // The fragment_tab_fragment3 layout holds its list under the rec_tab1 id.
        this.recycler = (RecyclerView) this.rootView.findViewById(R.id.rec_tab1);
        this.clearIcon = (ImageView) this.rootView.findViewById(R.id.ic_clear);
        this.searchBox = (EditText) this.rootView.findViewById(R.id.search);
        // Listeners are attached before the adapter exists; they reach it later through
        // getAdapter.
        this.searchBox.addTextChangedListener(new Tab3SearchWatcher(this));
        this.clearIcon.setOnClickListener(new Tab3ClearListener(this));
        this.dbHelper = new DatabaseHelper(getActivity(), getActivity().getFilesDir().getAbsolutePath());
        // Runs before openDatabase so the file at dbPath exists and is version 7 or newer.
        this.dbHelper.prepareDatabase();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(this.dbHelper.dbPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        // SELECT * is read by position, so the first nine columns must be id, name, address, city,
        // state, mobile, image, latitude, longitude.
        Cursor c = database.rawQuery("SELECT * FROM Hospitals ORDER BY name ASC", null);
        ArrayList arrayList = new ArrayList();
        while (c.moveToNext()) {
            Hospital item = new Hospital();
            // id column, not used
            c.getInt(0);
            item.name = c.getString(1);
            item.address = c.getString(2);
            item.city = c.getString(3);
            item.state = c.getString(4);
            item.mobile = c.getString(5);
            item.image = c.getBlob(6);
            item.latitude = c.getDouble(7);
            item.longitude = c.getDouble(8);
            arrayList.add(item);
        }
        c.close();
        // Rows are copied into objects before closing, so nothing later needs the cursor or
        // database.
        database.close();
        this.items = arrayList;
        // This list becomes the adapter's full set; searches filter from it.
        this.adapter = new HospitalAdapter(getActivity(), this.items);
        this.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recycler.setAdapter(this.adapter);
        return this.rootView;
    }

    public static HospitalAdapter getAdapter(Tab3Fragment fragment) {
        return fragment.adapter;
    }

    public static EditText getSearchBox(Tab3Fragment fragment) {
        return fragment.searchBox;
    }
}
