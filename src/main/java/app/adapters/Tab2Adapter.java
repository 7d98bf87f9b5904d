/*
 * Lists Temple records in a RecyclerView and narrows them by a name prefix. allItems holds the
 * full list from the constructor and items holds the list being shown. Tab2Filter builds its
 * matches from allItems off the main thread, and publishResults swaps them into items and redraws.
 * Each row shows the name and an image decoded from the record's bytes, or a fallback drawable,
 * and opens Tab2Activity for that record on click.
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

import app.data.Temple;

public class Tab2Adapter extends RecyclerView.Adapter
        implements Filterable {

    public Activity activity;
    /**
     * The list being displayed. It starts as the same object as allItems and is replaced by each
     * filter result.
     */
    public List<Temple> items;
    /**
     * The full list that every filter pass searches.
     */
    public List<Temple> allItems;
    public Tab2Filter filter;
    /**
     * Overwritten on each bind that has image bytes, so it holds only the most recent decode.
     */
    public Bitmap decodedBitmap;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Tab2ViewHolder viewHolder = (Tab2ViewHolder) holder;
        Temple item = items.get(i);
        viewHolder.nameView.setText(item.name);
        byte[] byArray = item.getImage();
        if (byArray != null) {
            // Decodes the bytes again on every bind, because no bitmap is cached.
            decodedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byArray));
            Bitmap bmp = Bitmap.createBitmap(decodedBitmap.getWidth(), decodedBitmap.getHeight(),
                    decodedBitmap.getConfig());
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(decodedBitmap, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP));
            // Zero corner radii give square corners, so bmp is a same-size copy of the decoded
            // image.
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, decodedBitmap.getWidth(), decodedBitmap
                    .getHeight()), 0.0f, 0.0f, paint);
            viewHolder.logoView.setImageBitmap(bmp);
        } else {
            // Rows without bytes get the fallback drawable, which clears any image left over from
            // a recycled row.
            viewHolder.logoView.setImageResource(R.drawable.aksharderi);
        }
        // The listener is replaced on each bind so it refers to this row's current Temple.
        viewHolder.cardView.setOnClickListener(new Tab2LaunchClick(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_tab2, viewGroup, false);
        return new Tab2ViewHolder(itemView);
    }

    /**
     * items and allItems start as one shared list until a filter result is published.
     */
    public Tab2Adapter(Activity activity, List<Temple> items) {
        this.activity = activity;
        this.items = items;
        allItems = items;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused.
        if (filter == null) {
            filter = new Tab2Filter();
        }

        return filter;
    }

    public class Tab2Filter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            //If there's nothing to filter on, return the original data for your list
            if(constraint == null || constraint.length() <= 0)
            {
                // A null or empty constraint returns allItems itself.
                results.values = allItems;
                results.count = allItems.size();
            }
            else
            {
                ArrayList<Temple> filterResultsData = new ArrayList<>();

                // Only the name is tested here. Example: constraint "sh" keeps "Shanti" and drops
                // "Ashok", because the match must start at the first character.
                for(int i = 0; i<allItems.size(); i++)
                {
                    if(allItems.get(i).name.toString().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                    {
                        //If name start with requested seq of char then add it to filter result
                        Temple temp = new Temple();
                        // Copies name, address, city, phone, image, state and mobile into a new
                        // Temple; fields not assigned here keep whatever new Temple() gives them.
                        temp.name = allItems.get(i).name;
                        temp.address = allItems.get(i).address;
                        temp.city = allItems.get(i).city;
                        temp.phone = allItems.get(i).phone;
                        temp.image = allItems.get(i).image;
                        temp.state = allItems.get(i).state;
                        temp.mobile = allItems.get(i).mobile;
                        filterResultsData.add(temp);
                    }

                }
                // Logs each match to standard output without affecting the result.
                for(int i = 0; i<filterResultsData.size(); i++) {
                    System.out.println("filter --> " + filterResultsData.get(i).name.toString());

                }
                results.count = filterResultsData.size();
                results.values = filterResultsData;
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread. It points items at the published list and rebinds every
            // visible row.
            items = (ArrayList<Temple>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the row's views once per inflated layout.
     */
    public class Tab2ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView logoView;
        public LinearLayout cardView;

        public Tab2ViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.tv_name);
            logoView = (ImageView) view.findViewById(R.id.img_logo);
            cardView = (LinearLayout) view.findViewById(R.id.linear_card);
        }
    }

}
