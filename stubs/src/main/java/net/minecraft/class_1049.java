// Stand-in for Minecraft's texture loaded from a resource.
package net.minecraft;

public record class_1049(class_2960 id) {
}
