/*
 * Contract for one wizard page: validity, its view and progress, directional transitions to and
 * from another step, its WizardContext state, and links to its animation and host.
 */
package app.ui;

import android.view.View;

public interface WizardStep {
   boolean isValid();

   void transitionFrom(Direction direction, WizardStep step);

   WizardContext getState();

   void transitionTo(Direction direction, WizardStep step);

   View getView();

   float getProgress();

   WizardAnimation getNavigator();

   void setWizardManager(WizardHost host);

   WizardHost getWizardManager();
}
