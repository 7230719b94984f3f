// Stand-in for the game: anything that lives in a world and ticks.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * A world entity kept to a position, a motion, an age, fire and hurt timers and a life flag.
 */
public class Entity {
    private static int nextId;
    public int id = nextId++;
    public World field_70170_p;
    public final Random field_70146_Z = new Random();
    public int field_70173_aa;
    public int field_70172_ad;
    public float field_70125_A;
    public float field_70177_z;
    protected final EntityDataManager field_70180_af = new EntityDataManager();
    private final EntityType<?> type;
    private Vector3d position = new Vector3d(0, 0, 0);
    private Vector3d motion = new Vector3d(0, 0, 0);
    private boolean alive = true;
    private int fireTicks;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public EntityDataManager func_184212_Q() {
        return field_70180_af;
    }

    public Vector3d func_213303_ch() {
        return position;
    }

    public void setPosition(Vector3d position) {
        this.position = position;
    }

    public Vector3d getMotion() {
        return motion;
    }

    public void setMotion(Vector3d motion) {
        this.motion = motion;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(position.field_72450_a), (int) Math.floor(position.field_72448_b), (int) Math.floor(position.field_72449_c));
    }

    public AxisAlignedBB func_174813_aQ() {
        double halfWidth = type.width / 2;
        return new AxisAlignedBB(position.field_72450_a - halfWidth, position.field_72448_b, position.field_72449_c - halfWidth,
                position.field_72450_a + halfWidth, position.field_72448_b + type.height, position.field_72449_c + halfWidth);
    }

    public boolean func_70089_S() {
        return alive;
    }

    public void func_70106_y() {
        alive = false;
    }

    /**
     * Ticking here only counts age and counts down the hurt timer and fire; the game's tick also
     * deals fire damage every second while burning.
     */
    public void func_70071_h_() {
        field_70173_aa++;
        if (field_70172_ad > 0) {
            field_70172_ad--;
        }
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    /**
     * Always false here, while the game reports invulnerable entities as immune to most sources.
     */
    public boolean func_180431_b(DamageSource source) {
        return false;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    public void func_70015_d(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
        field_70170_p.log(this.describeShort() + " set on fire for " + seconds + " s");
    }

    public int func_223314_ad() {
        return fireTicks;
    }

    public void func_199701_a_(ItemStack stack) {
        field_70170_p.drop(position, stack);
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public String describeShort() {
        return type.getName() + " " + id;
    }

    @Override
    public String toString() {
        return describeShort() + (fireTicks > 0 ? " burning " + fireTicks + " ticks" : "") + " data " + field_70180_af
                + " at " + position + " motion " + motion;
    }
}
