/*
 * Contract a wizard step uses to reach its host: changing the step, plus the fragment manager,
 * scale, container and lifecycle owner the host provides.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public interface WizardHost {
   void setStep(WizardContext step);

   FragmentManager getHostFragmentManager();

   float getScale();

   FrameLayout getContainer();

   LifecycleOwner getLifecycleOwner();
}
