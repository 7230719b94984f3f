/*
 * Checks which model the guns' special item renderer picks in each view. The render command runs
 * it, and the model name is read from the output after " with model "; model fails the test if
 * anything in the output is reported missing.
 */
package io.github.solnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import io.github.solnera.init.ModEntityTypes;
import io.github.solnera.init.ModItems;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

import org.junit.jupiter.api.Test;

class RenderTest extends GameTest {
	private String model(String view) {
		String drawn = run("render " + view);
		assertFalse(drawn.contains("missing"), drawn);
		// 12 is the length of " with model ", so the substring starts at the model name itself.
		return drawn.substring(drawn.indexOf(" with model ") + 12).trim();
	}

	@Test
	void eachGunIsDrawnWithTheModelItsStateCallsFor() {
		assertNotNull(RenderingRegistry.getFactory(ModEntityTypes.PELLET_ENTITY.get()));
		for (ResourceLocation gun : ModItems.GUNS_WITH_MODELS) {
			// Emptying slot 0 first makes give put each gun into slot 0, the slot that is held.
			game.player.field_71071_by.field_70462_a.set(0, ItemStack.EMPTY);
			run("give " + gun);
			assertEquals(gun + "_item#inventory", model("gui"));
			assertEquals(gun + "_item#inventory", model("fixed"));
			// With no tags, the hand views use the _handheld_empty model, while gui and fixed use
			// _item. Once gun_chamber and gun_magazine are set to b, a hand view uses _handheld.
			assertEquals(gun + "_handheld_empty#inventory", model("first_person_right_hand"));
			held().func_77978_p().func_74778_a("gun_chamber", "b");
			held().func_77978_p().func_74778_a("gun_magazine", "b");
			assertEquals(gun + "_handheld#inventory", model("third_person_right_hand"));
		}
	}

	@Test
	void theFlareGunIsDrawnWithTheModelItsChamberCallsFor() {
		run("give sturmpistole");
		assertEquals("skywolfsgunmod:sturmpistole_neutral#inventory", model("gui"));
		assertEquals("skywolfsgunmod:sturmpistole_neutral_handheld_empty#inventory", model("ground"));
		// Maps chamber letter to model name: G gives loaded_big, g gives loaded_small and x gives
		// neutral, each with a _handheld form in the hand views.
		String[][] views = {{"G", "loaded_big"}, {"g", "loaded_small"}, {"x", "neutral"}};
		for (String[] chamber : views) {
			held().func_77978_p().func_74778_a("gun_chamber", chamber[0]);
			assertEquals("skywolfsgunmod:sturmpistole_" + chamber[1] + "#inventory", model("fixed"));
			assertEquals("skywolfsgunmod:sturmpistole_" + chamber[1] + "_handheld#inventory", model("first_person_left_hand"));
		}
	}
}
