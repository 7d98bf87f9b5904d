/*
 * Robolectric tests that open detail screens the way a user does, by clicking rows on the main
 * screen's tabs. They then check the shown fields, the back arrow, the call dialog with and
 * without CALL_PHONE, the share menu item and the ad area. Expected values come from the database
 * rows that the list tests also rely on.
 */
package com.fenvador.bapsmandirinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvador.bapsmandirinfo.Activity.MainActivity;
import com.fenvador.bapsmandirinfo.Activity.Tab1Activity;
import com.fenvador.bapsmandirinfo.Activity.Tab2Activity;

import app.tabs.Tab1Fragment;
import app.tabs.Tab2Fragment;
import app.tabs.Tab3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A 1000dp tall screen lets each list lay out all five rows, which getChildAt(4) in the hospital
 * test needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DetailScreensTest {

    /**
     * Row 0 of the first tab is Amrut Mandir, the first of its names in sorted order.
     */
    static Tab1Activity mandir() {
        MainActivity main = Screens.main();
        return Screens.open(main, Screens.tab(main, 0, Tab1Fragment.class).recycler.getChildAt(0), Tab1Activity.class);
    }

    /**
     * Returns the intent rather than a started screen, so each test can build Tab2Activity itself;
     * the ad test also steps its lifecycle by hand.
     */
    static Intent hariMandirIntent() {
        MainActivity main = Screens.main();
        return Screens.started(main, Screens.tab(main, 1, Tab2Fragment.class).recycler.getChildAt(0), Tab2Activity.class);
    }

    @Test
    public void mandirDetailShowsItsFieldsAndTheBackArrowCloses() {
        Tab1Activity detail = mandir();
        assertEquals("Amrut Mandir", Screens.text(detail, R.id.toolbar_title));
        assertEquals("12 Lotus Road, Anandpur", Screens.text(detail, R.id.txt_address));
        // Width 8 is the small picture stored for this row, which proves the bytes were decoded
        // instead of the default being used.
        assertEquals(8, ((ImageView) detail.findViewById(R.id.img_logo)).getDrawable().getIntrinsicWidth());
        assertEquals(1, lines(detail, R.id.ll_phone));
        // One phone line and two mobile lines come from splitting the stored values on commas.
        assertEquals(2, lines(detail, R.id.ll_mobile));
        assertEquals(View.GONE, detail.findViewById(R.id.card_email).getVisibility());
        // Stays GONE because showField only shows it when a non-empty State extra arrived.
        assertEquals(View.GONE, detail.findViewById(R.id.txt_state).getVisibility());
        Screens.clickBackArrow(detail);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void hospitalDetailShowsItsFields() {
        MainActivity main = Screens.main();
        Tab3Fragment tab = Screens.tab(main, 2, Tab3Fragment.class);
        // Row 4 is Sundar Hospital, the last of the five sorted names; hospital rows open the same
        // Tab1Activity as mandir rows.
        Tab1Activity detail = Screens.open(main, tab.recycler.getChildAt(4), Tab1Activity.class);
        assertEquals("Sundar Hospital", Screens.text(detail, R.id.toolbar_title));
        assertEquals("Sundarpur", Screens.text(detail, R.id.txt_city));
        assertEquals("Gujarat", Screens.text(detail, R.id.txt_state));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_city).getVisibility());
        assertEquals(2, lines(detail, R.id.ll_mobile));
        // This row has no phone number, so the phone card keeps its hidden state.
        assertEquals(View.GONE, detail.findViewById(R.id.card_phone).getVisibility());
    }

    @Test
    public void hariMandirDetailShowsPhoneMailFaxAndMobile() {
        Tab2Activity detail = Robolectric.buildActivity(Tab2Activity.class, hariMandirIntent()).setup().get();
        assertEquals("Akshar Hari Mandir", Screens.text(detail, R.id.toolbar_title));
        assertEquals(2, lines(detail, R.id.ll_phone));
        assertEquals("akshar@example.org", Screens.text(detail, R.id.txt_mail));
        assertEquals("0265 222002", Screens.text(detail, R.id.txt_fax));
        assertEquals(1, lines(detail, R.id.ll_mobile));
        Screens.clickBackArrow(detail);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void callDialogDismissesOrCallsTheTrimmedNumberWhenAllowed() {
        Tab1Activity detail = mandir();
        // Granting first makes callPhone take the direct path, so the Call click starts the call
        // at once.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        touchNumber(detail, R.id.ll_mobile, 1);
        // Dismiss closes the dialog and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dial_y_n_no).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        touchNumber(detail, R.id.ll_mobile, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dial_y_n_yes).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The second mobile line's number arrives without surrounding spaces, while its inner
        // space stays.
        assertEquals("tel:98000 00002", call.getData().toString());
    }

    @Test
    public void callWithoutPermissionAsksForItAndCallsOnlyOnceGranted() {
        Tab2Activity detail = Robolectric.buildActivity(Tab2Activity.class, hariMandirIntent()).setup().get();
        touchNumber(detail, R.id.ll_phone, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dial_y_n_yes).performClick();
        // Robolectric records the permission request as a started activity; reading it here keeps
        // it from being taken for the call later.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // A denied result must start nothing.
        detail.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(detail).getNextStartedActivity());
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once granted, the retry from onRequestPermissionsResult dials the first phone line.
        detail.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:0265 222000", shadowOf(detail).getNextStartedActivity().getData().toString());
    }

    @Test
    public void shareInfoSendsNameAndAddressAsText() {
        Tab2Activity detail = Robolectric.buildActivity(Tab2Activity.class, hariMandirIntent()).setup().get();
        // Menu item 0 is the share action.
        assertTrue(shadowOf(detail).clickMenuItem(0));
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Akshar Hari Mandir") && text.contains("4 Bazaar Road, Sitapur"));
    }

    @Test
    public void adAreaIsRequestedWithANetworkAndHiddenWhenNoAdLoadsOrWithout() {
        Intent intent = hariMandirIntent();
        // Only create has run so far, so the ad area still has its initial visibility.
        ActivityController<Tab2Activity> online = Robolectric.buildActivity(Tab2Activity.class, intent).create();
        assertEquals(View.VISIBLE, online.get().adLayout.getVisibility());
        online.start().resume().visible();
        Screens.idle(100);
        // After resume and 100 ms of idling the area is GONE, which is what Tab2AdListener does
        // when an ad fails to load.
        assertEquals(View.GONE, online.get().adLayout.getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager) online.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkHelper.isConnected returns false, and a newly created
        // screen hides the area at once.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Tab2Activity offline = Robolectric.buildActivity(Tab2Activity.class, intent).create().get();
        assertEquals(View.GONE, offline.adLayout.getVisibility());
    }

    /**
     * Counts the views in a number layout, one per comma-separated number.
     */
    private static int lines(Activity activity, int layoutId) {
        return ((ViewGroup) activity.findViewById(layoutId)).getChildCount();
    }

    /**
     * Sends only an ACTION_DOWN at the line's origin; the tests rely on that single event to bring
     * up the call dialog.
     */
    private static void touchNumber(Activity activity, int layoutId, int index) {
        long now = SystemClock.uptimeMillis();
        ((ViewGroup) activity.findViewById(layoutId)).getChildAt(index).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }
}
