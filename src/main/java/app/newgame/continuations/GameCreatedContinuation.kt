package app.newgame.continuations

import androidx.navigation.NavController
import com.sytevel.traceteams.R
import kotlinx.coroutines.delay

/**
 * If the coroutine is cancelled during the delay, navigation never happens.
 */
suspend fun gameCreated(navController: NavController) {
    // Short pause before opening the game editor.
    delay(200L)
    val actionId = R.id.action_global_gameEditTabFragment

    navController.navigate(actionId, null)
}
