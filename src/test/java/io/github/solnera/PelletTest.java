/*
 * Tests what pellets do on impact. GameTest's shoot fires a rifle or shotgun round's pellets from
 * the player and lets them fly one tick, then the hit command makes every pellet in flight strike
 * an entity or a block face. The tests set SkysGunConfig's static fields directly, with no
 * restart, and each pellet's data reads [type, buckshot, damage].
 */
package io.github.solnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.solnera.entities.PelletEntity;
import io.github.solnera.init.ModEntityTypes;
import io.github.solnera.items.ammo.RifleAmmoItem;
import io.github.solnera.items.ammo.ShotgunAmmoItem;
import io.github.solnera.utils.SkysGunConfig;

import net.minecraft.entity.Entity;

import org.junit.jupiter.api.Test;

class PelletTest extends GameTest {
	@Test
	void aPelletHittingALivingThingDamagesBurnsOrExplodes() {
		int zombie = spawn("zombie 0 64 5");
		int player = spawn("player 0 64 10");
		shoot(RifleAmmoItem.getShotEntities(game.world, game.player, "b"));
		run("hit " + zombie);
		// One rifle b pellet strikes the zombie: 20 health less 10.5 leaves 9.5.
		assertEquals(20 - 10.5f, target(zombie).getHealth());
		shoot(ShotgunAmmoItem.getShotEntities(game.world, game.player, "b"));
		run("hit " + player);
		// A shotgun b round is nine buckshot of 2.3 each, halved against a player by the default
		// gunPlayerDamageMultiplier of 0.5: 20 - 9 * 2.3 * 0.5 = 9.65. The tolerance absorbs float
		// rounding over nine hits.
		assertEquals(20 - 9 * 2.3f * 0.5f, target(player).getHealth(), 1e-4);

		shoot(ShotgunAmmoItem.getShotEntities(game.world, game.player, "i"));
		run("hit " + player);
		// Nine incendiary shotgun pellets on an unburnt player give 9 * 6 * 20 = 1080.
		assertEquals(9 * 6 * 20, target(player).func_223314_ad());
		shoot(RifleAmmoItem.getShotEntities(game.world, game.player, "i"));
		int burning = target(player).func_223314_ad();
		run("hit " + player);
		// An incendiary rifle pellet leaves the value it finds unchanged, while the next shotgun
		// volley adds to it again.
		assertEquals(burning, target(player).func_223314_ad());
		shoot(ShotgunAmmoItem.getShotEntities(game.world, game.player, "i"));
		burning = target(player).func_223314_ad();
		run("hit " + player);
		// Traced from 1080: 1080 / 20 + 54 = 108, and 108 * 20 = 2160. The integer division drops
		// any part of 20 already in the value.
		assertEquals((burning / 20 + 9 * 6) * 20, target(player).func_223314_ad());

		shoot(RifleAmmoItem.getShotEntities(game.world, game.player, "e"));
		// The explosive pellet explodes where hit moved it, the zombie at 0 64 5, with power 0.5
		// and mode NONE while gunExplosionBreakBlocks is false.
		assertTrue(run("hit " + zombie).contains("explosion at 0.00 64.00 5.00 power 0.5 mode NONE"));
		// The field is set in place, and the very next explosion must then report mode BREAK.
		SkysGunConfig.gunExplosionBreakBlocks = true;
		shoot(RifleAmmoItem.getShotEntities(game.world, game.player, "e"));
		assertTrue(run("hit " + zombie).contains("mode BREAK"));
	}

	@Test
	void aFlareSetsTheLivingThingsAroundItAlightButNotItsShooter() {
		int near = spawn("zombie 0 64 5");
		int far = spawn("zombie 0 64 20");
		shoot(ShotgunAmmoItem.getShotEntities(game.world, game.player, "f"));
		run("hit " + near);
		// The flare strikes the near zombie and gives it 60. The zombie 15 blocks further on, and
		// the player who fired it from 5 blocks back, both stay at 0.
		assertEquals(60, target(near).func_223314_ad());
		assertEquals(0, target(far).func_223314_ad());
		assertEquals(0, game.player.func_223314_ad());

		shoot(ShotgunAmmoItem.getShotEntities(game.world, game.player, "f"));
		// After 20 ticks of flight, this flare strikes the top face of 0 63 20, the block under
		// the far zombie. That lights the far zombie and still spares the shooter.
		run("tick 20", "hit 0 63 20 up");
		assertEquals(60, target(far).func_223314_ad());
		assertEquals(0, game.player.func_223314_ad());
	}

	@Test
	void aPelletHittingABlockExplodesOrPlacesFireByTheConfiguredChance() {
		shoot(RifleAmmoItem.getShotEntities(game.world, game.player, "e"));
		// hit aims at the block's centre moved half a block toward the face: 0 63 5 with face up
		// gives 0.50 64.00 5.50.
		assertTrue(run("hit 0 63 5 up").contains("explosion at 0.50 64.00 5.50 power 0.5 mode NONE"));

		SkysGunConfig.gunPlaceFireChance = 100;
		SkysGunConfig.shotgunPlaceFireChance = 0;
		// At a chance of 100, each of 200 incendiary rifle hits on a fresh block top must place
		// fire, giving 200 blocks. The shotgun hit and the second 200 rifle hits, all at a chance
		// of 0, must add none.
		for (int x = 0; x < 200; x++) {
			shoot(RifleAmmoItem.getShotEntities(game.world, game.player, "i"));
			run("hit " + x + " 63 0 up");
		}
		assertEquals(200, game.world.blocks.size());
		shoot(ShotgunAmmoItem.getShotEntities(game.world, game.player, "i"));
		run("hit 0 63 1 up");
		SkysGunConfig.gunPlaceFireChance = 0;
		for (int x = 0; x < 200; x++) {
			shoot(RifleAmmoItem.getShotEntities(game.world, game.player, "i"));
			run("hit " + x + " 63 2 up");
		}
		assertEquals(200, game.world.blocks.size());

		SkysGunConfig.shotgunPlaceFireChance = 100;
		shoot(ShotgunAmmoItem.getShotEntities(game.world, game.player, "i"));
		// With shotgunPlaceFire at 100, all nine pellets strike the west face of 0 63 3, whose
		// point lies at x 0, but only one fire is set, in the neighbouring block at -1 63 3.
		assertEquals(1, count(run("hit 0 63 3 west"), "block set: fire at -1 63 3"));
	}

	@Test
	void pelletsReachTheClientFlaresTrailParticlesAndEveryPelletBurnsOut() {
		int zombie = spawn("zombie 0 64 5");
		// Adds one flare pellet and one rifle b pellet without shoot, so no tick passes before the
		// server and client lists are compared.
		for (PelletEntity pellet : new PelletEntity[] {ShotgunAmmoItem.getShotEntities(game.world, game.player, "f")[0], RifleAmmoItem.getShotEntities(game.world, game.player, "b")[0]}) {
			pellet.beShot(game.player, 1, 3);
			game.world.func_217376_c(pellet);
		}
		// Each pellet already has a client copy with the same synced data. The last client entity
		// is the rifle pellet's copy, with the same motion as its server pellet.
		assertEquals(pellets(game.world), pellets(game.clientWorld));
		Entity copy = game.clientWorld.entities.get(game.clientWorld.entities.size() - 1);
		assertSame(ModEntityTypes.PELLET_ENTITY.get(), copy.func_200600_R());
		assertEquals(game.world.getEntity(copy.id).getMotion().toString(), copy.getMotion().toString());

		// Struck before any tick has passed, neither pellet harms the zombie or is removed: health
		// stays 20 and both pellets remain.
		run("hit " + zombie);
		assertEquals(20, target(zombie).getHealth());
		assertEquals(2, pellets(game.world).size());

		String flight = run("tick", "show");
		// One tick gives exactly one flame particle, and the client draws one pellet with
		// pellet_fire and the other with pellet.
		assertEquals(1, count(flight, "particles {flame=1}"));
		assertTrue(flight.contains("[client] particles"), flight);
		assertTrue(flight.contains("drawn as skywolfsgunmod:pellet_fire") && flight.contains("drawn as skywolfsgunmod:pellet\n"), flight);
		// Lifetimes traced: after 1 + 59 = 60 ticks both copies remain; tick 61 removes one pellet
		// on both sides; the other lasts 139 more ticks and goes on tick 201.
		run("tick 59");
		assertEquals(2, pellets(game.clientWorld).size());
		run("tick");
		assertEquals(1, pellets(game.world).size());
		assertEquals(1, pellets(game.clientWorld).size());
		run("tick 139");
		assertEquals(1, pellets(game.world).size());
		run("tick");
		assertEquals(0, pellets(game.world).size() + pellets(game.clientWorld).size());
	}
}
