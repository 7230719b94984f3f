// Stand-in for the mod loader: a registry of the game's things by name.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(V value);

    V getValue(ResourceLocation name);

    Collection<V> getValues();
}
