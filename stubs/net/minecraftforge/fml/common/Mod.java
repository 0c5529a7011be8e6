// Stand-in for Forge's Mod annotation, which no registry serves.
package net.minecraftforge.fml.common;

public @interface Mod {
	String value();
}
