/*
 * Lets a select clause try to win selection and read its context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface SelectInstance<in R> {
    fun trySelect(clauseObject: Any, result: Any?): Boolean

    val context: CoroutineContext
}
