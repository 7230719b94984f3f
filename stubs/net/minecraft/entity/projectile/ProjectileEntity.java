// Stand-in for the game: a projectile that flies by its motion and strikes what the game says it hits.
package net.minecraft.entity.projectile;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * A projectile that keeps an owner and moves by its motion on each tick.
 */
public abstract class ProjectileEntity extends Entity {
    private Entity owner;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
        super(type, world);
    }

    public Entity func_234616_v_() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    /** Sets the motion from the angles in degrees; inaccuracy scatters the direction. */
    public void func_234612_a_(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        // The shooter is ignored here, while the game also adds the shooter's own motion to the
        // projectile's and turns the projectile to face its flight.
        double radians = Math.PI / 180;
        double x = -Math.sin(yaw * radians) * Math.cos(pitch * radians);
        double y = -Math.sin((pitch + pitchOffset) * radians);
        double z = Math.cos(yaw * radians) * Math.cos(pitch * radians);
        double length = Math.sqrt(x * x + y * y + z * z);
        Random random = field_70146_Z;
        setMotion(new Vector3d((x / length + random.nextGaussian() * 0.0075 * inaccuracy) * velocity,
                (y / length + random.nextGaussian() * 0.0075 * inaccuracy) * velocity,
                (z / length + random.nextGaussian() * 0.0075 * inaccuracy) * velocity));
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        setPosition(func_213303_ch().add(getMotion()));
    }

    public void func_70227_a(RayTraceResult result) {
        if (result instanceof EntityRayTraceResult) {
            func_213868_a((EntityRayTraceResult) result);
        } else if (result instanceof BlockRayTraceResult) {
            func_230299_a_((BlockRayTraceResult) result);
        }
    }

    public void func_213868_a(EntityRayTraceResult result) {
    }

    public void func_230299_a_(BlockRayTraceResult result) {
    }
}
