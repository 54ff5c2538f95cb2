/*
 * Reads the device's active SIM subscriptions from the telephony subscription service and maps
 * each one to a SubscriptionData with its country code, network code, roaming flag and carrier
 * name, returning an empty list when the service lookup yields null.
 */
package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import com.yandex.metrica.DoNotInline

@TargetApi(23)
@DoNotInline
class SubscriptionReader private constructor() {
    companion object {
        @JvmField
        val instance = SubscriptionReader()

        @JvmStatic
        fun getActiveSubscriptions(context: Context): List<SubscriptionData> =
            ServiceHelper.get(
                { manager: SubscriptionManager -> manager.activeSubscriptionInfoList },
                context,
                Context.TELEPHONY_SUBSCRIPTION_SERVICE,
                "getting active subcription info list",
                "SubscriptionManager"
            )?.map {
                SubscriptionData(
                    if (ServiceHelper.isAtLeast(Build.VERSION_CODES.Q)) {
                        SubscriptionInfoHelper.mcc(it)
                    } else {
                        it.mcc
                    },
                    if (ServiceHelper.isAtLeast(Build.VERSION_CODES.Q)) {
                        SubscriptionInfoHelper.mnc(it)
                    } else {
                        it.mnc
                    },
                    it.dataRoaming == SubscriptionManager.DATA_ROAMING_ENABLE,
                    it.carrierName?.toString()
                )
            } ?: emptyList()
    }
}
