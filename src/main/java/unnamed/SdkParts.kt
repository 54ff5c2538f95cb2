package unnamed

import android.net.Uri
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import com.yandex.mobile.ads.impl.ru
import com.yandex.mobile.ads.impl.vu

// SDK internals whose package was lost, as the SDK pieces of this package use them: the Amazon APS
// SDK's metrics event (ApsMetricsPerfImpressionEvent), the Yandex Mobile Ads SDK's extractors (DefaultExtractorsFactory),
// an SDK's HTTP service base (ClientBoundService) and work scheduler (SchedulerUtilsKt). None of them is served here.

/** An APS metrics event with its [result]. */
abstract class MetricsEvent(open val result: ApsMetricsResult)

/** Makes the extractors of the Yandex SDK's player. */
object ExtractorsCreator {
    /** The SDK's own extractors, of which there are none here. */
    @JvmStatic
    fun createDefault(): Array<ru> = emptyArray()

    /** The player's default: the extractors depend on neither the URI nor the headers. */
    @JvmStatic
    fun createForUri(factory: vu, uri: Uri, responseHeaders: Map<*, *>): Array<ru> = factory.a()
}

/** The client an API service sends its requests through. */
class HttpClient

/** An API service. */
interface ApiService

/** A scheduled worker. */
class Worker

/** Told of a scheduled worker's outcome. */
interface Callback
