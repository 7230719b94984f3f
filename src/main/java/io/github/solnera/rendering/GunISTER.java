/*
 * Draws a generic gun from models named after its registry name. Inventory slots and item frames
 * use the _item model. Every other view uses _handheld while GunBase.isCocked reports the gun as
 * cocked, and _handheld_empty otherwise. GunModelLoader adds these three names for each entry in
 * ModItems.GUNS_WITH_MODELS.
 */
package io.github.solnera.rendering;

import com.mojang.blaze3d.matrix.MatrixStack;

import io.github.solnera.items.weapons.GunBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

public class GunISTER extends ItemStackTileEntityRenderer {
   public void func_239207_a_(ItemStack gun, ItemCameraTransforms.TransformType ttype, MatrixStack mstack, IRenderTypeBuffer rbuffer, int light, int overlay) {
      if (ttype == ItemCameraTransforms.TransformType.GUI || ttype == ItemCameraTransforms.TransformType.FIXED) {
         // Model names are built on each call by adding a suffix to the registry name; for
         // example, a gun registered as mod:rifle is drawn in the GUI with
         // mod:rifle_item#inventory.
         Minecraft.func_71410_x().func_175599_af().func_229114_a_(Minecraft.func_71410_x().func_209506_al().func_174953_a(new ModelResourceLocation(gun.func_77973_b().getRegistryName() + "_item", "inventory")), gun, light, overlay, mstack, rbuffer.getBuffer(RenderType.func_228645_f_()));
      } else {
         // Only the handheld model goes through ForgeHooksClient.handleCameraTransforms, which
         // applies that model's transform for the current view to the matrix stack before drawing.
         Minecraft.func_71410_x().func_175599_af().func_229114_a_(ForgeHooksClient.handleCameraTransforms(mstack, getHandModel(gun), ttype, false), gun, light, overlay, mstack, rbuffer.getBuffer(RenderType.func_228645_f_()));
      }
   }

   private static IBakedModel getHandModel(ItemStack gun) {
      // A stack with no tag is drawn as empty without calling isCocked; the cast expects the item
      // to be a GunBase.
      return !gun.func_77942_o() || !((GunBase)gun.func_77973_b()).isCocked(gun) ? Minecraft.func_71410_x().func_209506_al().func_174953_a(new ModelResourceLocation(gun.func_77973_b().getRegistryName() + "_handheld_empty", "inventory")) : Minecraft.func_71410_x().func_209506_al().func_174953_a(new ModelResourceLocation(gun.func_77973_b().getRegistryName() + "_handheld", "inventory"));
   }
}
