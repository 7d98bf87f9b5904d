/*
 * Shows a list of Shikharbaddh records in a RecyclerView and narrows it by a typed prefix. The
 * adapter keeps two lists: allItems, the full list given to the constructor, and items, the list
 * being shown. Tab1Filter builds a new list from allItems off the main thread, and publishResults
 * swaps it into items and asks the view to redraw. Each bound row gets its name, state and
 * country, an image decoded from the record's bytes or a fallback drawable, and a click listener
 * that opens Tab1Activity for that record.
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

import com.fenvador.bapsmandirinfo.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import app.data.Shikharbaddh;

public class Tab1Adapter extends RecyclerView.Adapter implements Filterable {

    public Activity activity;
    /**
     * The list rows are bound from. It starts as the same list object as allItems and is replaced
     * by each published filter result.
     */
    public List<Shikharbaddh> items;
    /**
     * The full, unfiltered list. Every filter pass reads from it, so it must keep every record
     * even while items shows only a subset.
     */
    public List<Shikharbaddh> allItems;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    public Tab1Filter filter;
    /**
     * Holds only the bitmap decoded during the latest bind, because each bind that has image bytes
     * overwrites it.
     */
    public Bitmap decodedBitmap;

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered list, not allItems.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This cast holds because onCreateViewHolder only ever creates Tab1ViewHolder.
        Tab1ViewHolder viewHolder = (Tab1ViewHolder) holder;
        Shikharbaddh item = items.get(i);
        viewHolder.nameView.setText(item.name);
        viewHolder.stateView.setText(item.state);
        viewHolder.countryView.setText(item.country);
        byte[] byArray = item.image;
        if (byArray != null) {
            // Decodes the stored bytes into a new bitmap on every bind, since nothing is cached
            // between binds.
            decodedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byArray));
            // A blank bitmap with the same size and pixel config becomes the target the shader
            // paints into.
            Bitmap bmp = Bitmap.createBitmap(decodedBitmap.getWidth(), decodedBitmap.getHeight(), decodedBitmap.getConfig());
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // CLAMP would stretch edge pixels past the source bounds, but the rectangle below
            // matches the source size exactly, so each pixel maps one to one.
            paint.setShader(new BitmapShader(decodedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Both corner radii are 0, so the corners are square and bmp ends up as a full
            // anti-aliased copy of decodedBitmap.
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, decodedBitmap.getWidth(), decodedBitmap.getHeight()), 0.0f, 0.0f, paint);
            viewHolder.logoView.setImageBitmap(bmp);
        } else {
            // Records without image bytes show the bundled drawable, so a recycled row never keeps
            // the previous row's image.
            viewHolder.logoView.setImageResource(R.drawable.aksharderi);
        }
        // A new listener is set on each bind so the click carries this row's current item, not the
        // item the recycled view showed before.
        viewHolder.cardView.setOnClickListener(new Tab1LaunchClick(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_tab1, viewGroup, false);
        return new Tab1ViewHolder(itemView);
    }

    /**
     * Because items and allItems start as the same list object, the adapter shows the full list
     * until a filter result is published.
     */
    public Tab1Adapter(Activity activity, List<Shikharbaddh> items) {
        this.activity = activity;
        this.items = items;
        allItems = items;
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily, so callers share one instance.
        if (filter == null) {
            filter = new Tab1Filter();
        }

        return filter;
    }

    public class Tab1Filter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            //If there's nothing to filter on, return the original data for your list
            if(constraint == null || constraint.length() <= 0)
            {
                // A null or empty constraint restores the full list; results.values refers to
                // allItems itself, not a copy.
                results.values = allItems;
                results.count = allItems.size();
            }
            else
            {
                //In order to search for multiple parameters instead of just search by 1 name
                ArrayList<Shikharbaddh> filterResultsData = new ArrayList<>();

                // Example: with constraint "be", a record named "Alpha" with state "Beta" fails
                // the name check, then matches on state because "beta" starts with "be".
                for(int i = 0; i<allItems.size(); i++)
                {
                    // Only a prefix counts: "st" matches "Stab" but not "Post". Both sides are
                    // lowercased with the default locale, so "ST" matches too.
                    if(allItems.get(i).name.toString().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                    {
                        //If name start with requested seq of char then add it to filter result
                        Shikharbaddh temp = new Shikharbaddh();
                        // Each match becomes a new Shikharbaddh whose fields are assigned from the
                        // source, so the image array and the other field objects are the same
                        // references held in allItems.
                        temp.image = allItems.get(i).image;
                        temp.name = allItems.get(i).name;
                        temp.address = allItems.get(i).address;
                        temp.phone = allItems.get(i).phone;
                        temp.mobile = allItems.get(i).mobile;
                        temp.fax = allItems.get(i).fax;
                        temp.mail = allItems.get(i).mail;
                        temp.latitude = allItems.get(i).latitude;
                        temp.longitude = allItems.get(i).longitude;
                        temp.state = allItems.get(i).state;
                        temp.country = allItems.get(i).country;
                        filterResultsData.add(temp);
                    }
                    // The checks are chained, so an item whose name and state both match is
                    // added once.
                    else if(allItems.get(i).state.toString().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                    {
                        //If state start with requested seq of char then add it to filter result
                        Shikharbaddh temp = new Shikharbaddh();
                        temp.image = allItems.get(i).image;
                        temp.name = allItems.get(i).name;
                        temp.address = allItems.get(i).address;
                        temp.phone = allItems.get(i).phone;
                        temp.mobile = allItems.get(i).mobile;
                        temp.fax = allItems.get(i).fax;
                        temp.mail = allItems.get(i).mail;
                        temp.latitude = allItems.get(i).latitude;
                        temp.longitude = allItems.get(i).longitude;
                        temp.state = allItems.get(i).state;
                        temp.country = allItems.get(i).country;
                        filterResultsData.add(temp);
                    }
                    else if(allItems.get(i).country.toString().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                    {
                        //If country start with requested seq of char then add it to filter result
                        Shikharbaddh temp = new Shikharbaddh();
                        // Country is checked last, and only when neither the name nor the state
                        // matched.
                        temp.image = allItems.get(i).image;
                        temp.name = allItems.get(i).name;
                        temp.address = allItems.get(i).address;
                        temp.phone = allItems.get(i).phone;
                        temp.mobile = allItems.get(i).mobile;
                        temp.fax = allItems.get(i).fax;
                        temp.mail = allItems.get(i).mail;
                        temp.latitude = allItems.get(i).latitude;
                        temp.longitude = allItems.get(i).longitude;
                        temp.state = allItems.get(i).state;
                        temp.country = allItems.get(i).country;
                        filterResultsData.add(temp);
                    }

                }
                // Prints each matched name to standard output; this loop does not change the
                // result.
                for(int i = 0; i<filterResultsData.size(); i++) {
                    System.out.println("filter --> " + filterResultsData.get(i).name.toString());

                }
                // count and values are set from the same list, so they always agree.
                results.count = filterResultsData.size();
                results.values = filterResultsData;
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // This runs on the main thread. items now points at the result list, which is allItems
            // itself when the constraint was empty, and notifyDataSetChanged rebinds every visible
            // row.
            items = (ArrayList<Shikharbaddh>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's child views once per inflated layout, so each bind only sets values.
     */
    public class Tab1ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView stateView;
        public TextView countryView;
        public ImageView logoView;
        public LinearLayout cardView;

        public Tab1ViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.tv_name);
            stateView = (TextView) view.findViewById(R.id.tv_state);
            countryView = (TextView) view.findViewById(R.id.tv_country);
            logoView = (ImageView) view.findViewById(R.id.img_logo);
            cardView = (LinearLayout) view.findViewById(R.id.linear_card);
        }
    }

}
