/*
 * Click handler for the update snackbar's action; it reaches the update logic only through the
 * activity.
 */
package app.main;

import android.view.View;

import com.sytevel.traceteams.MainActivity;

/** RESTART on the update snackbar: installs the downloaded update. */
public final class RestartClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public RestartClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the activity's component performs the install.
        this.activity.getComponent().completeUpdate();
    }
}
