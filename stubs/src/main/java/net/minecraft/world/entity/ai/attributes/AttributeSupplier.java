// Stand-in for Minecraft's AttributeSupplier, written for this mod; not Minecraft's code.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
	public static class Builder {
		/**
		 * build
		 */
		public AttributeSupplier m_22265_() {
			return new AttributeSupplier();
		}
	}
}
