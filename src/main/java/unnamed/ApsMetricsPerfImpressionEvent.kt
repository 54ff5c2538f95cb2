/*
 * Wraps an ApsMetricsResult as a MetricsEvent whose equality, hash and text depend only on that
 * result.
 */
package unnamed

import com.amazon.aps.shared.metrics.model.ApsMetricsResult

/**
 * APS metrics performance event fired on an ad impression.
 */
class ApsMetricsPerfImpressionEvent(
    override val result: ApsMetricsResult
) : MetricsEvent(result) {

    /**
     * Events holding equal results are equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApsMetricsPerfImpressionEvent) return false

        return result == other.result
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "ApsMetricsPerfImpressionFiredEvent(result=$result)"
    }
}
