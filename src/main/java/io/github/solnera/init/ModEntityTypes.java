/*
 * Creates the mod's entity types through a Forge deferred register under the "skywolfsgunmod"
 * namespace, with the pellet entity type as its only entry. The builder supplier runs only after
 * register has attached the register to the mod event bus and the registry event has fired.
 */
package io.github.solnera.init;

import io.github.solnera.entities.PelletEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntityTypes {

	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "skywolfsgunmod");
	
	public static final RegistryObject<EntityType<PelletEntity>> PELLET_ENTITY = ENTITIES.register("entity_pellet", 
			() -> EntityType.Builder.<PelletEntity>func_220322_a(PelletEntity::new, EntityClassification.MISC)
										.func_220321_a(0.05F, 0.05F)
										.func_233606_a_(4)
										.func_233608_b_(20)
										.func_206830_a("entity_pellet"));
	
	/**
	 * Must be called once, before registry events fire; until then PELLET_ENTITY.get() has no
	 * entity type to return.
	 */
	public static void register(IEventBus modEventBus) {
		ENTITIES.register(modEventBus);
	}
}
