// Stands in for the Amazon APS SDK's metrics result (ApsMetricsPerfImpressionEvent carries one).
package com.amazon.aps.shared.metrics.model

class ApsMetricsResult
