/*
 * Shows the contact details of one mandir passed in through intent extras. The name goes in the
 * toolbar and the address is shown directly. The phone, mobile, email and fax cards become visible
 * only when their value is non-empty. Each comma-separated phone or mobile entry becomes its own
 * tappable text row whose touch listener holds this activity. The call path runs from
 * showCallDialog to callPhone, which either dials phoneNumber or asks for permission and retries
 * from onRequestPermissionsResult. A share menu item sends the name and address as plain text, and
 * a banner ad loads only when connected and follows the activity's pause, resume and destroy.
 */
package com.fenvador.bapsmandirinfo.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.FinishTab2Click;
import app.listeners.Tab2AdListener;
import app.listeners.Tab2DialogDismissClick;
import app.listeners.Tab2DialogOkClick;
import app.listeners.Tab2SuggestTouch;
import app.listeners.Tab2SuggestTouchAlt;
import app.utils.NetworkHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenvador.bapsmandirinfo.R;

public class Tab2Activity extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Filled from the intent extras in onCreate; all six strings stay null when the intent carries
     * no extras.
     */
    public String mandirName;
    public String address;
    public String phone;
    public String mail;
    public String fax;
    public String mobile;
    public LinearLayout cardMobile;
    public LinearLayout mobileLayout;
    public LinearLayout phoneLayout;
    public LinearLayout cardPhone;
    public LinearLayout cardEmail;
    public LinearLayout cardFax;
    public TextView addressText;
    public TextView mailText;
    public TextView faxText;
    public AdView adView;
    public LinearLayout adLayout;
    /**
     * Holds this activity and is used as the Context for colour lookups and the network check.
     */
    public Activity activity;
    /**
     * Number dialled by callPhone as a tel: URI; it must hold a number before callPhone runs.
     */
    public String phoneNumber;

    /**
     * Builds a custom yes/no dialog, then gives both buttons a listener holding this activity and
     * the dialog, so those listeners decide what Call and Dismiss do.
     */
    public void showCallDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView or the dialog
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yes_no, null, false);
        dialog.setContentView(view);
        // The animation style is set through the window attributes before show, so it applies to
        // the dialog's entrance and exit.
        dialog.getWindow().getAttributes().windowAnimations = R.style.CommonDialog;
        TextView message = (TextView) view.findViewById(R.id.dial_y_n_msg);
        ((TextView) view.findViewById(R.id.txt_title)).setText(context.getResources().getText(R.string.app_name));
        message.setText("Are you sure want to Call ?");
        TextView yes = (TextView) view.findViewById(R.id.tv_dial_y_n_yes);
        TextView no = (TextView) view.findViewById(R.id.tv_dial_y_n_no);
        yes.setText("Call");
        no.setText("Dismiss");
        yes.setOnClickListener(new Tab2DialogOkClick(this, dialog));
        no.setOnClickListener(new Tab2DialogDismissClick(this, dialog));
        dialog.show();
    }

    public void callPhone() {
        // Without the grant, the permission request is
        // raised and no call is placed here; the call happens again from
        // onRequestPermissionsResult once granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + this.phoneNumber));
            startActivity(intent);
            return;
        }
        // Request code 0 must match the value that onRequestPermissionsResult checks before
        // retrying.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty if the request is interrupted, hence the length check; a
        // denial does nothing.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tab2);
        this.activity = this;
        // Without extras every field stays null; "" + null later turns the toolbar title into the
        // text "null".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.mandirName = extras.getString("Name");
            this.address = extras.getString("Address");
            this.phone = extras.getString("Phone");
            this.mail = extras.getString("Mail");
            this.fax = extras.getString("Fax");
            this.mobile = extras.getString("Mobile");
        }
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        // Blanking the built-in title leaves only the custom toolbar_title view showing text.
        this.toolbar.setTitle("");
        ((TextView) this.toolbar.findViewById(R.id.toolbar_title)).setText("" + this.mandirName);
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        this.toolbar.setNavigationOnClickListener(new FinishTab2Click(this));
        this.cardFax = (LinearLayout) findViewById(R.id.card_fax);
        this.cardPhone = (LinearLayout) findViewById(R.id.card_phone);
        this.cardEmail = (LinearLayout) findViewById(R.id.card_email);
        this.cardMobile = (LinearLayout) findViewById(R.id.card_mobile);
        this.addressText = (TextView) findViewById(R.id.txt_address);
        this.addressText.setText(this.address);
        this.mailText = (TextView) findViewById(R.id.txt_mail);
        this.faxText = (TextView) findViewById(R.id.txt_fax);
        this.mobileLayout = (LinearLayout) findViewById(R.id.ll_mobile);
        this.phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        // A null or empty value leaves the card at the layout's own visibility. A value such as
        // "111,222" becomes two rows; "111, 222" keeps the leading space in " 222" because nothing
        // trims it.
        if (this.phone != null && !this.phone.equals("")) {
            this.cardPhone.setVisibility(View.VISIBLE);
            for (String str : this.phone.split(",")) {
                TextView textView = new TextView(this);
                textView.setText(str);
                textView.setPadding(0, 5, 5, 0);
                textView.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
                // In sp, so 18 scales with the user's font size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                this.phoneLayout.addView(textView);
                // Each row's listener gets its own TextView, so it can tell which of several
                // numbers was touched.
                textView.setOnTouchListener(new Tab2SuggestTouch(this, textView));
            }
        }
        if (this.mobile != null && !this.mobile.equals("")) {
            this.cardMobile.setVisibility(View.VISIBLE);
            for (String str2 : this.mobile.split(",")) {
                TextView textView2 = new TextView(this);
                textView2.setText(str2);
                textView2.setPadding(0, 5, 5, 0);
                textView2.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                this.mobileLayout.addView(textView2);
                // Mobile rows use Tab2SuggestTouchAlt instead of Tab2SuggestTouch, so they can
                // react differently from landline rows.
                textView2.setOnTouchListener(new Tab2SuggestTouchAlt(this, textView2));
            }
        }
        if (this.mail != null && !this.mail.equals("")) {
            this.cardEmail.setVisibility(View.VISIBLE);
            this.mailText.setText(this.mail);
        }
        if (this.fax != null && !this.fax.equals("")) {
            this.cardFax.setVisibility(View.VISIBLE);
            this.faxText.setText(this.fax);
        }
        this.adView = (AdView) findViewById(R.id.adView);
        this.adLayout = (LinearLayout) findViewById(R.id.ll_ad);
        // Ads load only when this check passes; otherwise the ad area is hidden with View.GONE,
        // so it takes no space.
        if (NetworkHelper.isConnected(this.activity)) {
            this.adLayout.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The listener holds this activity, so ad events can reach the activity's views.
            this.adView.setAdListener(new Tab2AdListener(this));
            this.adView.loadAd(adRequest);
            // Returning here skips the line below that hides the ad area.
            return;
        }
        this.adLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The share icon sits in the toolbar when there is space.
        menu.add("Share Info").setIcon(R.drawable.ic_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other id, such as the toolbar's home item, goes to the default handling.
        if (menuItem.getItemId() != 0) {
            return super.onOptionsItemSelected(menuItem);
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // With name "A" and address "B" the shared text is "Jay Swaminarayan Devotee," then "
        // Mandir Name : A", then " Address:B", each on a new line.
        intent.putExtra("android.intent.extra.TEXT", "Jay Swaminarayan Devotee,\n Mandir Name : " + this.mandirName + "\n Address:" + this.address);
        intent.setType("text/plain");
        startActivity(intent);
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is null if onCreate did not reach its lookup, so the ad is released only when it
        // exists, before the activity itself is torn down.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes after super.onResume, mirroring onPause, which pauses the ad before
        // super.onPause.
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }
}
