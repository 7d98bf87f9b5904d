/*
 * Opens the detail screen for one hospital when its card is tapped, passing each Hospital field as
 * an Intent extra and playing a slide transition. HospitalAdapter makes one instance per bind,
 * holding the adapter for its activity and that row's Hospital.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.data.Hospital;
import com.fenvador.bapsmandirinfo.Activity.Tab1Activity;
import com.fenvador.bapsmandirinfo.R;

public class ItemClickListener implements View.OnClickListener {
    public final HospitalAdapter adapter;
    public final Hospital hospital;

    public ItemClickListener(HospitalAdapter hospitalAdapter, Hospital hospital2) {
        this.adapter = hospitalAdapter;
        this.hospital = hospital2;
    }

    public void onClick(View v) {
        byte[] image = this.hospital.image;
        // The adapter's activity is both the Intent's context and the caller of startActivity
        // below.
        Intent i = new Intent(this.adapter.activity, Tab1Activity.class);
        // These key strings must match what the receiving activity reads; Lat and Lon go in as
        // doubles and Image as the raw byte array, which may be null.
        i.putExtra("Name", this.hospital.name);
        i.putExtra("Address", this.hospital.address);
        i.putExtra("City", this.hospital.city);
        i.putExtra("State", this.hospital.state);
        i.putExtra("Mobile", this.hospital.mobile);
        i.putExtra("Image", image);
        i.putExtra("Lat", this.hospital.latitude);
        i.putExtra("Lon", this.hospital.longitude);
        this.adapter.activity.startActivity(i);
        // Called right after startActivity so these enter and exit animations replace the default
        // for this transition.
        this.adapter.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
