// Stand-in for Minecraft's HumanoidMobRenderer, with LivingEntityRenderer's layers folded in,
// written for this mod; not Minecraft's code.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	public final List<HumanoidArmorLayer<T, M, ?>> layers = new ArrayList<>();
	private final M model;

	/**
	 * Unlike Minecraft, adds no head, elytra or held-item layers and drops shadowRadius.
	 */
	public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}

	/**
	 * addLayer
	 */
	public final boolean m_115326_(HumanoidArmorLayer<T, M, ?> layer) {
		return layers.add(layer);
	}

	@Override
	public M getModel() {
		return model;
	}
}
