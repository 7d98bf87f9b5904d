/*
 * Opens Tab1Activity for one Shikharbaddh record when its row is clicked, passing the record's
 * fields as intent extras under fixed string keys.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.Tab1Activity;
import com.fenvador.bapsmandirinfo.R;

import app.data.Shikharbaddh;

public class Tab1LaunchClick implements View.OnClickListener {

    public final Shikharbaddh item;
    public final Tab1Adapter adapter;

    public Tab1LaunchClick(Tab1Adapter adapter, Shikharbaddh item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        byte[] byArray = item.image;
        // The adapter's activity serves as the intent's context and also starts it.
        Intent intent = new Intent(adapter.activity, Tab1Activity.class);
        intent.putExtra("Name", item.name);
        intent.putExtra("Address", item.address);
        intent.putExtra("Phone", item.phone);
        intent.putExtra("Mail", item.mail);
        intent.putExtra("Fax", item.fax);
        // The raw image bytes travel inside the intent, while state and country are not passed at
        // all.
        intent.putExtra("Image", byArray);
        intent.putExtra("Mobile", item.mobile);
        intent.putExtra("Lat", item.latitude);
        intent.putExtra("Lon", item.longitude);
        adapter.activity.startActivity(intent);
        // This is called right after startActivity so the slide animations apply to this
        // transition.
        adapter.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
