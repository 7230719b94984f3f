// Stand-in for the mod loader: runs code on one side only.
package net.minecraftforge.fml;

import java.io.Serializable;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** The side this game runs on: the stand-in game is a client. */
    public static Dist dist = Dist.CLIENT;

    public static void safeRunWhenOn(Dist side, Supplier<SafeRunnable> toRun) {
        if (side == dist) {
            toRun.get().run();
        }
    }

    public interface SafeRunnable extends Runnable, Serializable {
    }
}
