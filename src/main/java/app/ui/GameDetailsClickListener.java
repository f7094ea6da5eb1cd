/*
 * Toggles a game entry's details panel. When the panel is hidden and the component has a game, the
 * panel is cleared, shown and handed to a FillStageInfoJob. In every other case, including a
 * hidden panel with no game, an EmptyStageInfoJob runs instead. Both jobs are launched in
 * GlobalScope on the main dispatcher, so they run after onClick returns.
 */
package app.ui;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.shared.ui.GameEntryComponent;

public final class GameDetailsClickListener implements View.OnClickListener {
   
   public final GameEntryComponent component;
   
   @Override
   public final void onClick(View it) {
      LiteGameRecord game = this.component.game;
      View detailsLayout = this.component.binding.gameDetailsLayout;
      
      // expand the details only when they are hidden and a game is set
      if (!(detailsLayout.getVisibility() == View.VISIBLE) && game != null) {
         // Child views are removed before the panel is shown, so it starts empty when the fill job
         // begins.
         this.component.binding.gameDetailsLayout.removeAllViews();
         detailsLayout = this.component.binding.gameDetailsLayout;
         detailsLayout.setVisibility(View.VISIBLE);
         BuildersKt.launch(
               GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new FillStageInfoJob(game, this.component).invokeSuspend(cont));
      } else {
         BuildersKt.launch(
               GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new EmptyStageInfoJob(this.component).invokeSuspend(cont));
      }
   }
   
   public GameDetailsClickListener(GameEntryComponent component) {
      this.component = component;
   }
}
