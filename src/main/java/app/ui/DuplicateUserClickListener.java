/*
 * Click handler for a duplicate-user prompt: it copies the matching record's first and last name,
 * joined by one space, into the name field and then hides the prompt layout.
 */
package app.ui;

import android.view.View;

import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.traceteams.shared.ui.NameEmailEditComponent;

public final class DuplicateUserClickListener implements View.OnClickListener {
   
   public final NameEmailEditComponent component;
   public final LitePlayerRecord dupUser;
   
   @Override
   public final void onClick(View it) {
      this.component.setNameValue(this.dupUser.getFirstName() + ' ' + this.dupUser.getLastName());
      // INVISIBLE keeps the layout's space reserved, so the surrounding views do not shift.
      this.component.binding.dupPlayerQLayout.setVisibility(View.INVISIBLE);
   }
   
   public DuplicateUserClickListener(NameEmailEditComponent component, LitePlayerRecord dupUser) {
      this.component = component;
      this.dupUser = dupUser;
   }
}
