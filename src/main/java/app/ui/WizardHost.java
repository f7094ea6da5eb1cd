package app.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.z_2;
import androidx.lifecycle.r_2;

/**
 * Implemented by whatever hosts a wizard. Steps receive it through setWizardManager.
 */
public interface WizardHost {
   void setStep(WizardContext step);

   z_2 getFragmentManager();

   float getScale();

   FrameLayout getContainer();

   r_2 getLifecycleOwner();
}
