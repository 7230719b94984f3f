package io.github.solnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.solnera.init.ModEntityTypes;
import io.github.solnera.init.ModItems;
import io.github.solnera.items.ammo.PelletItem;
import io.github.solnera.items.weapons.GunBase;

import java.lang.reflect.Field;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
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
		assertEquals(15, guns);
	}

	@Test
	void aRegistryObjectIsEmptyUntilItsRegistryEvent() {
		DeferredRegister<Item> items = DeferredRegister.create(ForgeRegistries.ITEMS, "skywolfsgunmod");
		RegistryObject<Item> pellet = items.register("late_pellet", () -> new PelletItem(new Item.Properties(), PelletItem.PelletTypes.NORMAL));
		EventBus bus = new EventBus();
		items.register(bus);
		assertThrows(NullPointerException.class, pellet::get);

		bus.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
		assertThrows(NullPointerException.class, pellet::get);
		bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		assertTrue(pellet.get() instanceof PelletItem);
		assertEquals("skywolfsgunmod:late_pellet", pellet.get().getRegistryName().toString());
	}
}
