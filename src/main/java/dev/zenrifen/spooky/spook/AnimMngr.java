/*
 * Loads a list of spritesheet animations from a JSON resource and holds the playback state that
 * the HUD and tick handlers in ModEvents read and change. init must run first to fill the name and
 * frame-count collections. selectSpooky then picks a sheet and restarts playback at frame 0, and
 * getCurSheetRL builds the texture identifier for the chosen sheet. All of this state is static
 * and shared, with no locking.
 */
package dev.zenrifen.spooky.spook;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.zenrifen.spooky.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1049;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5819;

public class AnimMngr {
    /**
     * Gates both drawing and frame advancing; the tick handler clears it after one pass through
     * the frames.
     */
    public static boolean runGif = false;
    public static String curSheet = "";
    public static int curFrame = 0;
    public static int tick = 0;
    public static int totalFrames = 0;

    /**
     * Ticks per frame, so a 25-frame sheet plays for 50 ticks.
     */
    public static final int SPEED_TPF = 2;
    /**
     * The sheet layout is assumed to be rows of 10 frames, each 1280x720 pixels; the PNGs must
     * match this grid.
     */
    public static final int COLUMNS = 10;
    public static final int FRAME_W = 1280;
    public static final int FRAME_H = 720;

    /**
     * Expects a "sheets" array whose entries carry a "name" and a "frames" count.
     */
    private static final class_2960 META =
            class_2960.method_60655(Constants.MOD_ID, "skeltons/skelsheets.json");

    private static final Map<String, Integer> sheetFrames = new HashMap<>();
    /**
     * Keeps load order and is used for selection; a duplicate name appears twice here but only
     * once in sheetFrames, with the later count.
     */
    private static final List<String> sheetNames = new ArrayList<>();

    public static void init() {
        // Clearing first stops a resource reload from stacking entries on top of the previous
        // load.
        sheetNames.clear();
        sheetFrames.clear();

        try (InputStream is = class_310.method_1551().method_1478().open(META)) {
            JsonObject json = JsonParser.parseReader(new InputStreamReader(is)).getAsJsonObject();
            JsonArray  sheets = json.getAsJsonArray("sheets");

            for (int i = 0; i < sheets.size(); i++) {
                JsonObject sheet = sheets.get(i).getAsJsonObject();
                String name = sheet.get("name").getAsString();
                int frames = sheet.get("frames").getAsInt();
                sheetFrames.put(name, frames);
                sheetNames.add(name);
            }

            // Each name maps to skeltons/<name>.png, the same path getCurSheetRL rebuilds later.
            for (String name : sheetNames) {
                class_2960 rl = class_2960.method_60655(
                        Constants.MOD_ID, "skeltons/" + name + ".png");
                class_310.method_1551().method_1531().method_4616(rl, new class_1049(rl));
            }

        } catch (IOException e) {
            Constants.LOG.error("ICA: Skelsheet json failed to load! *bone crackling noises*", e);
        }
    }

    public static void selectSpooky() {
        // If nothing has loaded, for example because the JSON could not be opened, playback does
        // not start.
        if (sheetNames.isEmpty()) return;

        // The index is drawn with the list size as its bound, so it always falls inside the list.
        String name = sheetNames.get(
                class_5819.method_43047().method_43048(sheetNames.size()));

        curSheet = name;
        totalFrames = sheetFrames.get(name);
        curFrame = 0;
        tick = 0;
        runGif = true;
    }

    public static class_2960 getCurSheetRL() {
        return class_2960.method_60655(
                Constants.MOD_ID, "skeltons/" + curSheet + ".png");
    }
}
