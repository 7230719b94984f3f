/*
 * Declares the gun sound events in a Forge deferred register under the "skywolfsgunmod" namespace.
 * Each entry builds its registry id and the location inside its SoundEvent from the same literal,
 * such as "guns.dry_fire". register attaches the register to the mod event bus; after the registry
 * event has fired, the handles resolve to the SoundEvent instances used for playback.
 */
package io.github.solnera.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSounds {

	/**
	 * The register prefixes each entry name with this namespace. If this literal and the one in a
	 * ResourceLocation below ever differ, that SoundEvent's own location will not match its
	 * registry name.
	 */
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "skywolfsgunmod");
	
	/**
	 * Each name is written twice, once as the register id and once inside the ResourceLocation,
	 * and both copies must be edited together. The dotted path is also the key a sounds.json entry
	 * in this namespace has to use for the event to play anything.
	 */
	public static final RegistryObject<SoundEvent> GUN_DRY_FIRE = SOUNDS.register("guns.dry_fire", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.dry_fire")));
	
	public static final RegistryObject<SoundEvent> SHOTGUN_FIRE = SOUNDS.register("guns.shotgun_fire", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.shotgun_fire")));
	
	public static final RegistryObject<SoundEvent> SHOTGUN_LOAD = SOUNDS.register("guns.shotgun_load", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.shotgun_load")));
	
	public static final RegistryObject<SoundEvent> SHOTGUN_COCK = SOUNDS.register("guns.shotgun_cock", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.shotgun_cock")));
	
	public static final RegistryObject<SoundEvent> RIFLE_FIRE = SOUNDS.register("guns.rifle_fire", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.rifle_fire")));
	
	public static final RegistryObject<SoundEvent> RIFLE_LOAD = SOUNDS.register("guns.rifle_load", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.rifle_load")));
	
	public static final RegistryObject<SoundEvent> RIFLE_BOLT_CYCLE = SOUNDS.register("guns.rifle_bolt_cycle", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.rifle_bolt_cycle")));
	
	public static final RegistryObject<SoundEvent> GARAND_PING = SOUNDS.register("guns.garand_ping", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.garand_ping")));
	
	public static final RegistryObject<SoundEvent> CYLINDER_SPEEN = SOUNDS.register("guns.cylinder_speen", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.cylinder_speen")));
	
	public static final RegistryObject<SoundEvent> REVOLVER_COCK = SOUNDS.register("guns.revolver_cock", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.revolver_cock")));

	public static final RegistryObject<SoundEvent> REVOLVER_FIRE = SOUNDS.register("guns.revolver_fire", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.revolver_fire")));
	
	public static final RegistryObject<SoundEvent> REVOLVER_FIRE_AND_COCK = SOUNDS.register("guns.revolver_fire_and_cock", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.revolver_fire_and_cock")));
	
	public static final RegistryObject<SoundEvent> REVOLVER_LOAD = SOUNDS.register("guns.revolver_load", 
			() -> new SoundEvent(new ResourceLocation("skywolfsgunmod", "guns.revolver_load")));
	
	/**
	 * Call once with the mod event bus before registry events fire. GUN_DRY_FIRE and the other
	 * handles have no SoundEvent until then.
	 */
	public static void register(IEventBus modEventBus) {
		SOUNDS.register(modEventBus);
	}
}
