/*
 * Client-side setup run through DistExecutor: it gives pellet entities a sprite renderer and
 * registers with ModelLoader every extra gun model that the two item renderers look up by name.
 */
package io.github.solnera.rendering;

import io.github.solnera.SkysGunMod;
import io.github.solnera.init.ModEntityTypes;
import io.github.solnera.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class GunModelLoader implements DistExecutor.SafeRunnable {
   public void run() {
      RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PELLET_ENTITY.get(), (renderManager) -> {
         return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
      });
      FlareGunISTER.loadModels();
      // This runs before the loop below reads ModItems.GUNS_WITH_MODELS.
      ModItems.buildGunsWithModels();

      for (ResourceLocation gun : ModItems.GUNS_WITH_MODELS) {
         // These three suffixes must match the names GunISTER builds; a name GunISTER looks up
         // that is not added here has no model registered under it.
         ModelLoader.addSpecialModel(new ModelResourceLocation(gun + "_item", "inventory"));
         ModelLoader.addSpecialModel(new ModelResourceLocation(gun + "_handheld", "inventory"));
         ModelLoader.addSpecialModel(new ModelResourceLocation(gun + "_handheld_empty", "inventory"));
      }

      SkysGunMod.logInfo("Client initialized for SkywolfsGunMod");
   }
}
