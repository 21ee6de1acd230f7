/*
 * Checks that a coroutine whose body throws ends up cancelled, that GlobalHandler in its context
 * prints the exception to System.err, and that the process-wide default handler is left as it was.
 */
package com.gartanix.appbaselibrary.corountine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** J19: GlobalHandler takes the exception of a coroutine started in its context. */
class GlobalHandlerTest {

    @Test
    fun handlerTakesTheCoroutinesException() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        val err = System.err
        val printed = ByteArrayOutputStream()
        // System.err is swapped for an autoflushing buffer so the printed trace can be searched;
        // finally restores both err and the default handler even when an assertion fails.
        System.setErr(PrintStream(printed, true))
        try {
            val job = CoroutineScope(Dispatchers.Unconfined + GlobalHandler()).launch {
                throw IllegalStateException("room list failed")
            }
            assertTrue(job.isCancelled)
            assertTrue(printed.toString().contains("IllegalStateException: room list failed"))
            // The process's own handler of uncaught exceptions stays in place.
            assertSame(defaultHandler, Thread.getDefaultUncaughtExceptionHandler())
        } finally {
            System.setErr(err)
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        }
    }
}
