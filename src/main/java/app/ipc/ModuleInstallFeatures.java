/*
 * Publishes one ApiFeature named "moduleinstall" with value 7, both alone and as a one-element
 * array sharing that instance.
 */
package app.ipc;

import app.common.ApiFeature;

public final class ModuleInstallFeatures {
    public static final ApiFeature moduleInstallFeature;
    public static final ApiFeature[] moduleInstallFeatures;

    static {
        ApiFeature feature = new ApiFeature("moduleinstall", 7L);
        moduleInstallFeature = feature;
        moduleInstallFeatures = new ApiFeature[]{feature};
    }
}
