// Stand-in for Forge's Dist, which no registry serves.
package net.minecraftforge.api.distmarker;

public enum Dist {
	/**
	 * Forge's Dist also has DEDICATED_SERVER; this one has only CLIENT.
	 */
	CLIENT
}
