/*
 * A projectile whose behaviour is chosen by three synced data parameters: a type string (normal,
 * fire, bomb or flare), a float DMG and a buckshot flag. Each constructor seeds all three with
 * defaults, and the static with... helpers then overwrite them on the same instance before beShot
 * sets its heading. Each tick ends the pellet after 10 seconds, or after 3 for flares. The
 * entity-hit and block-hit handlers apply the effect for the type, and the shared hit handler ends
 * the pellet after its first hit. The item shown for rendering also follows the type.
 */
package io.github.solnera.entities;

import io.github.solnera.init.ModEntityTypes;
import io.github.solnera.init.ModItems;
import io.github.solnera.utils.SkysGunConfig;

import java.util.List;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractFireBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

@MethodsReturnNonnullByDefault
public class PelletEntity extends ProjectileItemEntity {

	//Pellet Types
	public static final String NORMAL_TYPE = "normal",
							   FIRE_TYPE = "fire",
							   BOMB_TYPE = "bomb",
							   FLARE_TYPE = "flare";
	
	//data parameters
	private static final DataParameter<String> TYPE = EntityDataManager.func_187226_a(PelletEntity.class, DataSerializers.field_187194_d);
	/**
	 * DMG is read differently by type: normal pellets deal it as damage, fire pellets round it up
	 * into a func_70015_d value, bombs pass it to func_217385_a as the explosion size, and flares
	 * grow their bounding box by it to find targets.
	 */
	private static final DataParameter<Float> DMG = EntityDataManager.func_187226_a(PelletEntity.class, DataSerializers.field_187193_c);
	private static final DataParameter<Boolean> BUCKSHOT = EntityDataManager.func_187226_a(PelletEntity.class, DataSerializers.field_187198_h);
	
	//=-=-=-=-=-=-=-=-=-
	//|	constructors |
	//=-=-=-=-=-=-=-=-=-
	
	//constructor passthrough
	public PelletEntity(EntityType<? extends PelletEntity> type, World worldIn) {
		super(type, worldIn);
		// All three parameters are defined in every constructor before any setter or reader uses
		// them; the default is a normal, non-buckshot pellet with DMG 0.
		this.field_70180_af.func_187214_a(TYPE, NORMAL_TYPE);
		this.field_70180_af.func_187214_a(BUCKSHOT, Boolean.FALSE);
		this.field_70180_af.func_187214_a(DMG, 0.0f);
	}
	
	//creates a default normal type pellet
	public PelletEntity(World worldIn, LivingEntity throwerIn) {
		super(ModEntityTypes.PELLET_ENTITY.get(), throwerIn, worldIn);
		this.field_70180_af.func_187214_a(TYPE, NORMAL_TYPE);
		this.field_70180_af.func_187214_a(BUCKSHOT, Boolean.FALSE);
		this.field_70180_af.func_187214_a(DMG, 0.0f);
	}
	
	public PelletEntity(World worldIn, double x, double y, double z) {
		super(ModEntityTypes.PELLET_ENTITY.get(), x, y, z, worldIn);
		this.field_70180_af.func_187214_a(TYPE, NORMAL_TYPE);
		this.field_70180_af.func_187214_a(BUCKSHOT, Boolean.FALSE);
		this.field_70180_af.func_187214_a(DMG, 0.0f);
	}
	
	//fluent builder pattern for entity construction
	
	//methods to set the data parameters in the entity
	public static PelletEntity withType(PelletEntity pentity, String ptype) {
		// Each helper returns the instance it was given, so calls can nest, e.g.
		// withDamage(withType(p, BOMB_TYPE), 4f).
		pentity.field_70180_af.func_187227_b(TYPE, ptype);
		return pentity;
	}
	
	public static PelletEntity withDamage(PelletEntity pentity, float pdamage) {
		pentity.field_70180_af.func_187227_b(DMG, pdamage);
		return pentity;
	}
	
	public static PelletEntity withBuckshot(PelletEntity pentity, boolean isBuck) {
		pentity.field_70180_af.func_187227_b(BUCKSHOT, isBuck);
		return pentity;
	}

	//=-=-=-=-=-=-=
	//| Overrides |
	//=-=-=-=-=-=-=
	
	// Returns item for rendering
	@Override
	public Item func_213885_i() {
		// Fire and flare share one item, and any type string not listed here falls through to
		// PELLET.
		switch (this.field_70180_af.func_187225_a(TYPE)) {
		case FIRE_TYPE:
		case FLARE_TYPE:
			return ModItems.PELLET_FIRE.get();
		case BOMB_TYPE:
			return ModItems.PELLET_BOOM.get();
		default:
			return ModItems.PELLET.get();
		}
	}
	
	@Override
	public ItemStack func_213882_k() {
		// Same type-to-item mapping as the switch above, written as nested conditionals that
		// return stacks.
		return (
		        this.field_70180_af.func_187225_a(TYPE).equals(FIRE_TYPE) || this.field_70180_af.func_187225_a(TYPE).equals(FLARE_TYPE)
			    ? ModItems.PELLET_FIRE.get().func_190903_i() : (
			            this.field_70180_af.func_187225_a(TYPE).equals(BOMB_TYPE)
			            ? ModItems.PELLET_BOOM.get().func_190903_i()
			            : ModItems.PELLET.get().func_190903_i()));
	}

	@Override
	public ItemStack func_184543_l() {
		return (
				this.field_70180_af.func_187225_a(TYPE).equals(FIRE_TYPE) || this.field_70180_af.func_187225_a(TYPE).equals(FLARE_TYPE)
				? ModItems.PELLET_FIRE.get().func_190903_i() : (
						this.field_70180_af.func_187225_a(TYPE).equals(BOMB_TYPE)
						? ModItems.PELLET_BOOM.get().func_190903_i()
						: ModItems.PELLET.get().func_190903_i()));
	}
	
	//=-=-=-=-=-=-
	//| methods  |
	//=-=-=-=-=-=-
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		// Each flare tick spawns one particle, with each velocity component 0.2 * (0.5 - r) for r
		// in [0, 1), so it lies in (-0.1, 0.1].
		if (this.func_184212_Q().func_187225_a(TYPE).equals(FLARE_TYPE)) {
			if (this.field_70170_p.field_72995_K) {
				
				this.field_70170_p.func_195590_a(
						ParticleTypes.field_197631_x, true,
						this.func_213303_ch().field_72450_a, this.func_213303_ch().field_72448_b, this.func_213303_ch().field_72449_c,
						0.2 * (0.5 - this.field_70146_Z.nextFloat()), 0.2 * (0.5 - this.field_70146_Z.nextFloat()), 0.2 * (0.5 - this.field_70146_Z.nextFloat()));
			}
			
			// field_70173_aa counts ticks at 20 per second, going by the note, so a flare ends
			// once it passes 60.
			if (this.field_70173_aa > 3 * 20 && this.func_70089_S())
				this.func_70106_y(); // 3 sec fuse
		}
		
		// This limit applies to every type; for a flare the 3-second check above has already ended
		// it.
		if (this.field_70173_aa > 10 * 20 && this.func_70089_S())
			this.func_70106_y();	// 10 sec life without a hit
	}
	
	// Called when hits entity
	@Override
	public void func_213868_a(EntityRayTraceResult res) {
		// A hit while field_70173_aa is still 0 does nothing here, and the shared hit handler
		// below uses the same guard.
		if (this.field_70173_aa > 0) {
			// The test is on the hit entity's world flag; the else branch only draws the flare
			// burst.
			if(!res.func_216348_a().field_70170_p.field_72995_K) {
				if(res.func_216348_a() instanceof LivingEntity) {
				
					// Damage is DMG times SkysGunConfig.gunPlayerDamageMultiplier when the
					// target's type is EntityType.field_200729_aH, and plain DMG otherwise, e.g.
					// DMG 4 with a multiplier of 0.5 deals 2. field_70172_ad is then set to 0
					// after every such hit.
					if(this.func_184212_Q().func_187225_a(TYPE).equals(NORMAL_TYPE)) {
						if (!res.func_216348_a().func_180431_b(DamageSource.func_76365_a((PlayerEntity) this.func_234616_v_())))
						{
							res.func_216348_a().func_70097_a(DamageSource.func_76365_a((PlayerEntity) this.func_234616_v_()),
									(this.field_70180_af.func_187225_a(DMG) * (res.func_216348_a().func_200600_R() == EntityType.field_200729_aH ? SkysGunConfig.gunPlayerDamageMultiplier : 1)));
							res.func_216348_a().field_70172_ad = 0;
						}
					}else if(this.func_184212_Q().func_187225_a(TYPE).equals(FIRE_TYPE)) {
						
						// The value is ceil(DMG) plus, for buckshot only, func_223314_ad() / 20 in
						// integer division, e.g. DMG 2.3 with 45 gives 3 + 2 = 5.
						res.func_216348_a().func_70015_d((int) Math.ceil(this.field_70180_af.func_187225_a(DMG)) + 
								(this.func_184212_Q().func_187225_a(BUCKSHOT) ? (res.func_216348_a().func_223314_ad() / 20) : 0));
					}
				}
				
				//bomb
				if(this.func_184212_Q().func_187225_a(TYPE).equals(BOMB_TYPE)) {
					// Centred on the hit entity's position with size DMG;
					// SkysGunConfig.gunExplosionBreakBlocks chooses BREAK or NONE.
					this.field_70170_p.func_217385_a(this, res.func_216348_a().func_213303_ch().field_72450_a, res.func_216348_a().func_213303_ch().field_72448_b,
							res.func_216348_a().func_213303_ch().field_72449_c, this.field_70180_af.func_187225_a(DMG),
							(SkysGunConfig.gunExplosionBreakBlocks ? Explosion.Mode.BREAK : Explosion.Mode.NONE));
				}else if (this.func_184212_Q().func_187225_a(TYPE).equals(FLARE_TYPE)) {
					//flare
					for(LivingEntity l : this.field_70170_p.func_217374_a(LivingEntity.class, EntityPredicate.field_221016_a,
							(PlayerEntity) this.func_234616_v_(), this.func_174813_aQ().func_186662_g(this.func_184212_Q().func_187225_a(DMG)))) {
						l.func_70015_d(3);
					}
				}
			} else {
				
				if (this.func_184212_Q().func_187225_a(TYPE).equals(FLARE_TYPE)) {
					// The burst is 64 particles, each with velocity components in (-0.5, 0.5].
					for (int i = 0; i < 64; i++) {
						this.field_70170_p.func_195590_a(
								ParticleTypes.field_197631_x, true,
								this.func_213303_ch().field_72450_a, this.func_213303_ch().field_72448_b, this.func_213303_ch().field_72449_c,
								0.5 - this.field_70146_Z.nextFloat(), 0.5 - this.field_70146_Z.nextFloat(), 0.5 - this.field_70146_Z.nextFloat());
					}
				}
			}
		}
	}
	
	// Called on hitting any block
	@Override
	public void func_230299_a_(BlockRayTraceResult res) {
		// The superclass handling runs before the effect for the type.
		super.func_230299_a_(res);
		
		if(!this.field_70170_p.field_72995_K) {
			if(this.func_184212_Q().func_187225_a(TYPE).equals(BOMB_TYPE)) {
				this.field_70170_p.func_217385_a(this, res.func_216347_e().field_72450_a, res.func_216347_e().field_72448_b,
						res.func_216347_e().field_72449_c, this.field_70180_af.func_187225_a(DMG),
						(SkysGunConfig.gunExplosionBreakBlocks ? Explosion.Mode.BREAK : Explosion.Mode.NONE));
			} else if (this.func_184212_Q().func_187225_a(TYPE).equals(FIRE_TYPE)) {
				
				// Buckshot pellets roll against the shotgun setting and single pellets against the
				// gun setting.
				int chance = this.field_70180_af.func_187225_a(BUCKSHOT) ? SkysGunConfig.shotgunPlaceFireChance : SkysGunConfig.gunPlaceFireChance;
				// The roll is 0 to 99. A chance of 0 or less never places fire, and 100 or more
				// always does.
				if(this.field_70146_Z.nextInt(100) < chance) {
					//single pellet % chance for a fire, buckshot % chance for multiple fires
					BlockPos firePlace = res.func_216350_a().func_177972_a(res.func_216354_b());
					if(AbstractFireBlock.func_241465_a_(this.field_70170_p, firePlace, res.func_216354_b())) {
						this.field_70170_p.func_180501_a(firePlace, AbstractFireBlock.func_235326_a_(this.field_70170_p, firePlace), 0b1011);
					}
				}
			}else if (this.func_184212_Q().func_187225_a(TYPE).equals(FLARE_TYPE)) {
				
				// Same flare effect as an entity hit, using the pellet's own box grown by DMG.
				for(LivingEntity l : this.field_70170_p.func_217374_a(LivingEntity.class, EntityPredicate.field_221016_a,
						(PlayerEntity) this.func_234616_v_(), this.func_174813_aQ().func_186662_g(this.func_184212_Q().func_187225_a(DMG)))) {
					l.func_70015_d(3);
				}
			}
		}else {
			if (this.func_184212_Q().func_187225_a(TYPE).equals(FLARE_TYPE)) {
				for (int i = 0; i < 64; i++) {
					this.field_70170_p.func_195590_a(
							ParticleTypes.field_197631_x, true,
							this.func_213303_ch().field_72450_a, this.func_213303_ch().field_72448_b, this.func_213303_ch().field_72449_c,
							0.5 - this.field_70146_Z.nextFloat(), 0.5 - this.field_70146_Z.nextFloat(), 0.5 - this.field_70146_Z.nextFloat());
				}
			}
		}
	}
	
	//called on hitting any target
	@Override
	public void func_70227_a(RayTraceResult res) {
		super.func_70227_a(res);
		// Ends the pellet only where field_72995_K is false and after its first tick, matching the
		// age guard in the entity handler.
		if(!this.field_70170_p.field_72995_K && this.field_70173_aa > 0) {
			this.func_70106_y();
		}
	}

	//Spawning logic
	@Override
	public IPacket<?> func_213297_N() {
		// Forge's NetworkHooks builds the spawn packet, which lets the client create this mod's
		// entity type.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
	//fires the pellet along the shooter's rotation with random spread
	public void beShot(Entity shooter, float baseSpread, float force) {
	      // field_70125_A and field_70177_z are each offset by baseSpread * (0.5 - r), which lies
	      // in (-baseSpread/2, baseSpread/2], e.g. a baseSpread of 10 gives up to 5 either way;
	      // force is passed through unchanged.
	      this.func_234612_a_(shooter, shooter.field_70125_A + baseSpread * (0.5f - this.field_70146_Z.nextFloat()), shooter.field_70177_z + baseSpread * (0.5f - this.field_70146_Z.nextFloat()), 1.0f, force, 0.0f);
	}
}
