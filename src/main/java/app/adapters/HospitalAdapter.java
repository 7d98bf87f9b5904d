/*
 * Shows hospitals in a RecyclerView and narrows them with a text search. The list given to the
 * constructor stays in filteredHospitals as the full set, while hospitals holds the rows on
 * screen; both start as the same list object. Each bind fills a card with name, state and city,
 * draws the logo from stored image bytes or a fixed drawable, and attaches a click listener for
 * that row's Hospital. ItemFilter builds a result from the full set, and publishResults swaps it
 * into hospitals and redraws, so getItemCount and binding read the latest published result.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.Hospital;
import com.fenvador.bapsmandirinfo.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class HospitalAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Context for inflating nothing here; ItemClickListener uses it to start the detail screen and
     * set the transition.
     */
    public Activity activity;
    /**
     * Overwritten on each bind that has image bytes, so it holds only the most recently decoded
     * logo and is shared by all rows.
     */
    public Bitmap bitmap;
    /**
     * Created lazily, by getFilter or by Tab3SearchWatcher, and then reused for every query.
     */
    public ItemFilter filter;
    // Complete list as passed in; the search always filters from this one
    public List<Hospital> filteredHospitals;
    // List currently shown
    public List<Hospital> hospitals;

    /**
     * Looks up the five row views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class HospitalViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout cardView;
        public ImageView logoView;
        public TextView nameView;
        public TextView stateView;
        public TextView cityView;

        public HospitalViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.stateView = (TextView) itemView.findViewById(R.id.tv_state);
            this.cityView = (TextView) itemView.findViewById(R.id.tv_city);
            this.logoView = (ImageView) itemView.findViewById(R.id.img_logo);
            this.cardView = (LinearLayout) itemView.findViewById(R.id.linear_card);
        }
    }

    /**
     * Both fields are set to the same list object without copying it; they part only when
     * publishResults assigns a new list.
     */
    public HospitalAdapter(Activity activity2, List<Hospital> hospitals2) {
        this.activity = activity2;
        this.hospitals = hospitals2;
        this.filteredHospitals = hospitals2;
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after a search that matches 3 hospitals the RecyclerView asks
        // for only 3 rows.
        return this.hospitals.size();
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new ItemFilter();
        }
        return this.filter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates HospitalViewHolder instances.
        HospitalViewHolder holder = (HospitalViewHolder) viewHolder;
        Hospital hospital = this.hospitals.get(position);
        holder.nameView.setText(hospital.name);
        holder.stateView.setText(hospital.state);
        holder.cityView.setText(hospital.city);
        byte[] image = hospital.image;
        if (image != null) {
            // Decoded again on every bind, so a row scrolled back into view decodes the same bytes
            // again.
            this.bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(image));
            // Blank bitmap of the same width, height and pixel config; the shader below paints the
            // decoded logo into it.
            Bitmap output = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), this.bitmap.getConfig());
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Both corner radii are 0.0f, so the rectangle has square corners and output is a
            // same-size copy of the logo, e.g. a 120x80 logo gives a 120x80 output.
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, this.bitmap.getWidth(), this.bitmap.getHeight()), 0.0f, 0.0f, paint);
            holder.logoView.setImageBitmap(output);
        } else {
            // Holders are reused, so without this branch a row with no bytes would keep the logo
            // of whatever row used the holder before.
            holder.logoView.setImageResource(R.drawable.aksharderi);
        }
        // A new listener per bind, tied to the Hospital at this position; after a search that is
        // the copy made in performFiltering.
        holder.cardView.setOnClickListener(new ItemClickListener(this, hospital));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new HospitalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab3, parent, false));
    }

    /**
     * As an android.widget.Filter, performFiltering runs on a worker thread and publishResults on
     * the UI thread.
     */
    public class ItemFilter extends Filter {
        public ItemFilter() {
        }

        // Matches the start of the name, state or city, ignoring case
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // Null or empty text returns the full list object itself, so clearing the search
            // brings back every hospital.
            if (constraint == null || constraint.length() <= 0) {
                results.count = HospitalAdapter.this.filteredHospitals.size();
                results.values = HospitalAdapter.this.filteredHospitals;
            } else {
                // The fields are tested in turn, so a hospital is added once, for the first field
                // that matches.
                List<Hospital> filterList = new ArrayList<>();
                for (int i = 0; i < HospitalAdapter.this.filteredHospitals.size(); i++) {
                    // Both sides are lowercased before startsWith. Example: query "NE" matches
                    // name "Nest Care"; a hospital named "Apex" in state "Gujarat" and city
                    // "Newtown" fails the first two tests and is added by the city branch.
                    if (HospitalAdapter.this.filteredHospitals.get(i).name.toString().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        // Adds a new Hospital with the same field values, not the original; the
                        // image field copies only the array reference.
                        Hospital filterHospital = new Hospital();
                        filterHospital.image = HospitalAdapter.this.filteredHospitals.get(i).image;
                        filterHospital.name = HospitalAdapter.this.filteredHospitals.get(i).name;
                        filterHospital.address = HospitalAdapter.this.filteredHospitals.get(i).address;
                        filterHospital.mobile = HospitalAdapter.this.filteredHospitals.get(i).mobile;
                        filterHospital.latitude = HospitalAdapter.this.filteredHospitals.get(i).latitude;
                        filterHospital.longitude = HospitalAdapter.this.filteredHospitals.get(i).longitude;
                        filterHospital.state = HospitalAdapter.this.filteredHospitals.get(i).state;
                        filterHospital.city = HospitalAdapter.this.filteredHospitals.get(i).city;
                        filterList.add(filterHospital);
                    } else if (HospitalAdapter.this.filteredHospitals.get(i).state.toString().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        Hospital filterHospital2 = new Hospital();
                        filterHospital2.image = HospitalAdapter.this.filteredHospitals.get(i).image;
                        filterHospital2.name = HospitalAdapter.this.filteredHospitals.get(i).name;
                        filterHospital2.address = HospitalAdapter.this.filteredHospitals.get(i).address;
                        filterHospital2.mobile = HospitalAdapter.this.filteredHospitals.get(i).mobile;
                        filterHospital2.latitude = HospitalAdapter.this.filteredHospitals.get(i).latitude;
                        filterHospital2.longitude = HospitalAdapter.this.filteredHospitals.get(i).longitude;
                        filterHospital2.state = HospitalAdapter.this.filteredHospitals.get(i).state;
                        filterHospital2.city = HospitalAdapter.this.filteredHospitals.get(i).city;
                        filterList.add(filterHospital2);
                    } else if (HospitalAdapter.this.filteredHospitals.get(i).city.toString().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        Hospital filterHospital3 = new Hospital();
                        filterHospital3.image = HospitalAdapter.this.filteredHospitals.get(i).image;
                        filterHospital3.name = HospitalAdapter.this.filteredHospitals.get(i).name;
                        filterHospital3.address = HospitalAdapter.this.filteredHospitals.get(i).address;
                        filterHospital3.mobile = HospitalAdapter.this.filteredHospitals.get(i).mobile;
                        filterHospital3.latitude = HospitalAdapter.this.filteredHospitals.get(i).latitude;
                        filterHospital3.longitude = HospitalAdapter.this.filteredHospitals.get(i).longitude;
                        filterHospital3.state = HospitalAdapter.this.filteredHospitals.get(i).state;
                        filterHospital3.city = HospitalAdapter.this.filteredHospitals.get(i).city;
                        filterList.add(filterHospital3);
                    }
                }
                for (int i2 = 0; i2 < filterList.size(); i2++) {
                    System.out.println("filter --> " + filterList.get(i2).name.toString());
                }
                // count is filled for the Filter contract; publishResults reads only values.
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Replaces the shown list by reference; for an empty query it becomes the full list
            // object again.
            HospitalAdapter.this.hospitals = (ArrayList) results.values;
            // The filter gives no per-item changes, so the whole list is marked changed and every
            // visible row rebinds.
            HospitalAdapter.this.notifyDataSetChanged();
        }
    }
}
