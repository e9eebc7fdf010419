// Stand-in for Forge's Event, written for this mod; not Forge's code.
package net.minecraftforge.eventbus.api;

public class Event {
}
