/*
 * Defines the mod's server-side Forge settings (two fire-placement chances, whether explosives
 * break blocks, and a player damage multiplier) and copies them into plain static fields. The
 * static initializer splits the built result into the spec and the holder of typed values. When
 * Forge sends a config event on the mod bus for this spec, bakeConfig reads each value, stores it
 * in a static field and logs it, so other code reads those fields rather than the spec.
 */
package io.github.solnera.utils;

import io.github.solnera.SkysGunMod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "skywolfsgunmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkysGunConfig {
    /**
     * configure runs the ServerConfig constructor on a fresh builder and then builds the spec: the
     * left side is the value holder, the right side the spec. This field is declared before the
     * static block, so it is set before that block reads it.
     */
    private static final Pair<ServerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ServerConfig::new);
    public static final ForgeConfigSpec SERVER_CONFIG_SPEC;
    public static final ServerConfig SERVER_CONFIG;

    public static class ServerConfig {
        public final ForgeConfigSpec.IntValue gunPlaceFireChance;
        public final ForgeConfigSpec.IntValue shotgunPlaceFireChance;
        public final ForgeConfigSpec.BooleanValue gunExplosionBreakBlocks;
        public final ForgeConfigSpec.DoubleValue gunPlayerDamageMultiplier;

        public ServerConfig(ForgeConfigSpec.Builder builder) {
            builder.push("Arson");
            shotgunPlaceFireChance = builder
                    .comment("A percentage chance that dragon's breath ammo will place fire (0 to deactivate) [DEFAULT: 10]")
                    .translation("skywolfsgunmod.config.shotgunPlaceFireChance")
                    .defineInRange("shotgunPlaceFire", 10, 0, 100);
            gunPlaceFireChance = builder
                    .comment("A percentage chance that incendiary ammo will place fire (0 to deactivate) [DEFAULT: 60]")
                    .translation("skywolfsgunmod.config.gunPlaceFireChance")
                    .defineInRange("gunPlaceFire", 60, 0, 100);
            // Popping closes the Arson section, so the General entries are not nested inside it.
            builder.pop();
            builder.push("General");
            gunExplosionBreakBlocks = builder
                    .comment("If True, explosives will break blocks [DEFAULT: False]")
                    .translation("skywolfsgunmod.config.gunExplosionBreakBlocks")
                    .define("gunExplosionBreakBlocks", false);
            // The lower bound Float.MIN_VALUE is the smallest positive float, so zero and negative
            // multipliers are rejected. The upper bound Float.MAX_VALUE keeps the later floatValue
            // conversion finite.
            gunPlayerDamageMultiplier = builder
                    .comment("A decimal value to multiply the damage a direct hit from a normal pellet does to a player [DEFAULT: 0.5]")
                    .translation("skywolfsgunmod.config.gunPlayerDamageMultiplier")
                    .defineInRange("gunPlayerDamageMultiplier", 0.5D, Float.MIN_VALUE, Float.MAX_VALUE);
        }
    }

    /**
     * These hold Java defaults (0, false, 0.0) until bakeConfig first runs.
     */
    public static int gunPlaceFireChance;
    public static int shotgunPlaceFireChance;
    public static boolean gunExplosionBreakBlocks;
    public static float gunPlayerDamageMultiplier;

    @SubscribeEvent
    public static void configSetup(ModConfig.ModConfigEvent evt) {
        // The identity check makes config events for any other spec do nothing.
        if (evt.getConfig().getSpec() == SERVER_CONFIG_SPEC) bakeConfig();
    }

    public static void bakeConfig() {
        SkysGunMod.logInfo("Loaded config settings for Ironfang's Gun Mod");
        // The range keeps this between 0 and 100, so a value of 60 is logged as
        // "gunPlaceFireChance = 60%".
        gunPlaceFireChance = SERVER_CONFIG.gunPlaceFireChance.get();
        SkysGunMod.logInfo("gunPlaceFireChance = " + gunPlaceFireChance + "%");
        shotgunPlaceFireChance = SERVER_CONFIG.shotgunPlaceFireChance.get();
        SkysGunMod.logInfo("shotgunPlaceFireChance = " + shotgunPlaceFireChance + "%");
        gunExplosionBreakBlocks = SERVER_CONFIG.gunExplosionBreakBlocks.get();
        SkysGunMod.logInfo("gunExplosionBreakBlocks = " + gunExplosionBreakBlocks);
        gunPlayerDamageMultiplier = SERVER_CONFIG.gunPlayerDamageMultiplier.get().floatValue();
        SkysGunMod.logInfo("gunPlayerDamageMultiplier = " + gunPlayerDamageMultiplier);
    }

    static {
        SERVER_CONFIG_SPEC = specPair.getRight();
        SERVER_CONFIG = specPair.getLeft();
    }
}
