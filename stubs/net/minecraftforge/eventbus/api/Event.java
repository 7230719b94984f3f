// Stand-in for the mod loader: anything posted on an event bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
