/*
 * Lists the platform queries the mod relies on; getEnvironmentName turns the development flag into
 * a label.
 */
package dev.zenrifen.spooky.platform.services;

public interface IPlatformHelper {
    String getPlatformName();
    boolean isModLoaded(String modId);
    boolean isDevelopmentEnvironment();
    default String getEnvironmentName() {
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
