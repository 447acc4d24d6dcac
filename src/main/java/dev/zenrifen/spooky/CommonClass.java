/*
 * Logs a greeting at client start, but only when the platform reports this mod's id as loaded.
 */
package dev.zenrifen.spooky;

import dev.zenrifen.spooky.platform.Services;

public class CommonClass {
    public static void init() {
        if (Services.PLATFORM.isModLoaded(Constants.MOD_ID)) {
            Constants.LOG.info("Happy Halloween! (it's March as of writing this)");
        }
    }
}
