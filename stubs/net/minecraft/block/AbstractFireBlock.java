// Stand-in for the game: fire, which is lit only in air.
package net.minecraft.block;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class AbstractFireBlock {
    public static boolean func_241465_a_(World world, BlockPos pos, Direction side) {
        return !world.blocks.containsKey(pos);
    }

    public static BlockState func_235326_a_(World world, BlockPos pos) {
        return new BlockState("fire");
    }
}
