// Stand-in for the game: a model's location, a resource location with a variant.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.getNamespace(), location.getPath());
        this.variant = variant;
    }

    public ModelResourceLocation(String location, String variant) {
        this(new ResourceLocation(location), variant);
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
