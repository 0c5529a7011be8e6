// Stand-in for Minecraft's ModelRenderer, which no registry serves: a model part's position and rotation.
package net.minecraft.client.renderer.model;

public class ModelRenderer {
	// position x, y, z
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	// rotation x, y, z in radians
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
}
