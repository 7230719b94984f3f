/*
 * Plays each rifle through GameTest, loading with sneak and firing with use while act waits out
 * cooldowns. The tests check the chamber and magazine tags, the pellet data and the dropped
 * casings. As traced here, rifle b fires normal 10.5, i fires fire 6.0 and e fires bomb 0.5.
 */
package io.github.solnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class RifleTest extends GameTest {
	@Test
	void garandLoadsEveryRoundFiresThemAndPingsOnTheLast() {
		run("give garand", "give rifle_ammo_bullet 2");
		act("sneak");
		assertEquals("b", tag("gun_chamber"));
		assertEquals("b", tag("gun_magazine"));
		String first = act("use");
		// The first of two rounds fires without the ping; the second, being the last, pings.
		assertTrue(!first.contains("guns.garand_ping") && first.contains("guns.rifle_fire"), first);
		assertTrue(act("use").contains("guns.garand_ping"));
		assertEquals(Collections.nCopies(2, "[normal, false, 10.5]"), pellets(game.world));
		assertEquals(Arrays.asList("rifle_casing", "rifle_casing"), drops());
		assertTrue(act("use").contains("guns.dry_fire"));
	}

	@Test
	void winchesterRifleLoadsThenCyclesTheRoundInAndTheCasingOut() {
		run("give winchester_rifle", "give rifle_ammo_bullet");
		act("sneak");
		// The first sneak fills the magazine; the second cycles the round into the chamber.
		act("sneak");
		assertEquals("b", tag("gun_chamber"));
		act("use");
		assertEquals(Arrays.asList("[normal, false, 10.5]"), pellets(game.world));
		act("sneak");
		assertEquals(Arrays.asList("rifle_casing"), drops());
		assertTrue(act("use").contains("guns.dry_fire"));
	}

	@Test
	void mosinFiresWithoutCyclingAndTheBoltEjectsTheCasing() {
		run("give mosin", "give rifle_ammo_incendiary");
		act("sneak");
		assertEquals("i", tag("gun_chamber"));
		act("use");
		assertEquals(Arrays.asList("[fire, false, 6.0]"), pellets(game.world));
		// The Mosin does not cycle after firing, so the second use dry fires. The casing comes out
		// only when a sneak cycles the bolt.
		assertTrue(act("use").contains("guns.dry_fire"));
		assertTrue(act("sneak").contains("guns.rifle_bolt_cycle"));
		assertEquals(Arrays.asList("rifle_casing"), drops());
	}

	@Test
	void springfieldLoadsStraightIntoTheChamber() {
		run("give springfield_1888", "give rifle_ammo_explosive");
		act("sneak");
		assertEquals("e", tag("gun_chamber"));
		act("use");
		assertEquals(Arrays.asList("[bomb, false, 0.5]"), pellets(game.world));
		assertTrue(act("use").contains("guns.dry_fire"));
		act("sneak");
		// After ejecting, the chamber tag is the empty string, not a pattern of dashes.
		assertEquals("", tag("gun_chamber"));
		assertEquals(Arrays.asList("rifle_casing"), drops());
	}

	@Test
	void coltRifleKeepsEveryRoundLoadedAndFiresThemAllInOneTurn() {
		run("give model_1839_rifle");
		assertTrue(act("use").contains("guns.dry_fire"));
		run("give rifle_ammo_bullet 3");
		// Three sneaks put one round each into the magazine. After four uses, three pellets exist
		// and the magazine is empty.
		for (int i = 0; i < 3; i++) {
			act("sneak");
		}
		assertEquals("bbb", tag("gun_magazine"));
		assertEquals(Collections.emptyList(), drops());
		for (int i = 0; i < 4; i++) {
			act("use");
		}
		assertEquals(Collections.nCopies(3, "[normal, false, 10.5]"), pellets(game.world));
		assertEquals("", tag("gun_magazine"));
	}

	@Test
	void coltRifleEmptyLoadsHandBackEachRoundOnceAndEmptyTheCylinder() {
		run("give model_1839_rifle", "give rifle_ammo_bullet 2");
		// Two sneaks load both rounds. Eight more sneaks drop each round once, two drops in all,
		// and leave four empty slots and no magazine.
		act("sneak");
		act("sneak");
		for (int i = 0; i < 8; i++) {
			act("sneak");
		}
		assertEquals(Collections.nCopies(2, "rifle_ammo_bullet"), drops());
		assertEquals("----", tag("gun_chamber"));
		assertEquals("", tag("gun_magazine"));
	}
}
