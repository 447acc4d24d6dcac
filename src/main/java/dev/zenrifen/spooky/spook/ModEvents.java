/*
 * Connects the animation to the client. A reload listener rebuilds AnimMngr's sheet data, a HUD
 * callback draws the current frame, and an end-of-tick callback runs a delay countdown and
 * advances frames. triggerPendingSpooky arms the countdown. When it runs out, the tick callback
 * calls selectSpooky, and each tick after that moves playback forward until the last frame.
 * register is meant to run once, because each call adds another set of handlers.
 */
package dev.zenrifen.spooky.spook;

import dev.zenrifen.spooky.Constants;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

@Environment(EnvType.CLIENT)
public class ModEvents {
    /**
     * -1 means idle, and a positive value is the number of ticks still to wait before a sheet is
     * picked.
     */
    private static int pendingSpookyTicks = -1;

    public static void register() {
        // Reruns AnimMngr.init on every resource reload, so the sheet list tracks the current
        // resources.
        ResourceManagerHelper.get(class_3264.field_14188)
                .registerReloadListener(new SimpleSynchronousResourceReloadListener() {
                    @Override
                    public class_2960 getFabricId() {
                        return class_2960.method_60655(
                                Constants.MOD_ID, "anim_mngr");
                    }

                    @Override
                    public void method_14491(class_3300 manager) {
                        AnimMngr.init();
                    }
                });

        HudRenderCallback.EVENT.register((graphics, tickDelta) -> {
            if (!AnimMngr.runGif) return;

            class_310 mc = class_310.method_1551();
            int screenW = mc.method_22683().method_4486();
            int screenH = mc.method_22683().method_4502();

            // Frame 23 gives col 3 and row 2, so the source region starts at u 3840, v 1440.
            int col = AnimMngr.curFrame % AnimMngr.COLUMNS;
            int row = AnimMngr.curFrame / AnimMngr.COLUMNS;

            // Full spritesheet size
            int sheetW = AnimMngr.COLUMNS * AnimMngr.FRAME_W;
            // The row count is the ceiling of totalFrames/COLUMNS: 25 frames give (25+9)/10 = 3
            // rows, so the height is 2160.
            int sheetH = AnimMngr.FRAME_H * (
                    (AnimMngr.totalFrames + AnimMngr.COLUMNS - 1) / AnimMngr.COLUMNS);

            // One frame-sized region of the sheet is stretched over the area from the origin to
            // screenW by screenH.
            graphics.method_25293(
                    AnimMngr.getCurSheetRL(),
                    0, 0,
                    screenW, screenH,
                    col * AnimMngr.FRAME_W,    // u -> pixel X in sheet
                    row * AnimMngr.FRAME_H,    // v -> pixel Y in sheet
                    AnimMngr.FRAME_W,          // u width
                    AnimMngr.FRAME_H,          // v height
                    sheetW,                    // sheet width
                    sheetH                     // sheet height
            );
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // After the countdown is set to 10, ten ticks bring it to 0, and on the eleventh tick
            // the sheet is picked and begins advancing in the same tick.
            if (pendingSpookyTicks > 0) {
                pendingSpookyTicks--;
            } else if (pendingSpookyTicks == 0) {
                pendingSpookyTicks = -1;
                AnimMngr.selectSpooky();
            }

            if (!AnimMngr.runGif) return;
            AnimMngr.tick++;
            // With SPEED_TPF 2, curFrame advances on every second tick.
            if (AnimMngr.tick >= AnimMngr.SPEED_TPF) {
                AnimMngr.tick = 0;
                AnimMngr.curFrame++;
                // Once the last frame has passed, the frame resets and playback stops instead of
                // looping.
                if (AnimMngr.curFrame >= AnimMngr.totalFrames) {
                    AnimMngr.curFrame = 0;
                    AnimMngr.runGif = false; //single loop
                }
            }
        });
    }

    public static void triggerPendingSpooky() {
        // Calling this again while a countdown is running restarts the wait at 10 ticks.
        pendingSpookyTicks = 10;
    }
}
