// Stand-in for the mod loader: the spawn packet that lets the client make a mod's entity.
package net.minecraftforge.fml.network;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class NetworkHooks {
    /** Carries the entity's id, type, place, motion and synced data as they are now. */
    public static IPacket<World> getEntitySpawningPacket(Entity entity) {
        int id = entity.id;
        EntityType<?> type = entity.func_200600_R();
        Vector3d position = entity.func_213303_ch();
        Vector3d motion = entity.getMotion();
        Map<DataParameter<?>, Object> synced = entity.func_184212_Q().getAll();
        return world -> {
            Entity copy = type.func_200721_a(world);
            copy.id = id;
            copy.setPosition(position);
            copy.setMotion(motion);
            copy.func_184212_Q().setAll(synced);
            world.func_217376_c(copy);
        };
    }
}
