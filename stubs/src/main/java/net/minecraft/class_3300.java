// Stand-in for Minecraft's resource manager: reads assets from the class path.
package net.minecraft;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class class_3300 {
    public InputStream open(class_2960 id) throws IOException {
        InputStream is = class_3300.class.getResourceAsStream(
                "/assets/" + id.namespace() + "/" + id.path());
        if (is == null) throw new FileNotFoundException(id.toString());
        return is;
    }
}
