package unnamed

/** The revenue accumulation rule: within [hours] of its start, report once the sum reaches [threshold]. */
data class TrackingConfig(val hours: Int, val threshold: Double, val platformKey: String)
