// Stand-in for Minecraft's HUD renderer: draws nothing and prints each draw.
package net.minecraft;

public class class_332 {
    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u,
            float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        System.out.printf("draw %s x %d y %d w %d h %d u %.0f v %.0f %dx%d of %dx%d%n", texture,
                x, y, width, height, u, v, regionWidth, regionHeight, textureWidth, textureHeight);
    }
}
