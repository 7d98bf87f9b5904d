/*
 * Starts Tab2Activity for one Temple record when its row is clicked, putting six of the record's
 * fields into intent extras.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.fenvador.bapsmandirinfo.Activity.Tab2Activity;
import com.fenvador.bapsmandirinfo.R;

import app.data.Temple;

public class Tab2LaunchClick implements View.OnClickListener {

    public final Temple item;
    public final Tab2Adapter adapter;

    public Tab2LaunchClick(Tab2Adapter adapter, Temple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, Tab2Activity.class);
        intent.putExtra("Name", item.name);
        intent.putExtra("Address", item.address);
        intent.putExtra("Phone", item.city);
        intent.putExtra("Mail", item.state);
        intent.putExtra("Fax", item.mobile);
        intent.putExtra("Mobile", item.phone);
        // Unlike the Tab1 launcher, no image bytes or coordinates are passed.
        adapter.activity.startActivity(intent);
        // Follows startActivity directly so the slide animations take effect.
        adapter.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
