package unnamed

interface SelectInstance<in R> {
    fun trySelect(clauseObject: Any, result: Any?): Boolean

    val context: CoroutineContextHolder
}
