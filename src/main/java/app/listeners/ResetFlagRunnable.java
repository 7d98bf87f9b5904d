/*
 * When run, sets MainActivity's exitPending flag back to false and touches no other state.
 */
package app.listeners;

import com.fenvador.bapsmandirinfo.Activity.MainActivity;

public class ResetFlagRunnable implements Runnable {

    public final MainActivity activity;

    public ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
