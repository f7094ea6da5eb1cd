package cyronex;

import android.view.View;

import androidx.core.view.ViewGroupKt;

import com.sytevel.traceteams.modules.roster.ParentEditFragment;
import com.sytevel.traceteams.shared.ui.NameEmailEditComponent;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding.RemoveClickListener;
import kotlin.text.StringsKt;
import roster.web.UserValidationContinuation;

/**
 * The parent-edit screen's save button: checks the player row and the parent rows (a parent row
 * may be left empty), then looks up who the entered e-mails belong to; UserValidationContinuation
 * goes on with the answer.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final ParentEditFragment fragment;
    public final int kind;

    public SwitchClickListener(ParentEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RemoveClickListener binding = this.fragment.binding;
        boolean valid = binding.nameEmailEdit.validate(false);
        ArrayList<String> emails = new ArrayList<>();
        emails.add(binding.nameEmailEdit.getEmailValue());
        for (Iterator<View> children = ViewGroupKt.getChildren(binding.parentsLayout).iterator(); children.hasNext(); ) {
            View child = children.next();
            if (child instanceof NameEmailEditComponent) {
                NameEmailEditComponent row = (NameEmailEditComponent) child;
                valid &= row.validate(true);
                if (!StringsKt.isBlank(row.getEmailValue())) {
                    emails.add(row.getEmailValue());
                }
            }
        }
        if (valid) {
            this.fragment.getViewModel().findUsers(emails, new UserValidationContinuation(this.fragment));
        }
    }
}
