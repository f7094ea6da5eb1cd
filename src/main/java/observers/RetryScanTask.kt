package observers

import com.sytevel.traceteams.modules.lannoria.StartTracingWizardFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The start-tracing wizard's camera search, tried again: after 5 s a new BLE scan for the scanned
 * camera (launched by the wizard when a scan ended without it).
 */
class RetryScanTask(
    private val fragment: StartTracingWizardFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val body: suspend () -> Unit = {
            delay(RETRY_MS)
            fragment.observeViewModel()
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Continuation<in Unit>) -> Any?)(continuation)
    }

    companion object {
        const val RETRY_MS = 5000L
    }
}
