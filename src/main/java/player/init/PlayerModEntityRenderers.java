/*
 * Registers PlayerRenderer for the PLAYER entity type when the mod bus fires the client-side
 * renderer registration event.
 */
package player.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import player.client.renderer.PlayerRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PlayerModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor reference is the provider, so PlayerRenderer is built only later, when
		// it is called with a context.
		event.registerEntityRenderer(PlayerModEntities.PLAYER, PlayerRenderer::new);
	}
}
