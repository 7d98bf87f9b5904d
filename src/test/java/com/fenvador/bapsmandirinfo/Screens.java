/*
 * Static helpers shared by the Robolectric tests: they start the main screen, select tabs, turn
 * click-started intents into new screens, read texts and advance the paused main looper.
 */
package com.fenvador.bapsmandirinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvador.bapsmandirinfo.Activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;

/**
 * Moves through the app as a person does: the main screen, its tabs, rows and buttons.
 */
final class Screens {

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Selects the tab and lets the main looper run for 100 ms so the pager can settle. It then
     * returns the first attached fragment of the type, and fails if none is attached.
     */
    static <T extends Fragment> T tab(MainActivity main, int position, Class<T> type) {
        main.tabLayout.getTabAt(position).select();
        idle(100);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Runs the action, then waits until the adapter's filter has replaced the shown list.
     */
    static void filter(Supplier<List<?>> shown, Runnable action) throws InterruptedException {
        List<?> before = shown.get();
        action.run();
        // Polls by list identity, 10 ms of real time per try for up to 300 tries, running due
        // main-looper tasks between tries. If the list never changes, it simply stops after about
        // 3 s.
        for (int i = 0; i < 300 && shown.get() == before; i++) {
            Thread.sleep(10);
            idle(0);
        }
        // The extra 100 ms lets the RecyclerView lay out the new rows before they are read.
        idle(100);
    }

    static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(text(rows.getChildAt(i), R.id.tv_name));
        }
        return names;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and starts the screen that the click asks for, which must be of the given
     * type.
     */
    static <T extends Activity> T open(Activity from, View clicked, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, clicked, type)).setup().get();
    }

    static Intent started(Activity from, View clicked, Class<? extends Activity> type) {
        clicked.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A click that starts nothing gives a null intent, and this line then throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void clickBackArrow(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views whose content description matches "Back" and clicks the first; if none is
        // found, get(0) throws.
        activity.findViewById(R.id.toolbar).findViewsWithText(found, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    static void idle(long millis) {
        // The main looper is paused, so queued and delayed tasks run only when its clock is
        // advanced here; idle(0) runs just the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
