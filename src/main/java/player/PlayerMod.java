package player;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry class. Its parts register themselves through their @Mod.EventBusSubscriber
 * annotations.
 */
@Mod("player")
public class PlayerMod {
}
