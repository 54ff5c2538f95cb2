// Stands in for the AppLovin SDK's obfuscated Java 8 feature-test interface (Java8FeatureTester calls it).
package com.applovin.impl.sdk.utils;

public interface n {

    Object a();
}
