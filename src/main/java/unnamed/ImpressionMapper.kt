package unnamed

/** An impression as a map of its fields. */
object ImpressionMapper {
    @JvmStatic
    fun toMap(impression: AdRevenueTracker.ImpressionData?): Map<String, Any?> = if (impression == null) emptyMap() else mapOf(
        "ad_unit_name" to impression.adUnitName,
        "ad_unit_id" to impression.adUnitId,
        "type" to impression.type,
        "sdk_name" to impression.sdkName,
        "network" to impression.mSdkName,
        "pid" to impression.mPid,
        "ecpm" to impression.mDoubleEcpm,
        "placement" to impression.adPlacement,
    )
}
