/*
 * onCreate copies the intent extras into fields and then fills the views from them: the picture,
 * the address, optional cards that become visible only when a value came, and one tappable line
 * per comma-separated phone or mobile number. callPhone dials phoneNumber at once when CALL_PHONE
 * is granted; otherwise it asks for the permission and is retried from onRequestPermissionsResult.
 * showDetails passes the name and coordinates on to the map screen.
 */
package com.fenvador.bapsmandirinfo.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.listeners.DialogDismissClick;
import app.listeners.FinishTab1Click;
import app.listeners.Tab1ActionClick;
import app.listeners.Tab1DialogOkClick;
import app.listeners.Tab1SuggestTouch;
import app.listeners.Tab1SuggestTouchAlt;

import com.fenvador.bapsmandirinfo.R;

/**
 * Detail screen of a Shikharbaddh mandir or a hospital, read from the intent extras.
 */
public class Tab1Activity extends AppCompatActivity {
    public Toolbar toolbar;
    public String name;
    public String address;
    public String city;
    public String state;
    public String phone;
    public String mail;
    public String fax;
    public String mobile;
    public byte[] image;
    public double latitude;
    public double longitude;
    public Activity activity;
    /**
     * callPhone puts this number into the tel: URI, and the permission retry dials it too, so it
     * must hold the chosen number before the dialog's Call button is pressed.
     */
    public String phoneNumber;

    /**
     * Builds a title-less dialog from dialog_yes_no inside the given context and shows it; the
     * Call and Dismiss listeners receive this activity and the dialog itself.
     */
    public void showCallDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yes_no, null, false);
        dialog.setContentView(view);
        // The animation style is set on the window attributes before show, so it already applies
        // when the dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.CommonDialog;
        ((TextView) view.findViewById(R.id.txt_title)).setText(context.getResources().getText(R.string.app_name));
        ((TextView) view.findViewById(R.id.dial_y_n_msg)).setText("Are you sure want to Call ?");
        TextView yes = (TextView) view.findViewById(R.id.tv_dial_y_n_yes);
        TextView no = (TextView) view.findViewById(R.id.tv_dial_y_n_no);
        yes.setText("Call");
        no.setText("Dismiss");
        yes.setOnClickListener(new Tab1DialogOkClick(this, dialog));
        no.setOnClickListener(new DialogDismissClick(this, dialog));
        dialog.show();
    }

    public void callPhone() {
        // Without the grant the permission is requested and the call is retried from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            // ACTION_CALL places the call straight away, with no confirm step in the dialer. The
            // number goes into the URI as it stands, so "98000 00002" becomes "tel:98000 00002".
            startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.phoneNumber)));
            return;
        }
        // Request code 0 is the value onRequestPermissionsResult checks, so the two must change
        // together.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as from a cancelled request, or a denial ends here with no call.
        // After a grant, callPhone runs again, passes its own check and dials.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        }
    }

    /**
     * Opens the map screen for this place.
     */
    public void showDetails() {
        // The keys Name, Lat and Lon must match what GoogleMapViewActivity reads. If they don't,
        // that screen shows a null title and 0.0 coordinates.
        Intent intent = new Intent(this, GoogleMapViewActivity.class);
        intent.putExtra("Name", this.name);
        intent.putExtra("Lat", this.latitude);
        intent.putExtra("Lon", this.longitude);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tab1);
        this.activity = this;
        Bundle extras = getIntent().getExtras();
        // Without extras every field stays null or 0.0: the title is empty, the default picture
        // shows and no optional card or number line appears.
        if (extras != null) {
            this.name = extras.getString("Name");
            this.address = extras.getString("Address");
            this.city = extras.getString("City");
            this.state = extras.getString("State");
            this.phone = extras.getString("Phone");
            this.mail = extras.getString("Mail");
            this.fax = extras.getString("Fax");
            this.mobile = extras.getString("Mobile");
            this.image = extras.getByteArray("Image");
            // getDouble gives 0.0 for a missing key.
            this.latitude = extras.getDouble("Lat");
            this.longitude = extras.getDouble("Lon");
        }
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        // Clears the toolbar's own title so that only the custom toolbar_title view shows the
        // name.
        this.toolbar.setTitle("");
        ((TextView) this.toolbar.findViewById(R.id.toolbar_title)).setText(this.name);
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        this.toolbar.setNavigationOnClickListener(new FinishTab1Click(this));
        ImageView logo = (ImageView) findViewById(R.id.img_logo);
        if (this.image != null) {
            // decodeByteArray returns null for bytes it cannot decode, which leaves the logo empty
            // instead of falling back to the default picture.
            logo.setImageBitmap(BitmapFactory.decodeByteArray(this.image, 0, this.image.length));
        } else {
            logo.setImageResource(R.drawable.aksharderi);
        }
        ((TextView) findViewById(R.id.txt_address)).setText(this.address);
        // For city and state, the card and the text are the same view, so the TextView itself is
        // made visible. The layout must start these views hidden, because showField never hides
        // anything.
        showField(R.id.txt_city, R.id.txt_city, this.city);
        showField(R.id.txt_state, R.id.txt_state, this.state);
        showField(R.id.card_email, R.id.txt_mail, this.mail);
        showField(R.id.card_fax, R.id.txt_fax, this.fax);
        // Each comma-separated number becomes its own tappable line.
        if (this.phone != null && !this.phone.equals("")) {
            findViewById(R.id.card_phone).setVisibility(View.VISIBLE);
            // split keeps surrounding spaces and drops trailing empty parts: "111, 222," gives two
            // lines, "111" and " 222".
            for (String str : this.phone.split(",")) {
                TextView textView = addNumberLine(R.id.ll_phone, str);
                // Phone lines and mobile lines get different touch listener classes; each listener
                // is given this activity and its own line.
                textView.setOnTouchListener(new Tab1SuggestTouch(this, textView));
            }
        }
        if (this.mobile != null && !this.mobile.equals("")) {
            findViewById(R.id.card_mobile).setVisibility(View.VISIBLE);
            for (String str : this.mobile.split(",")) {
                TextView textView = addNumberLine(R.id.ll_mobile, str);
                textView.setOnTouchListener(new Tab1SuggestTouchAlt(this, textView));
            }
        }
        findViewById(R.id.btn_map).setOnClickListener(new Tab1ActionClick(this));
    }

    /**
     * Shows the card and its text only when a value was sent.
     */
    public void showField(int cardId, int textId, String value) {
        // null and "" both count as absent, but a value made only of spaces still shows the card.
        if (value != null && !value.equals("")) {
            findViewById(cardId).setVisibility(View.VISIBLE);
            ((TextView) findViewById(textId)).setText(value);
        }
    }

    /**
     * Appends one styled line to the given LinearLayout, so lines appear in split order, and
     * returns it so the caller can attach a touch listener. Padding is in pixels and text size is
     * in sp.
     */
    public TextView addNumberLine(int layoutId, String number) {
        TextView textView = new TextView(this);
        textView.setText(number);
        textView.setPadding(0, 5, 5, 0);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        ((LinearLayout) findViewById(layoutId)).addView(textView);
        return textView;
    }
}
