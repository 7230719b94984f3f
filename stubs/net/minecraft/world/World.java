// Stand-in for the game: one side's world (the server's, or the client's copy), printing each effect as it happens.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

import org.apache.commons.lang3.tuple.Pair;

public class World {
    public final boolean field_72995_K;
    /** The client world that the server sends each added entity to. */
    public World client;
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final List<Pair<Vector3d, ItemStack>> drops = new ArrayList<>();
    private final Map<String, Integer> particles = new TreeMap<>();

    public World(boolean isClient) {
        this.field_72995_K = isClient;
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    public void log(String line) {
        System.out.println((field_72995_K ? "[client] " : "") + line);
    }

    public void func_184133_a(PlayerEntity except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        log("sound " + Minecraft.func_71410_x().describeSound(sound) + " at " + pos);
    }

    @SuppressWarnings("unchecked")
    public boolean func_217376_c(Entity entity) {
        entities.add(entity);
        log("entity added: " + entity);
        if (client != null) {
            ((IPacket<World>) entity.func_213297_N()).process(client);
        }
        return true;
    }

    public void func_195590_a(String particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        if (field_72995_K) {
            particles.merge(particle, 1, Integer::sum);
        }
    }

    /** Breaking explosions clear the blocks within the power of the centre. */
    public void func_217385_a(Entity source, double x, double y, double z, float power, Explosion.Mode mode) {
        log("explosion at " + new Vector3d(x, y, z) + " power " + power + " mode " + mode);
        if (mode == Explosion.Mode.BREAK) {
            // Clears every block whose centre lies within the power, ignoring resistance; the game
            // casts rays that each block's resistance weakens.
            blocks.keySet().removeIf(pos -> new Vector3d(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5).distanceTo(x, y, z) <= power);
        }
    }

    public <T extends LivingEntity> List<T> func_217374_a(Class<? extends T> type, EntityPredicate predicate, LivingEntity entity, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity other : entities) {
            if (type.isInstance(other) && other.func_174813_aQ().intersects(box) && predicate.test(entity, (LivingEntity) other)) {
                found.add(type.cast(other));
            }
        }
        return found;
    }

    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        log("block set: " + state + " at " + pos);
        return true;
    }

    public void drop(Vector3d position, ItemStack stack) {
        drops.add(Pair.of(position, stack));
        log("dropped " + stack + " at " + position);
    }

    public Entity getEntity(int id) {
        for (Entity entity : entities) {
            if (entity.id == id) {
                return entity;
            }
        }
        return null;
    }

    /** Ticks every entity, then clears the removed ones, on the client too. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.func_70089_S()) {
                entity.func_70071_h_();
            }
        }
        removeDead();
        if (!particles.isEmpty()) {
            log("particles " + particles);
            particles.clear();
        }
    }

    public void removeDead() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.func_70089_S()) {
                entities.remove(entity);
                log("entity removed: " + entity.describeShort());
                if (client != null) {
                    // Client copies vanish at once here, where the game sends the client a packet
                    // to destroy them.
                    client.entities.removeIf(copy -> copy.id == entity.id);
                }
            }
        }
    }
}
