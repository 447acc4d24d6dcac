// Stand-in for Minecraft's texture manager: keeps each texture under its id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    public final Map<class_2960, class_1049> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1049 texture) {
        textures.put(id, texture);
    }
}
