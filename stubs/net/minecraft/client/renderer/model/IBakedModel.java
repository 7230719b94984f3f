// Stand-in for the game: a model ready to draw, known by the location it was baked from.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public interface IBakedModel {
    ResourceLocation getLocation();
}
