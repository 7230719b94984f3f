// Stand-in for the mod loader: a bus that hands each posted event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The event type is read off the listener itself. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Adds the static SubscribeEvent methods of a class. */
    void register(Class<?> subscriber);

    void post(Event event);
}
