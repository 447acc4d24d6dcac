// Stand-in for Minecraft's resource type: field_14188 is the client's resources.
package net.minecraft;

public enum class_3264 {
    field_14188
}
