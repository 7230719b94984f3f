// Stand-in for the mod loader: applies a model's view transform; the stand-in draws nothing, so the model comes back as it is.
package net.minecraftforge.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;

public class ForgeHooksClient {
    public static IBakedModel handleCameraTransforms(MatrixStack matrix, IBakedModel model, ItemCameraTransforms.TransformType view, boolean leftHand) {
        return model;
    }
}
