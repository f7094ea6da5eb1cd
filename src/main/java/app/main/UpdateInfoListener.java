package app.main;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function1;

/** Hands the update info that Play answers to the given function. */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final Function1 function;

    public UpdateInfoListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        this.function.invoke(info);
    }
}
