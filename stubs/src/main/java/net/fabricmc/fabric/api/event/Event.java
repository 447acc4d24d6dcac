// Stand-in for Fabric API's event: keeps its callbacks in order for the host to call.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Event<T> {
    private final List<T> callbacks = new ArrayList<>();

    public void register(T callback) {
        callbacks.add(callback);
    }

    public void invoke(Consumer<T> call) {
        callbacks.forEach(call);
    }
}
