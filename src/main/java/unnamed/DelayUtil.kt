package unnamed

/** kotlinx.coroutines' delay under the name its callers use. */
object DelayUtil {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
