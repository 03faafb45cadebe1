package co.selrovio.retrofit_resource.util

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs one block at a time: a caller that arrives while a block is running awaits that block and
 * gets its result instead of starting its own.
 */
class ControlledRunner<T> {
    private val mutex = Mutex()
    private var running: Deferred<T>? = null

    suspend fun joinPreviousOrRun(block: suspend () -> T): T {
        mutex.withLock { running?.takeIf { it.isActive } }?.let { return it.await() }
        return coroutineScope {
            val mine = async(start = CoroutineStart.LAZY) { block() }
            val winner = mutex.withLock {
                running?.takeIf { it.isActive } ?: mine.also { running = it }
            }
            if (winner !== mine) mine.cancel()
            winner.await().also { mutex.withLock { if (running === mine) running = null } }
        }
    }
}
