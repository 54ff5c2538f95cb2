/*
 * Thin wrappers over the kotlinx.coroutines builders: launch and async take the scope as their
 * first argument instead of as a receiver, while runBlocking and withContext pass their arguments
 * straight through to the library calls of the same name.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

inline fun launch(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> Unit,
): Job = scope.launch(context, start, block)

/**
 * The Throws annotation lets Java callers catch InterruptedException, which the blocking wait can
 * raise if its thread is interrupted.
 */
@Throws(InterruptedException::class)
inline fun <T> runBlocking(
    context: CoroutineContext = EmptyCoroutineContext,
    noinline block: suspend CoroutineScope.() -> T,
): T = kotlinx.coroutines.runBlocking(context, block)

suspend inline fun <T> withContext(
    context: CoroutineContext,
    noinline block: suspend CoroutineScope.() -> T,
): T = kotlinx.coroutines.withContext(context, block)

inline fun <T> async(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> T,
): Deferred<T> = scope.async(context, start, block)
