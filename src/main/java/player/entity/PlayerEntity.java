/*
 * Adds nothing to Mob; the entity type's factory creates it through this constructor.
 */
package player.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PlayerEntity extends Mob {
	public PlayerEntity(EntityType<PlayerEntity> type, Level world) {
		super(type, world);
	}
}
