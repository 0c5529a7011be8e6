// Stand-in for Forge's OnlyIn, which no registry serves: a marker, as this host is the client.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
