// Stand-in for the game's start: starts the mod from its metadata, reloads, triggers, then ticks.
package net.minecraft.client.main;

import dev.zenrifen.spooky.spook.ModEvents;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_332;

public class Main {
    /**
     * Takes an optional tick count, unlike the game's Main, which parses launch options.
     */
    public static void main(String[] args) {
        start();
        reload();
        ModEvents.triggerPendingSpooky();
        // The longest shipped sheet, 23 frames at 2 ticks each, ends on tick 57.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 60;
        class_332 graphics = new class_332();
        for (int i = 0; i < ticks; i++) {
            tick(graphics);
        }
    }

    public static void start() {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    public static void reload() {
        ResourceManagerHelper.get(class_3264.field_14188)
                .reload(class_310.method_1551().method_1478());
    }

    public static void tick(class_332 graphics) {
        ClientTickEvents.END_CLIENT_TICK.invoke(end -> end.onEndTick(class_310.method_1551()));
        // The HUD renders once per tick with tickDelta 0; the game renders once per frame.
        HudRenderCallback.EVENT.invoke(hud -> hud.onHudRender(graphics, 0));
    }
}
