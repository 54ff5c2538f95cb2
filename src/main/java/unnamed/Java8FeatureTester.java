/*
 * Writes one debug log line under the Java8FeatureTest tag containing whatever the given object's
 * a() returns.
 */
package unnamed;

import android.util.Log;

public final class Java8FeatureTester {

    public static void logDefaultMethodTest(com.applovin.impl.sdk.utils.n utilitySupplier) {
        Log.d("Java8FeatureTest", "Java 8 Default method feature test getDummyInteger(): " + utilitySupplier.a());
    }
}
