/*
 * Client entry point: runs the startup log check, then registers the reload, HUD and tick
 * handlers.
 */
package dev.zenrifen.spooky;

import dev.zenrifen.spooky.spook.ModEvents;

import net.fabricmc.api.ClientModInitializer;

public class FabricSpooky implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        CommonClass.init();
        ModEvents.register();
    }
}
