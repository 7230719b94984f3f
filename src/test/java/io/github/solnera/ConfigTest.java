/*
 * Checks the mod's server config file, using the game that GameTest starts in a temporary world
 * folder. Each test reads or edits the TOML text, restarts the game so the mod loads the file
 * again, and then checks both the file's text and the values baked into SkysGunConfig's static
 * fields. Edits are plain text replacements of a default line, so each search string must match
 * the file exactly as the defaults were written.
 */
package io.github.solnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.solnera.utils.SkysGunConfig;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ConfigTest extends GameTest {
	private Path file() {
		return worldDir.resolve("serverconfig/skywolfsgunmod-server.toml");
	}

	/**
	 * Replaces text in the file, starts a fresh game on the same folder, and returns the file as
	 * that restart left it. If from is absent, replace changes nothing and the old values load
	 * again.
	 */
	private String restartWith(String from, String to) throws Exception {
		String text = new String(Files.readAllBytes(file()), StandardCharsets.UTF_8);
		Files.write(file(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
		game = Minecraft.start(worldDir);
		return new String(Files.readAllBytes(file()), StandardCharsets.UTF_8);
	}

	@Test
	void anAbsentConfigIsWrittenWithItsDefaultsAndComments() throws Exception {
		String text = new String(Files.readAllBytes(file()), StandardCharsets.UTF_8);
		assertTrue(text.contains("[Arson]") && text.contains("[General]"), text);
		assertTrue(text.contains("#If True, explosives will break blocks [DEFAULT: False]"), text);
		assertTrue(text.contains("gunPlaceFire = 60"), text);
		// Before any edit, the baked values are the defaults the file was written with: 60, 10,
		// false and 0.5.
		assertEquals(60, SkysGunConfig.gunPlaceFireChance);
		assertEquals(10, SkysGunConfig.shotgunPlaceFireChance);
		assertFalse(SkysGunConfig.gunExplosionBreakBlocks);
		assertEquals(0.5f, SkysGunConfig.gunPlayerDamageMultiplier);
	}

	@Test
	void valuesInRangeAreBaked() throws Exception {
		// Each edit needs its own restart. The second restart reads the file the first one wrote,
		// so the true flag must have survived it for the assertion below to hold.
		restartWith("gunExplosionBreakBlocks = false", "gunExplosionBreakBlocks = true");
		String text = restartWith("gunPlaceFire = 60", "gunPlaceFire = 100");
		assertTrue(SkysGunConfig.gunExplosionBreakBlocks);
		assertEquals(100, SkysGunConfig.gunPlaceFireChance);
		assertTrue(text.contains("gunPlaceFire = 100"), text);
	}

	@Test
	void valuesOutOfRangeOrOfTheWrongTypeAreSetBackToTheirDefaults() throws Exception {
		// Here 0.0 and 150 are out of range and "yes" is not a boolean. The text returned by the
		// last restart must show all three set back, so each earlier correction must also have
		// been written to the file.
		restartWith("gunPlayerDamageMultiplier = 0.5", "gunPlayerDamageMultiplier = 0.0");
		restartWith("shotgunPlaceFire = 10", "shotgunPlaceFire = 150");
		String text = restartWith("gunExplosionBreakBlocks = false", "gunExplosionBreakBlocks = \"yes\"");
		assertEquals(0.5f, SkysGunConfig.gunPlayerDamageMultiplier);
		assertEquals(10, SkysGunConfig.shotgunPlaceFireChance);
		assertFalse(SkysGunConfig.gunExplosionBreakBlocks);
		assertTrue(text.contains("gunPlayerDamageMultiplier = 0.5") && text.contains("shotgunPlaceFire = 10")
				&& text.contains("gunExplosionBreakBlocks = false"), text);
	}
}
