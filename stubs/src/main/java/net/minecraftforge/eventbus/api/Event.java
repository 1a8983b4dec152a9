// Stand-in for Forge's Event: the base of everything posted on the event bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
