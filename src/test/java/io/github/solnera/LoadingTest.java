/*
 * Checks that loading the mod, done by GameTest's start, filled the item, sound and entity
 * registries with the expected counts and ids, and that every gun item has its three sound fields
 * set.
 */
package io.github.solnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.github.solnera.init.ModEntityTypes;
import io.github.solnera.init.ModItems;
import io.github.solnera.items.weapons.GunBase;

import java.lang.reflect.Field;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
	@Test
	void loadingFillsTheRegistersAndAssignsGunSounds() throws Exception {
		assertEquals(43, ForgeRegistries.ITEMS.getValues().size());
		assertEquals(13, ForgeRegistries.SOUND_EVENTS.getValues().size());
		assertEquals(1, ForgeRegistries.ENTITIES.getValues().size());
		assertSame(ModEntityTypes.PELLET_ENTITY.get(), ForgeRegistries.ENTITIES.getValue(new ResourceLocation("skywolfsgunmod", "entity_pellet")));
		assertSame(ModItems.MAUSER_CARABINE.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("skywolfsgunmod", "mauser_carabine")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("skywolfsgunmod", "guns.garand_ping")));

		// The three sound fields are private on GunBase, so they are read by reflection with
		// setAccessible. A null in any of them fails with the gun's registry name and the field's
		// name.
		Field[] sounds = {GunBase.class.getDeclaredField("SHOOT_SOUND"), GunBase.class.getDeclaredField("LOAD_SOUND"), GunBase.class.getDeclaredField("COCK_SOUND")};
		int guns = 0;
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			if (item instanceof GunBase) {
				guns++;
				for (Field sound : sounds) {
					sound.setAccessible(true);
					assertNotNull(sound.get(item), item.getRegistryName() + " " + sound.getName());
				}
			}
		}
		// Counting the GunBase items also makes the test fail if the loop found no guns and so
		// checked nothing.
		assertEquals(15, guns);
	}
}
