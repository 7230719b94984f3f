// Stand-in for the game: an item's special renderer.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

/**
 * Draws nothing in this stub, while the game's renderer draws built-in items such as shields and
 * chests.
 */
public class ItemStackTileEntityRenderer {
    public void func_239207_a_(ItemStack stack, ItemCameraTransforms.TransformType view, MatrixStack matrix, IRenderTypeBuffer buffer, int light, int overlay) {
    }
}
