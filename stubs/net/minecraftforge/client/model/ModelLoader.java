// Stand-in for the mod loader: the models baked besides those of the items themselves.
package net.minecraftforge.client.model;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ModelLoader {
    private static final Set<ResourceLocation> SPECIAL_MODELS = new HashSet<>();

    public static void addSpecialModel(ResourceLocation location) {
        SPECIAL_MODELS.add(location);
    }

    public static boolean isSpecialModel(ResourceLocation location) {
        return SPECIAL_MODELS.contains(location);
    }
}
