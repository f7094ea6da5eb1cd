/*
 * Handles a delete outcome for the confirm screen. TRUE shows the deleted snackbar on the confirm
 * button and navigates up. FALSE shows an error snackbar and has the fragment recompute whether
 * delete is enabled. Null does nothing, which is what the cleared deleteResult delivers first.
 */
package lannoria.ui;

import android.widget.Button;

import androidx.navigation.fragment.NavHostFragment;

import app.binding.DualCheckBinding;
import app.trace.AppUtils;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.lannoria.GameDeleteConfirmFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteGameResultCallback extends Lambda implements Function1 {
    public final GameDeleteConfirmFragment fragment;

    public DeleteGameResultCallback(GameDeleteConfirmFragment gameDeleteConfirmFragment) {
        super(1);
        this.fragment = gameDeleteConfirmFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool2 = (Boolean) obj;
        // areEqual compares without unboxing, so null matches neither branch and raises no
        // exception.
        if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
            AppUtils.Helpers helpers = AppUtils.helpers;
            DualCheckBinding dualCheckBinding = this.fragment.binding;
            Intrinsics.checkNotNull(dualCheckBinding);
            Button button = dualCheckBinding.secondButton;
            AppUtils.Helpers.showSnackbar(button, R.string.deleted);
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
        if (Intrinsics.areEqual(bool2, Boolean.FALSE)) {
            AppUtils.Helpers helpers2 = AppUtils.helpers;
            DualCheckBinding dualCheckBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(dualCheckBinding2);
            Button button2 = dualCheckBinding2.secondButton;
            AppUtils.Helpers.showSnackbar(button2, R.string.something_wrong);
            // Re-evaluates the button that DeleteGameClickListener disabled; whether it comes back
            // on depends on updateDeleteEnabled.
            this.fragment.updateDeleteEnabled();
        }
        // Unit is returned because Function1 needs a value; DeleteGameObserver discards it.
        return Unit.INSTANCE;
    }
}
