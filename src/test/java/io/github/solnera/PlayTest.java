/*
 * Checks behaviour shared by the items, through GameTest's commands: the cooldown check before
 * use, the ammo bar of a loaded gun, the attack bonus a gun gives only from the main hand, and
 * pellets thrown by holding use and then releasing.
 */
package io.github.solnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class PlayTest extends GameTest {
	@Test
	void useIsRefusedWhileTheGunIsOnCooldown() {
		run("give sturmpistole", "give shotgun_ammo_buck", "sneak");
		// Loading with sneak set a cooldown, so use is refused at once and fires nothing. After 12
		// ticks, the buckshot round fires nine pellets.
		String refused = run("use");
		assertTrue(refused.contains("skywolfsgunmod:sturmpistole is on cooldown"), refused);
		assertEquals(Collections.emptyList(), pellets(game.world));
		run("tick 12", "use");
		assertEquals(9, pellets(game.world).size());
	}

	@Test
	void theAmmoBarShowsOnceTheGunIsSetUpAndTracksTheRoundsLeft() {
		run("give garand", "tick");
		assertTrue(run("show").contains("garand x1 {Damage:7}; no bar"));
		run("give rifle_ammo_bullet 3", "sneak", "tick");
		String shown = run("show");
		// One round in the chamber and two in the magazine take the Damage tag from 7 to 5, and
		// the bar shows 5 / 7.
		assertTrue(shown.contains("Damage:5, gun_chamber:\"b\", gun_magazine:\"bb\"}; bar " + 5.0 / 7), shown);
	}

	@Test
	void aGunAddsItsBashDamageAndSpeedOnlyInTheMainHand() {
		run("give winchester_rifle");
		int zombie = spawn("zombie 0 64 1");
		// The rifle turns the base 1 damage and 4 speed into 5.0 and 1.0, so the zombie drops from
		// 20 to 15.
		assertTrue(run("attack " + zombie).contains("attack damage 5.0, attack speed 1.0"));
		assertEquals(15, target(zombie).getHealth());
		run("tick 20", "offhand volcanic", "select 1");
		// With slot 1 empty in the main hand and the pistol only in the off hand, the bases alone
		// apply and the strike takes just 1 more health, leaving 14.
		assertTrue(run("attack " + zombie).contains("attack damage 1.0, attack speed 4.0"));
		assertEquals(14, target(zombie).getHealth());
	}

	@Test
	void pelletsAreThrownByHoldingAndReleasing() {
		run("give pellet 2", "give pellet_fire_bundle", "give pellet_boom");
		// Released after 6 ticks, nothing is thrown and the stack keeps 2. Released after 7, one
		// normal 1.0 pellet is thrown.
		run("use", "tick 6", "release");
		assertEquals(Collections.emptyList(), pellets(game.world));
		assertEquals(2, held().getCount());

		run("use", "tick 7", "release");
		assertEquals(Arrays.asList("[normal, false, 1.0]"), pellets(game.world));
		assertEquals(1, held().getCount());

		run("select 1", "use", "tick 40", "release", "select 2", "use", "tick 10", "release");
		// The fire bundle throws four burning pellets and pellet_boom one bomb, which empties the
		// held slot 2.
		assertEquals(Collections.nCopies(4, "[fire, true, 2.0]"), pellets(game.world).subList(1, 5));
		assertEquals(Arrays.asList("[bomb, false, 0.5]"), pellets(game.world).subList(5, 6));
		assertEquals(0, held().getCount());
	}
}
