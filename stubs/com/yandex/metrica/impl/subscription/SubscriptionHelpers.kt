// Stands in for the helpers of Yandex AppMetrica's SIM-subscription reader (SubscriptionReader calls them).
package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionInfo
import android.util.Log

/** One SIM subscription: its mobile country and network codes, whether data roaming is on, its carrier's name. */
data class SubscriptionData(val mcc: Int?, val mnc: Int?, val dataRoaming: Boolean, val carrierName: String?)

object ServiceHelper {
    /** [read] applied to the system service [serviceName]; null where there is no such service or the read fails. */
    @Suppress("UNCHECKED_CAST")
    fun <S, T> get(read: (S) -> T?, context: Context, serviceName: String, whatFor: String, serviceDesc: String): T? =
        try {
            (context.getSystemService(serviceName) as S?)?.let(read)
        } catch (e: Throwable) {
            Log.w("AppMetrica", "Failed $whatFor with $serviceDesc", e)
            null
        }

    fun isAtLeast(sdk: Int) = Build.VERSION.SDK_INT >= sdk
}

@TargetApi(Build.VERSION_CODES.Q)
object SubscriptionInfoHelper {
    fun mcc(info: SubscriptionInfo) = info.mccString?.toIntOrNull()

    fun mnc(info: SubscriptionInfo) = info.mncString?.toIntOrNull()
}
