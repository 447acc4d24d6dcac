// Stand-in for Minecraft's client: holds its resource manager, texture manager and window.
package net.minecraft;

public class class_310 {
    /**
     * Created eagerly, so it is never null, unlike Minecraft's before its client is built.
     */
    private static final class_310 INSTANCE = new class_310();

    public class_3300 resourceManager = new class_3300();
    public final class_1060 textureManager = new class_1060();
    public final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_1041 method_22683() {
        return window;
    }
}
