// Stand-in for Minecraft's RenderLayerParent, written for this mod; not Minecraft's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;

public interface RenderLayerParent<T extends LivingEntity, M extends HumanoidModel<T>> {
	M getModel();
}
