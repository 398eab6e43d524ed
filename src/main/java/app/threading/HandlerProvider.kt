/*
 * Creates Looper-bound Handlers whose messages skip sync barriers where the platform allows, and
 * builds one for the main looper when the object is first used.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerProvider {

    /**
     * Main-thread-bound handler created asynchronously where possible.
     * null if creating it failed.
     */
    private val mainThreadHandler: MainThreadHandler? = runCatching {
        // runCatching turns any reflective failure in createHandler into null.
        MainThreadHandler(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates an asynchronous handler.
     */
    fun createHandler(looper: Looper): Handler {
        // From API 28 the static createAsync is called reflectively. Below that, the
        // three-argument constructor is called with async set to true, and a plain synchronous
        // Handler is used if that constructor is absent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        } as Handler
    }
}
