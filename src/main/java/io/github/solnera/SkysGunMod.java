/*
 * Sets up the mod at load time: the constructor registers a server config spec and attaches four
 * handlers to the mod event bus, and each handler then runs at its own lifecycle stage. The
 * construct-stage handler registers the entity, item and sound registries. Client setup starts
 * GunModelLoader only on the client. Load completion calls ModItems.registerGunSounds after the
 * earlier stages have run. The two static methods let other classes write through this class's
 * single logger.
 */
package io.github.solnera;

import io.github.solnera.init.ModEntityTypes;
import io.github.solnera.init.ModItems;
import io.github.solnera.init.ModSounds;
import io.github.solnera.rendering.GunModelLoader;
import io.github.solnera.utils.SkysGunConfig;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod(SkysGunMod.MOD_ID)
public class SkysGunMod {
	//mod constants
	private static final Logger LOGGER = LogManager.getLogger();
	public static final String MOD_ID = "skywolfsgunmod";
	
	public SkysGunMod() {
		//Configs
		ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, SkysGunConfig.SERVER_CONFIG_SPEC);
		
		//Listeners
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::preInit);
		// addListener picks the event type from each method's parameter, so the order of these
		// lines does not set the order in which the handlers run.
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::finishSetup);
	}
	
	private void preInit(FMLConstructModEvent evt) {
		// All three registers take the same mod event bus, and this construct stage runs before
		// common setup, so they are attached before the later handlers run.
		ModEntityTypes.register(FMLJavaModLoadingContext.get().getModEventBus());
		ModItems.register(FMLJavaModLoadingContext.get().getModEventBus());
		ModSounds.register(FMLJavaModLoadingContext.get().getModEventBus());
		
		LOGGER.info("Registers registered for SkywolfsGunMod");
	}
	
	private void commonSetup(FMLCommonSetupEvent evt) {
		LOGGER.info("Initialized SkywolfsGunMod, happy hunting!");
	}
	
    private void doClientStuff(final FMLClientSetupEvent event) {
        // do something that can only be done on the client
    	DistExecutor.safeRunWhenOn(Dist.CLIENT, GunModelLoader::new);
    }
    
    private void finishSetup(FMLLoadCompleteEvent evt) {
    	// Runs at load completion, the last of the four stages, so the items registered in preInit
    	// already exist.
    	ModItems.registerGunSounds();
    }
    
    //Logging
    public static void logWarning(Object msg) {
    	// Static so that classes without their own logger can log under this mod's logger.
    	LOGGER.warn(msg);
    }
    
    public static void logInfo(Object msg) {
    	LOGGER.info(msg);
    }
}
