/*
 * Declares every item of the mod in a Forge deferred item register: fifteen guns that all share
 * the GunISTER renderer, the casings and loaded ammunition for the shotgun, rifle and pistol
 * families, flare grenades, pellets, and plain crafting parts. Each entry is only a supplier, so
 * no item object exists until register has hooked ITEMS to the mod event bus and the item registry
 * event has run. buildGunsWithModels fills the shared GUNS_WITH_MODELS list from the *_KEY string
 * constants alone. registerGunSounds resolves the gun handles, so it can only run after item
 * registration.
 */
package io.github.solnera.init;

import io.github.solnera.items.ammo.FlareGrenadeItem;
import io.github.solnera.items.ammo.PelletItem;
import io.github.solnera.items.ammo.PistolAmmoItem;
import io.github.solnera.items.ammo.PistolCasingItem;
import io.github.solnera.items.ammo.RifleAmmoItem;
import io.github.solnera.items.ammo.RifleCasingItem;
import io.github.solnera.items.ammo.ShotgunAmmoItem;
import io.github.solnera.items.ammo.ShotgunCasingItem;
import io.github.solnera.items.weapons.GunBase;
import io.github.solnera.items.weapons.pistols.MauserPistol;
import io.github.solnera.items.weapons.pistols.Model3Revolver;
import io.github.solnera.items.weapons.pistols.NagantRevolver;
import io.github.solnera.items.weapons.pistols.VolcanicPistol;
import io.github.solnera.items.weapons.rifles.ColtRevolvingRifle;
import io.github.solnera.items.weapons.rifles.GarandRifle;
import io.github.solnera.items.weapons.rifles.MosinRifle;
import io.github.solnera.items.weapons.rifles.Springfield1888Rifle;
import io.github.solnera.items.weapons.rifles.WinchesterRifle;
import io.github.solnera.items.weapons.shotguns.ColtRevolvingShotgun;
import io.github.solnera.items.weapons.shotguns.IthacaAutoShotgun;
import io.github.solnera.items.weapons.shotguns.SjogrenShotgun;
import io.github.solnera.items.weapons.shotguns.SturmPistole;
import io.github.solnera.items.weapons.shotguns.WinchesterShotgun;
import io.github.solnera.rendering.GunISTER;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
	/**
	 * Every entry below is added to this register in declaration order during static
	 * initialization of the class. The namespace literal is repeated in buildGunsWithModels, so
	 * the two must agree for those locations to name these items.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "skywolfsgunmod");
	/**
	 * Starts empty and is only filled by buildGunsWithModels. It is a plain ArrayList with no
	 * duplicate check, so calling that method twice adds every location twice.
	 */
	public static final ArrayList<ResourceLocation> GUNS_WITH_MODELS = new ArrayList<ResourceLocation>();
	
	/**
	 * Each *_KEY constant repeats the literal id passed to register on the next line.
	 * buildGunsWithModels builds its locations from the constants, so a key and its register
	 * string have to be changed together.
	 */
	public static final String SJOGREN_KEY = "sjogren";
	/**
	 * The outer lambda in setISTER returns the GunISTER constructor reference, so the renderer is
	 * only created when Forge asks for it. Every gun below passes this same renderer class. The
	 * gun entries differ only in their class and the number given to func_200918_c.
	 */
	public static final RegistryObject<Item> SJOGREN = ITEMS.register("sjogren", 
			() -> new SjogrenShotgun(new Item.Properties().func_200918_c(5).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));

	public static final String WINCHESTER_SHOTGUN_KEY = "winchester_shotgun";
	public static final RegistryObject<Item> WINCHESTER_SHOTGUN = ITEMS.register("winchester_shotgun", 
			() -> new WinchesterShotgun(new Item.Properties().func_200918_c(5).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));
	
	public static final String STURMPISTOLE_KEY = "sturmpistole";
	/**
	 * STURMPISTOLE gets its sounds in registerGunSounds, but buildGunsWithModels does not add
	 * STURMPISTOLE_KEY to GUNS_WITH_MODELS.
	 */
	public static final RegistryObject<Item> STURMPISTOLE = ITEMS.register("sturmpistole", 
			() -> new SturmPistole(new Item.Properties().func_200918_c(1).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));
	
	/**
	 * The id is "ithaca_auto_burglar", not the field name. Saved items and the model locations
	 * built from the keys use this string, so renaming the field is harmless but editing the
	 * string changes the item's id.
	 */
	public static final String ITHACA_AUTO_KEY = "ithaca_auto_burglar";
	public static final RegistryObject<Item> ITHACA_AUTO = ITEMS.register("ithaca_auto_burglar", 
			() -> new IthacaAutoShotgun(new Item.Properties().func_200918_c(1).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));
	
	public static final String COLT_SHOTGUN_KEY = "model_1839_shotgun";
	public static final RegistryObject<Item> COLT_SHOTGUN = ITEMS.register("model_1839_shotgun", 
			() -> new ColtRevolvingShotgun(new Item.Properties().func_200918_c(3).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));
	
	public static final String GARAND_KEY = "garand";
	public static final RegistryObject<Item> GARAND = ITEMS.register("garand", 
			() -> new GarandRifle(new Item.Properties().func_200918_c(7).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));
	
	public static final String WINCHESTER_RIFLE_KEY = "winchester_rifle";
	public static final RegistryObject<Item> WINCHESTER_RIFLE = ITEMS.register("winchester_rifle", 
			() -> new WinchesterRifle(new Item.Properties().func_200918_c(5).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));

	public static final String MOSIN_KEY = "mosin";
	public static final RegistryObject<Item> MOSIN = ITEMS.register("mosin", 
			() -> new MosinRifle(new Item.Properties().func_200918_c(5).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));
	
	public static final String SPRINGFIELD_KEY = "springfield_1888";
	public static final RegistryObject<Item> SPRINGFIELD = ITEMS.register("springfield_1888", 
			() -> new Springfield1888Rifle(new Item.Properties().func_200918_c(1).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));
	
	public static final String COLT_RIFLE_KEY = "model_1839_rifle";
	public static final RegistryObject<Item> COLT_RIFLE = ITEMS.register("model_1839_rifle", 
			() -> new ColtRevolvingRifle(new Item.Properties().func_200918_c(3).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));
	
	public static final String NAGANT_KEY = "nagant";
	public static final RegistryObject<Item> NAGANT = ITEMS.register("nagant", 
			() -> new NagantRevolver(new Item.Properties().func_200918_c(6).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));
	
	public static final String MODEL3_KEY = "model3";
	public static final RegistryObject<Item> MODEL3 = ITEMS.register("model3", 
			() -> new Model3Revolver(new Item.Properties().func_200918_c(5).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));
	
	public static final String VOLCANIC_KEY = "volcanic";
	public static final RegistryObject<Item> VOLCANIC = ITEMS.register("volcanic", 
			() -> new VolcanicPistol(new Item.Properties().func_200918_c(8).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new)));

	/**
	 * MAUSER_PISTOL and MAUSER_CARABINE are two separate registered items built from the same
	 * MauserPistol class. They are told apart only by the final boolean: true here, false for the
	 * carabine.
	 */
	public static final String MAUSER_PISTOL_KEY = "mauser_pistol";
	public static final RegistryObject<Item> MAUSER_PISTOL = ITEMS.register("mauser_pistol", 
			() -> new MauserPistol(new Item.Properties().func_200918_c(9).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new), true));

	public static final String MAUSER_CARABINE_KEY = "mauser_carabine";
	public static final RegistryObject<Item> MAUSER_CARABINE = ITEMS.register("mauser_carabine", 
			() -> new MauserPistol(new Item.Properties().func_200918_c(9).func_200916_a(ItemGroup.field_78037_j).setISTER(() -> GunISTER::new), false));

	//ammo types
	public static final RegistryObject<Item> SHOTGUN_CASING = ITEMS.register("shotgun_casing", 
			() -> new ShotgunCasingItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));

	/**
	 * Each loaded round takes a one-letter code as its last argument. Within ShotgunAmmoItem the
	 * five codes "b", "i", "e", "s" and "f" are all distinct, so a new shotgun variant needs a
	 * letter not yet used in this class.
	 */
	public static final RegistryObject<Item> SHOTGUN_AMMO_BUCK = ITEMS.register("shotgun_ammo_buck", 
			() -> new ShotgunAmmoItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "b"));
	
	public static final RegistryObject<Item> SHOTGUN_AMMO_DB = ITEMS.register("shotgun_ammo_db", 
			() -> new ShotgunAmmoItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "i"));
	
	public static final RegistryObject<Item> SHOTGUN_AMMO_HE = ITEMS.register("shotgun_ammo_he", 
			() -> new ShotgunAmmoItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "e"));
	
	public static final RegistryObject<Item> SHOTGUN_AMMO_SLUG = ITEMS.register("shotgun_ammo_slug", 
			() -> new ShotgunAmmoItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "s"));
	
	public static final RegistryObject<Item> SHOTGUN_AMMO_FLARE = ITEMS.register("shotgun_ammo_flare", 
			() -> new ShotgunAmmoItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "f"));
	
	/**
	 * The small and big flare items differ only in the case of their code, "g" versus "G". The two
	 * codes stay distinct only as long as they are compared case-sensitively.
	 */
	public static final RegistryObject<Item> FLARE_AMMO_SMALL = ITEMS.register("flare_grenade_small", 
			() -> new FlareGrenadeItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "g"));
	
	public static final RegistryObject<Item> FLARE_AMMO_BIG = ITEMS.register("flare_grenade_big", 
			() -> new FlareGrenadeItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "G"));
	
	/**
	 * Each cartridge family has exactly one casing item, built from Item.Properties alone with no
	 * code argument, declared just before that family's loaded variants.
	 */
	public static final RegistryObject<Item> RIFLE_CASING = ITEMS.register("rifle_casing", 
			() -> new RifleCasingItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
	
	/**
	 * The rifle codes "b", "i" and "e" reuse letters from the shotgun codes, and the pistol
	 * entries reuse "b" and "i" again. A code therefore identifies a variant only together with
	 * its item class.
	 */
	public static final RegistryObject<Item> RIFLE_AMMO_BULLET = ITEMS.register("rifle_ammo_bullet", 
			() -> new RifleAmmoItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "b"));
	
	public static final RegistryObject<Item> RIFLE_AMMO_INCENDIARY = ITEMS.register("rifle_ammo_incendiary", 
			() -> new RifleAmmoItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "i"));
	
	public static final RegistryObject<Item> RIFLE_AMMO_EXPLOSIVE = ITEMS.register("rifle_ammo_explosive", 
			() -> new RifleAmmoItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "e"));
	
	public static final RegistryObject<Item> PISTOL_CASING = ITEMS.register("pistol_casing", 
			() -> new PistolCasingItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
	
	public static final RegistryObject<Item> PISTOL_AMMO_BULLET = ITEMS.register("pistol_ammo_bullet", 
			() -> new PistolAmmoItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "b"));
	
	public static final RegistryObject<Item> PISTOL_AMMO_INCENDIARY = ITEMS.register("pistol_ammo_incendiary", 
			() -> new PistolAmmoItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), "i"));
	
	//misc ammo parts
	public static final RegistryObject<Item> PELLET = ITEMS.register("pellet", 
			() -> new PelletItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), PelletItem.PelletTypes.NORMAL));
	/**
	 * Pellet items take a PelletItem.PelletTypes value instead of a letter code. PELLET,
	 * PELLET_FIRE and PELLET_BOOM use the two-argument form.
	 */
	public static final RegistryObject<Item> PELLET_FIRE = ITEMS.register("pellet_fire", 
			() -> new PelletItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), PelletItem.PelletTypes.FIRE));
	
	public static final RegistryObject<Item> PELLET_BOOM = ITEMS.register("pellet_boom", 
			() -> new PelletItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), PelletItem.PelletTypes.BOOM));
	
	/**
	 * The bundle items reuse PelletItem with an extra true argument. Only NORMAL and FIRE get a
	 * bundle entry here; there is none for BOOM.
	 */
	public static final RegistryObject<Item> PELLET_BUNDLE = ITEMS.register("pellet_bundle", 
			() -> new PelletItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), PelletItem.PelletTypes.NORMAL, true));
	public static final RegistryObject<Item> PELLET_FIRE_BUNDLE = ITEMS.register("pellet_fire_bundle", 
			() -> new PelletItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j), PelletItem.PelletTypes.FIRE, true));
	
	//gun parts
	public static final RegistryObject<Item> SMALL_GUN_BARREL = ITEMS.register("small_gun_barrel", 
			() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
	
	/**
	 * The gun parts are plain Item instances with no subclass behaviour. They are placed in
	 * ItemGroup.field_78026_f, whereas the guns and ammunition above use ItemGroup.field_78037_j.
	 */
	public static final RegistryObject<Item> BIG_GUN_BARREL = ITEMS.register("big_gun_barrel", 
			() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
	
	public static final RegistryObject<Item> REVOLVER_CYLINDER = ITEMS.register("revolver_cylinder", 
			() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
	
	public static final RegistryObject<Item> INTEGRAL_MAGAZINE = ITEMS.register("integral_magazine", 
			() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
	
	public static final RegistryObject<Item> LEVER_ACTION_RECIEVER = ITEMS.register("lever_action_reciever", 
			() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
	
	public static final RegistryObject<Item> BOLT_ACTION_RECIEVER = ITEMS.register("bolt_action_reciever", 
			() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
	
	public static final RegistryObject<Item> SEMIAUTO_RECIEVER = ITEMS.register("semiauto_reciever", 
			() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
	
	public static final RegistryObject<Item> GUN_STOCK = ITEMS.register("gun_stock", 
			() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
	
	/**
	 * Must be called once with the mod event bus before the registry events fire. Until then none
	 * of the suppliers above has run, and every RegistryObject in this class is unresolved.
	 */
	public static void register(IEventBus modEventBus) {
		ITEMS.register(modEventBus);
	}
	
	/**
	 * Adds one location in the "skywolfsgunmod" namespace per listed key, fourteen in all, grouped
	 * as shotguns, rifles, then pistols. It reads only string constants, so it does not depend on
	 * the items being registered yet.
	 */
	public static void buildGunsWithModels() {
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", SJOGREN_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", WINCHESTER_SHOTGUN_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", ITHACA_AUTO_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", COLT_SHOTGUN_KEY));
		
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", GARAND_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", WINCHESTER_RIFLE_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", MOSIN_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", SPRINGFIELD_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", COLT_RIFLE_KEY));
		
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", NAGANT_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", MODEL3_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", VOLCANIC_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", MAUSER_PISTOL_KEY));
		GUNS_WITH_MODELS.add(new ResourceLocation("skywolfsgunmod", MAUSER_CARABINE_KEY));
	}
	
	/**
	 * Calls get() on all fifteen gun handles, in declaration order, so it only works once ITEMS
	 * has been populated. Each cast to GunBase throws ClassCastException if that entry's item is
	 * not a GunBase. Unlike buildGunsWithModels, this list includes STURMPISTOLE.
	 */
	public static void registerGunSounds() {
		((GunBase) SJOGREN.get()).registerSounds();
		((GunBase) WINCHESTER_SHOTGUN.get()).registerSounds();
		((GunBase) STURMPISTOLE.get()).registerSounds();
		((GunBase) ITHACA_AUTO.get()).registerSounds();
		((GunBase) COLT_SHOTGUN.get()).registerSounds();
		
		((GunBase) GARAND.get()).registerSounds();
		((GunBase) WINCHESTER_RIFLE.get()).registerSounds();
		((GunBase) MOSIN.get()).registerSounds();
		((GunBase) SPRINGFIELD.get()).registerSounds();
		((GunBase) COLT_RIFLE.get()).registerSounds();
		
		((GunBase) NAGANT.get()).registerSounds();
		((GunBase) MODEL3.get()).registerSounds();
		((GunBase) VOLCANIC.get()).registerSounds();	
		((GunBase) MAUSER_PISTOL.get()).registerSounds();
		((GunBase) MAUSER_CARABINE.get()).registerSounds();	
	}
}
