// Stand-in for Minecraft's ModelPart, written for this mod; not Minecraft's code. It holds only
// the layer that it was baked from.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {
}
