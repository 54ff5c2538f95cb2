package unnamed

/** Receives each ad impression that AdRevenueTracker has reported, as a map of its fields. */
fun interface ResultListener {
    fun onResult(result: Map<String, Any?>)
}
