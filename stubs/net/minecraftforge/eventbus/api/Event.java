// Stand-in for Forge's Event, which no registry serves.
package net.minecraftforge.eventbus.api;

/**
 * An empty class here; Forge's Event also carries cancellation and result state.
 */
public class Event {
}
