/*
 * Plays each pistol through GameTest: give it, sneak to load, and use to fire, while act waits out
 * each cooldown. After each step the tests read the gun_chamber and gun_magazine tags, the pellets
 * in the world and the dropped stacks. In the tag strings, b and i are the loaded rounds, - is an
 * empty slot, and x is what firing leaves behind, which a reload hands back as pistol_casing.
 */
package io.github.solnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class PistolTest extends GameTest {
	@Test
	void nagantLoadsAtTheGateTurnsRightAndEjectsTheSpentCasing() {
		run("give nagant");
		assertTrue(act("use").contains("guns.dry_fire"));
		run("give pistol_ammo_bullet 2");
		act("sneak");
		// Two bullets are given, but the one load puts a single round into the third of seven
		// slots.
		assertEquals("--b----", tag("gun_chamber"));
		// Six uses fire one pellet in all, and the spent x ends at index 1.
		for (int i = 0; i < 6; i++) {
			act("use");
		}
		assertEquals(Arrays.asList("[normal, false, 5.5]"), pellets(game.world));
		assertEquals("-x-----", tag("gun_chamber"));
		act("sneak");
		// This sneak drops the casing and puts the second bullet into gun_magazine.
		assertEquals(Arrays.asList("pistol_casing"), drops());
		assertEquals("b", tag("gun_magazine"));
	}

	@Test
	void model3FillsItsCylinderAndEmptiesItOnReload() {
		run("give model3");
		assertTrue(act("use").contains("guns.dry_fire"));
		run("give pistol_ammo_incendiary 8");
		act("sneak");
		// Eight rounds are given, but only six fit the cylinder.
		assertEquals("iiiiii", tag("gun_chamber"));
		act("use");
		assertEquals(Arrays.asList("[fire, false, 3.0]"), pellets(game.world));
		// Firing marks the last slot. The reload then drops the five live rounds and the casing,
		// and loads the two rounds still held.
		assertEquals("iiiiix", tag("gun_chamber"));
		act("sneak");
		assertEquals(Arrays.asList("pistol_ammo_incendiary", "pistol_ammo_incendiary", "pistol_ammo_incendiary", "pistol_ammo_incendiary",
				"pistol_ammo_incendiary", "pistol_casing"), drops());
		assertEquals("ii", tag("gun_magazine"));
	}

	@Test
	void volcanicFeedsTheMagazineIntoTheChamber() {
		run("give volcanic", "give pistol_ammo_bullet");
		act("sneak");
		assertEquals("b", tag("gun_magazine"));
		act("sneak");
		assertEquals("b", tag("gun_chamber"));
		act("use");
		assertEquals(Arrays.asList("[normal, false, 5.5]"), pellets(game.world));
		act("sneak");
		assertEquals(Arrays.asList("pistol_casing"), drops());
		assertTrue(act("use").contains("guns.dry_fire"));
	}

	@Test
	void mauserPistolAndCarabineFireTheLastRoundLoadedFirst() {
		run("give mauser_pistol", "give pistol_ammo_bullet", "give pistol_ammo_incendiary");
		act("sneak");
		assertEquals("i", tag("gun_chamber"));
		act("use");
		act("use");
		assertEquals(Arrays.asList("[fire, false, 3.0]", "[normal, false, 5.5]"), pellets(game.world));
		assertEquals(Arrays.asList("pistol_casing", "pistol_casing"), drops());
		assertTrue(act("use").contains("guns.dry_fire"));

		// Using the ammo up emptied slot 1, so give puts the carabine there and select 1 holds it.
		run("give mauser_carabine", "select 1", "give pistol_ammo_bullet");
		act("sneak");
		act("use");
		assertEquals(Collections.nCopies(2, "[normal, false, 5.5]"), pellets(game.world).subList(1, 3));
	}
}
