/*
 * Plays each shotgun through GameTest's give, offhand, sneak and use commands, and checks the
 * chamber and magazine tags, the pellet data and the dropped shotgun casings. As traced here, b
 * fires nine normal buckshot of 2.3, s one normal 21.0, db (tag i) nine burning buckshot of 6.0,
 * he (tag e) one bomb 1.5, flare one flare 6.0, and G one bomb 4.0.
 */
package io.github.solnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ShotgunTest extends GameTest {
	@Test
	void sjogrenLoadsFromTheOffHandCocksFiresNineBuckshotAndEjectsTheCasing() {
		run("give sjogren", "offhand shotgun_ammo_buck");
		act("sneak");
		assertEquals("b", tag("gun_magazine"));
		act("sneak");
		assertEquals("b", tag("gun_chamber"));
		// The round was taken from the off hand stack, which is left with a count of 0.
		assertEquals(0, game.player.field_71071_by.field_184439_c.get(0).getCount());

		String shot = act("use");
		assertEquals(Collections.nCopies(9, "[normal, true, 2.3]"), pellets(game.world));
		// A single use both fires and cocks, dropping the casing at once, so the next use dry
		// fires.
		assertTrue(shot.contains("guns.shotgun_fire") && shot.contains("guns.shotgun_cock"), shot);
		assertEquals(Arrays.asList("shotgun_casing"), drops());
		assertTrue(act("use").contains("guns.dry_fire"));
	}

	@Test
	void winchesterShotgunLoadsThenCyclesTheRoundInAndTheCasingOut() {
		run("give winchester_shotgun", "give shotgun_ammo_slug");
		act("sneak");
		assertEquals("s", tag("gun_magazine"));
		// The first sneak only fills the magazine; the chamber stays empty until the second.
		assertEquals("", tag("gun_chamber"));
		act("sneak");
		assertEquals("s", tag("gun_chamber"));
		act("use");
		assertEquals(Arrays.asList("[normal, false, 21.0]"), pellets(game.world));
		act("sneak");
		assertEquals(Arrays.asList("shotgun_casing"), drops());
		assertTrue(act("use").contains("guns.dry_fire"));
	}

	@Test
	void sturmpistoleFiresAFlareGrenadeAndEjectsItsCasing() {
		run("give sturmpistole", "offhand flare_grenade_big");
		act("sneak");
		assertEquals("G", tag("gun_chamber"));
		act("use");
		assertEquals(Arrays.asList("[bomb, false, 4.0]"), pellets(game.world));
		assertTrue(act("use").contains("guns.dry_fire"));
		act("sneak");
		assertEquals("", tag("gun_chamber"));
		assertEquals(Arrays.asList("shotgun_casing"), drops());
	}

	@Test
	void ithacaLoadsBothBarrelsAndFiresThemInTurn() {
		run("give ithaca_auto_burglar", "give shotgun_ammo_db", "give shotgun_ammo_he");
		act("sneak");
		// One sneak loads both barrels: db as i in the chamber and he as e in the magazine. Two
		// uses then fire nine burning pellets and one bomb, ten in all.
		assertEquals("i", tag("gun_chamber"));
		assertEquals("e", tag("gun_magazine"));
		act("use");
		assertEquals(Collections.nCopies(9, "[fire, true, 6.0]"), pellets(game.world));
		act("use");
		assertEquals(10, pellets(game.world).size());
		assertEquals("[bomb, false, 1.5]", pellets(game.world).get(9));
		assertTrue(act("use").contains("guns.dry_fire"));
		act("sneak");
		assertEquals(Arrays.asList("shotgun_casing", "shotgun_casing"), drops());
	}

	@Test
	void coltShotgunTurnsItsCylinderAndHandsBackWhatSitsAtTheGate() {
		run("give model_1839_shotgun");
		assertTrue(act("use").contains("guns.dry_fire"));
		run("give shotgun_ammo_flare");
		act("sneak");
		// The cylinder has seven slots. Each turn moves its contents one slot lower, wrapping from
		// 0 to 6: firing takes the flare's x from 0 to 6, and five sneaks take it from 6 to 1.
		assertEquals("f------", tag("gun_chamber"));
		act("use");
		assertEquals(Arrays.asList("[flare, false, 6.0]"), pellets(game.world));
		assertEquals("------x", tag("gun_chamber"));
		for (int i = 0; i < 5; i++) {
			act("sneak");
		}
		assertEquals("-x-----", tag("gun_chamber"));
		run("give shotgun_ammo_slug");
		act("sneak");
		// With the casing at index 1, this sneak drops it and puts the slug into the magazine.
		assertEquals(Arrays.asList("shotgun_casing"), drops());
		assertEquals("s", tag("gun_magazine"));
	}

	@Test
	void coltShotgunEmptyLoadsHandBackTheCasingOnceAndEmptyTheCylinder() {
		run("give model_1839_shotgun", "give shotgun_ammo_slug");
		act("sneak");
		act("use");
		// Fourteen sneaks, two full turns of seven, drop the casing only once and leave all seven
		// slots empty.
		for (int i = 0; i < 14; i++) {
			act("sneak");
		}
		assertEquals(Arrays.asList("shotgun_casing"), drops());
		assertEquals("-------", tag("gun_chamber"));
	}
}
