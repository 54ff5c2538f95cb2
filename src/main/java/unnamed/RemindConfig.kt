package unnamed

/** The remote-text reminder's config: on or off, its delays, its daily cap and the texts it shows in turn. */
data class RemindConfig(
    val enable: Boolean,
    val firstInterval: Long,
    val freezeTime: Long,
    val coolingTime: Int,
    val texts: List<String>
)
