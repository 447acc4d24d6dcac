/*
 * Runs the mod through the stub game loop and checks four things: a trigger followed by ticks
 * plays one sheet frame by frame, the HUD stretches the current frame across the window, a failed
 * sheet list blocks playback, and the platform helper gives Fabric's answers. A graphics subclass
 * records the draws, and the animation state is read straight from AnimMngr's static fields.
 */
package dev.zenrifen.spooky;

import static org.junit.jupiter.api.Assertions.*;

import dev.zenrifen.spooky.platform.FabricPlatformHelper;
import dev.zenrifen.spooky.platform.Services;
import dev.zenrifen.spooky.spook.AnimMngr;
import dev.zenrifen.spooky.spook.ModEvents;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpookyTest {
    /**
     * Shared client singleton; one test swaps its resource manager, which every later reload
     * reads.
     */
    private static final class_310 CLIENT = class_310.method_1551();

    private final List<String> draws = new ArrayList<>();
    /**
     * Records each draw as one string instead of printing it; because JUnit makes a new instance
     * for each test, the list starts empty.
     */
    private final class_332 graphics = new class_332() {
        @Override
        public void method_25293(class_2960 texture, int x, int y, int width, int height, float u,
                float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
            draws.add(List.of(texture, x, y, width, height, u, v, regionWidth, regionHeight,
                    textureWidth, textureHeight).toString());
        }
    };

    @BeforeAll
    static void start() {
        Main.start();
    }

    @BeforeEach
    void reload() {
        Main.reload();
    }

    /**
     * Captures standard error while run executes; the finally restores the old stream even if run
     * throws, and in that case nothing is returned.
     */
    private static String logOf(Runnable run) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        try {
            run.run();
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            Main.tick(graphics);
        }
    }

    @Test
    void triggerPlaysOneShippedSheetFrameByFrameThenStops() {
        ModEvents.triggerPendingSpooky();
        ticks(5);
        // Nothing is drawn in the 15 ticks after the first trigger; the tick after them starts a
        // sheet at frame 0.
        ModEvents.triggerPendingSpooky();
        ticks(10);
        assertTrue(draws.isEmpty());
        ticks(1);
        assertTrue(List.of("skelton_peek", "skelton_wave").contains(AnimMngr.curSheet));
        assertTrue(CLIENT.method_1531().textures.containsKey(
                class_2960.method_60655("spooky", "skeltons/" + AnimMngr.curSheet + ".png")));
        assertEquals(0, AnimMngr.curFrame);
        ticks(1);
        assertEquals(1, AnimMngr.curFrame);
        int last = AnimMngr.totalFrames - 1;
        // For a 23-frame sheet, last is 22, and 43 ticks land on frame 22.
        ticks(2 * last - 1);
        assertEquals(last, AnimMngr.curFrame);
        ticks(1);
        assertFalse(AnimMngr.runGif);
        assertEquals(0, AnimMngr.curFrame);
        ticks(20);
        // One draw per running tick: 45 for 23 frames, and none after the stop.
        assertEquals(2 * last + 1, draws.size());
    }

    @Test
    void hudStretchesCurrentFrameOverWindowOnlyWhileRunning() {
        AnimMngr.curSheet = "skelton_peek";
        AnimMngr.totalFrames = 23;
        AnimMngr.curFrame = 22;
        AnimMngr.runGif = true;
        HudRenderCallback.EVENT.invoke(hud -> hud.onHudRender(graphics, 0));
        AnimMngr.runGif = false;
        HudRenderCallback.EVENT.invoke(hud -> hud.onHudRender(graphics, 0));
        // The 12800x2160 sheet is 10 by 3 frames of 1280x720, so frame 22 sits at column 2, row 2,
        // giving u 2560 and v 1440, stretched to the 854x480 window; the call made with runGif
        // false adds nothing.
        assertEquals(List.of("[spooky:skeltons/skelton_peek.png, 0, 0, 854, 480, 2560.0, 1440.0,"
                + " 1280, 720, 12800, 2160]"), draws);
    }

    @Test
    void unreadableSheetListIsLoggedAndStartsNothing() {
        CLIENT.resourceManager = new class_3300() {
            @Override
            public InputStream open(class_2960 id) throws IOException {
                throw new IOException("unreadable");
            }
        };
        String log = logOf(Main::reload);
        // Restored at once so the next test's reload reads real assets; no reload follows here, so
        // the trigger below still sees the failed load.
        CLIENT.resourceManager = new class_3300();
        assertTrue(log.contains("Skelsheet json failed to load"));
        ModEvents.triggerPendingSpooky();
        ticks(11);
        assertFalse(AnimMngr.runGif);
    }

    @Test
    void platformIsFabricAndKnowsTheModFromItsMetadata() {
        assertInstanceOf(FabricPlatformHelper.class, Services.PLATFORM);
        assertTrue(Services.PLATFORM.isModLoaded(Constants.MOD_ID));
        assertFalse(Services.PLATFORM.isModLoaded("assets/spooky"));
        assertTrue(logOf(CommonClass::init).contains("Happy Halloween"));
        // The stub loader rereads this property on each call; clearing it restores production for
        // later checks.
        System.setProperty("fabric.development", "true");
        assertEquals("development", Services.PLATFORM.getEnvironmentName());
        System.clearProperty("fabric.development");
        assertEquals("production", Services.PLATFORM.getEnvironmentName());
    }
}
