/*
 * Draws the flare pistol by picking one of seven baked models, chosen by the view and the
 * gun_chamber code on the stack. Inventory slots and item frames use the item models, and every
 * other view uses the handheld ones. Within each set, the code G or g selects the big or small
 * loaded model. loadModels registers the models through ModelLoader.addSpecialModel and is called
 * by GunModelLoader during client setup, and the getters later look the models up by the same
 * ResourceLocation constants.
 */
package io.github.solnera.rendering;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

public class FlareGunISTER extends ItemStackTileEntityRenderer {
   /**
    * Each constant is used both to register its model in loadModels and to fetch it in the
    * getters, which keeps the two sides on the same name.
    */
   public static final ResourceLocation neutralModel = new ModelResourceLocation(new ResourceLocation("skywolfsgunmod", "sturmpistole_neutral"), "inventory");
   public static final ResourceLocation loadedSmallModel = new ModelResourceLocation(new ResourceLocation("skywolfsgunmod", "sturmpistole_loaded_small"), "inventory");
   public static final ResourceLocation loadedBigModel = new ModelResourceLocation(new ResourceLocation("skywolfsgunmod", "sturmpistole_loaded_big"), "inventory");
   public static final ResourceLocation neutralModelHand = new ModelResourceLocation(new ResourceLocation("skywolfsgunmod", "sturmpistole_neutral_handheld"), "inventory");
   public static final ResourceLocation neutralModelHandEmpty = new ModelResourceLocation(new ResourceLocation("skywolfsgunmod", "sturmpistole_neutral_handheld_empty"), "inventory");
   public static final ResourceLocation loadedSmallModelHand = new ModelResourceLocation(new ResourceLocation("skywolfsgunmod", "sturmpistole_loaded_small_handheld"), "inventory");
   public static final ResourceLocation loadedBigModelHand = new ModelResourceLocation(new ResourceLocation("skywolfsgunmod", "sturmpistole_loaded_big_handheld"), "inventory");

   /**
    * The push at the start and the pop at the end keep any change the item renderer makes to the
    * matrix stack from carrying over to whatever is drawn after the gun.
    */
   public void func_239207_a_(ItemStack flaregun, ItemCameraTransforms.TransformType ttype, MatrixStack mstack, IRenderTypeBuffer rbuffer, int light, int overlay) {
      mstack.func_227860_a_();
      // GUI and FIXED get the item models; any other view gets the handheld ones.
      if (ttype != ItemCameraTransforms.TransformType.GUI && ttype != ItemCameraTransforms.TransformType.FIXED) {
         Minecraft.func_71410_x().func_175599_af().func_229114_a_(getHandModel(flaregun), flaregun, light, overlay, mstack, rbuffer.getBuffer(RenderType.func_228645_f_()));
      } else {
         Minecraft.func_71410_x().func_175599_af().func_229114_a_(getItemModel(flaregun), flaregun, light, overlay, mstack, rbuffer.getBuffer(RenderType.func_228645_f_()));
      }

      mstack.func_227865_b_();
   }

   private static IBakedModel getItemModel(ItemStack flaregun) {
      // A stack without a tag skips the chamber checks and gets the neutral model, and so does any
      // chamber code other than G and g, including shotgun codes and the casing x.
      if (flaregun.func_77942_o()) {
         if (flaregun.func_77978_p().func_74779_i("gun_chamber").equals("G")) {
            return Minecraft.func_71410_x().func_209506_al().getModel(loadedBigModel);
         }

         if (flaregun.func_77978_p().func_74779_i("gun_chamber").equals("g")) {
            return Minecraft.func_71410_x().func_209506_al().getModel(loadedSmallModel);
         }
      }

      return Minecraft.func_71410_x().func_209506_al().getModel(neutralModel);
   }

   private static IBakedModel getHandModel(ItemStack flaregun) {
      // The handheld set has one more case than the item set: a chamber holding any other code,
      // such as b or x, gets the neutral handheld model. An empty chamber or a missing tag falls
      // through to the empty model, so right after a cock clears the chamber the gun is drawn with
      // that one.
      if (flaregun.func_77942_o()) {
         if (flaregun.func_77978_p().func_74779_i("gun_chamber").equals("G")) {
            return Minecraft.func_71410_x().func_209506_al().getModel(loadedBigModelHand);
         }

         if (flaregun.func_77978_p().func_74779_i("gun_chamber").equals("g")) {
            return Minecraft.func_71410_x().func_209506_al().getModel(loadedSmallModelHand);
         }

         if (flaregun.func_77978_p().func_74779_i("gun_chamber").length() > 0) {
            return Minecraft.func_71410_x().func_209506_al().getModel(neutralModelHand);
         }
      }

      return Minecraft.func_71410_x().func_209506_al().getModel(neutralModelHandEmpty);
   }

   /**
    * The getters look up only the seven paths listed here, so each model they return must be added
    * before models are baked.
    */
   public static void loadModels() {
      ModelLoader.addSpecialModel(neutralModel);
      ModelLoader.addSpecialModel(neutralModelHand);
      ModelLoader.addSpecialModel(neutralModelHandEmpty);
      ModelLoader.addSpecialModel(loadedSmallModel);
      ModelLoader.addSpecialModel(loadedSmallModelHand);
      ModelLoader.addSpecialModel(loadedBigModel);
      ModelLoader.addSpecialModel(loadedBigModelHand);
   }
}
