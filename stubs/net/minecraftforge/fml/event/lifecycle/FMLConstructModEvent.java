// Stand-in for the mod loader: a step of a mod's loading, posted on its event bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLConstructModEvent extends Event {
}
