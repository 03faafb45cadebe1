/*
 * Checks ControlledRunner.joinPreviousOrRun: a call made while a block is running gets that
 * block's result, and a later call runs its own block.
 */
package co.selrovio.retrofit_resource.util

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class ControlledRunnerTest {
    @Test
    fun secondCallerJoinsTheRunningBlockThenALaterCallRunsAgain() = runBlocking {
        val runner = ControlledRunner<Int>()
        val gate = CompletableDeferred<Unit>()
        var runs = 0
        val first = async { runner.joinPreviousOrRun { runs++; gate.await(); 1 } }
        // Lets the first block start and suspend on the gate before the second call is made.
        yield()
        val second = async { runner.joinPreviousOrRun { runs++; 2 } }
        yield()
        gate.complete(Unit)
        assertEquals(1, first.await())
        assertEquals(1, second.await())
        // Only the first block ran; the second caller joined it.
        assertEquals(1, runs)
        assertEquals(3, runner.joinPreviousOrRun { runs++; 3 })
        assertEquals(2, runs)
    }
}
