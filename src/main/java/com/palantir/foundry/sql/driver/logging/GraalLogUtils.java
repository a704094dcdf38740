package com.palantir.foundry.sql.driver.logging;

/** Utility methods for determining whether code runs in a graal native image. */
final class GraalLogUtils {

    private static final String PROPERTY_IMAGE_CODE_KEY = "org.graalvm.nativeimage.imagecode";

    /**
     * Returns {@code true} if the property 'org.graalvm.nativeimage.imagecode' is set.
     *
     * <p>Returns false if running on a normal JVM.
     */
    static boolean inNativeImageCode() {
        // Only the presence of this property is checked; its value is ignored.
        return System.getProperty(PROPERTY_IMAGE_CODE_KEY) != null;
    }

    private GraalLogUtils() {}
}
