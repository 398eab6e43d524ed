/*
 * Chains three callbacks on a main-thread scope that the view model owns. before and done run on
 * the main thread, and work runs on the Default pool between them. Cancelling the scope in
 * onCleared stops any chain that has not finished.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the AR view's plotting steps: [load] runs `before` on the main thread, `work` (the sky-view computations,
 * which post their own redraws) on a background thread, then `done` back on the main thread.
 */
class SatelliteViewModel : ViewModel() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun load(before: () -> Any?, work: () -> Any?, done: (Unit) -> Any?) {
        scope.launch {
            before()
            // withContext suspends until work returns, and if the scope was cancelled meanwhile,
            // done is skipped. An exception from work also skips done, and the SupervisorJob keeps
            // it from cancelling other loads.
            withContext(Dispatchers.Default) { work() }
            done(Unit)
        }
    }

    override fun onCleared() {
        // After this, load starts nothing new, because a launch in a cancelled scope never runs
        // its body.
        scope.cancel()
    }
}
