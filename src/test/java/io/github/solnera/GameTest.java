package io.github.solnera;

import io.github.solnera.entities.PelletEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in game with the mod loaded, and plays it through the player's commands. */
public abstract class GameTest {
	@TempDir
	protected Path worldDir;
	protected Minecraft game;

	@BeforeEach
	void startGame() throws Exception {
		game = Minecraft.start(worldDir);
	}

	/** Runs the commands and returns what the game printed. */
	protected String run(String... commands) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for (String command : commands) {
				game.command(command);
			}
		} finally {
			System.setOut(console);
		}
		console.print(printed);
		return printed.toString();
	}

	/** Uses the held item and waits out the cooldown it sets. */
	protected String act(String command) {
		StringBuilder printed = new StringBuilder(run(command));
		while (game.player.func_184811_cZ().hasCooldown(held().func_77973_b())) {
			printed.append(run("tick"));
		}
		return printed.toString();
	}

	/** Spawns a target at x y z and returns its id. */
	protected int spawn(String what) {
		String printed = run("spawn " + what);
		return Integer.parseInt(printed.substring(printed.lastIndexOf(' ') + 1).trim());
	}

	protected LivingEntity target(int id) {
		return (LivingEntity) game.world.getEntity(id);
	}

	/** Fires the rounds' pellets from the player as a gun does, and lets them fly one tick. */
	protected void shoot(PelletEntity[] pellets) {
		for (PelletEntity pellet : pellets) {
			pellet.beShot(game.player, 1, 3);
			game.world.func_217376_c(pellet);
		}
		run("tick");
	}

	protected ItemStack held() {
		return game.player.func_184586_b(Hand.MAIN_HAND);
	}

	protected String tag(String key) {
		return held().func_77978_p().func_74779_i(key);
	}

	/** The synced data, [type, buckshot, damage], of each pellet in that world. */
	protected static List<String> pellets(World world) {
		List<String> found = new ArrayList<>();
		for (Entity entity : world.entities) {
			if (entity instanceof PelletEntity) {
				found.add(entity.func_184212_Q().toString());
			}
		}
		return found;
	}

	protected List<String> drops() {
		List<String> found = new ArrayList<>();
		game.world.drops.forEach(drop -> found.add(drop.getRight().func_77973_b().getRegistryName().getPath()));
		return found;
	}

	protected static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
