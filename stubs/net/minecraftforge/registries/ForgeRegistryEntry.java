// Stand-in for the mod loader: anything a registry holds, knowing the name it is registered under.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public void setRegistryName(ResourceLocation name) {
        this.registryName = name;
    }
}
