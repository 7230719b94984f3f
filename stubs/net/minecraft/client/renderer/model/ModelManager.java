// Stand-in for the game: answers a model location with its baked model, or the missing model.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

public class ModelManager {
    public static final ModelResourceLocation MISSING = new ModelResourceLocation("builtin/missing", "missing");

    public IBakedModel func_174953_a(ModelResourceLocation location) {
        return getModel(location);
    }

    /** Only the special models registered with ModelLoader are baked here. */
    public IBakedModel getModel(ResourceLocation location) {
        ResourceLocation found = ModelLoader.isSpecialModel(location) ? location : MISSING;
        return () -> found;
    }
}
