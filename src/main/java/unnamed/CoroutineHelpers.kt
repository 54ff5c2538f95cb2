package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

inline fun launch(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> Unit,
): Job = CommonCoroutineBuilders.launch(scope, context, start, block)

@Throws(InterruptedException::class)
inline fun <T> runBlocking(
    context: CoroutineContext = EmptyCoroutineContext,
    noinline block: suspend CoroutineScope.() -> T,
): T = BlockingCoroutineBuilders.runBlocking(context, block)

suspend inline fun <T> withContext(
    context: CoroutineContext,
    noinline block: suspend CoroutineScope.() -> T,
): T = CommonCoroutineBuilders.withContext(context, block)

inline fun <T> async(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> T,
): Deferred<T> = CommonCoroutineBuilders.async(scope, context, start, block)
