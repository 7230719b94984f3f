// Stand-in for the mod loader: runs code on one side only.
package net.minecraftforge.fml;

import java.io.Serializable;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** The stand-in game is a client, the one side there is, so the code always runs. */
    public static void safeRunWhenOn(Dist side, Supplier<SafeRunnable> toRun) {
        toRun.get().run();
    }

    public interface SafeRunnable extends Runnable, Serializable {
    }
}
