// Stand-in for Minecraft's HUD renderer: draws nothing and prints each draw.
package net.minecraft;

public class class_332 {
    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u,
            float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        System.out.printf("draw %s at %d,%d size %dx%d from u %.0f v %.0f region %dx%d of %dx%d%n",
                texture, x, y, width, height, u, v, regionWidth, regionHeight, textureWidth,
                textureHeight);
    }
}
