/*
 * One click listener class serves two kinds of view. The id chooses the behaviour, and it also
 * decides which type target is cast to when a click arrives.
 */
package app.gameedit;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.gameedit.GameEditTabFragment;
import com.sytevel.traceteams.shared.ui.ScoreSetterComponent;

// 0 handles navigation from the game edit tab, any other value lowers the score by one
public final class ClickHandler implements View.OnClickListener {
    /**
     * The id must match the target: id 0 needs a GameEditTabFragment and any other id needs a
     * ScoreSetterComponent, or the click fails with ClassCastException.
     */
    public final int id;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        super();
        id = i;
        target = obj;
    }

    @Override
    public final void onClick(View view)
    {
        switch(id)
        {
            case 0:
                GameEditTabFragment home = (GameEditTabFragment) target;
                NavHostFragment.findNavController(home).navigateUp();
                break;
            default:
                ScoreSetterComponent setter = (ScoreSetterComponent) target;
                // For example, a scoreVal of 5 is passed to setScoreVal as 4.
                final int currentVal = setter.scoreVal;
                setter.setScoreVal(currentVal - 1);
        }
    }
}
