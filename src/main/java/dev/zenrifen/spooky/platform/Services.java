/*
 * Holds the single platform helper, fixed to Fabric when the class loads.
 */
package dev.zenrifen.spooky.platform;

import dev.zenrifen.spooky.platform.services.IPlatformHelper;

public class Services {
    public static final IPlatformHelper PLATFORM = new FabricPlatformHelper();
}
