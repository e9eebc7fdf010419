/*
 * Draws PlayerEntity instances with a humanoid body model plus a humanoid armor layer, and gives
 * every entity the same fixed texture location in the player namespace.
 */
package player.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import player.entity.PlayerEntity;

public class PlayerRenderer extends HumanoidMobRenderer<PlayerEntity, HumanoidModel<PlayerEntity>> {
	public PlayerRenderer(EntityRendererProvider.Context context) {
		// The body model is baked from ModelLayers.f_171162_ through the context, and 0.5f is
		// passed as the shadow radius that HumanoidMobRenderer takes.
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// The armor layer gets its own two HumanoidModel instances, baked from f_171164_ and
		// f_171165_, separate from the body model.
		this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_))));
	}

	/**
	 * Ignores its entity argument, so all PlayerEntity instances share one location; a new
	 * ResourceLocation is built on every call.
	 */
	@Override
	public ResourceLocation m_5478_(PlayerEntity entity) {
		return new ResourceLocation("player:textures/steve.png");
	}
}
