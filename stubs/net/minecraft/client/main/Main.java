// Stand-in for the Minecraft client, which can't be had here. It plays the host's part for one frame: Forge
// constructs the mod, the player's persistent data holds skill and cnt1 (in the game the rest of the mod
// writes them), the head follows the player's look, Obfuscate posts SetupAngles.Post; then it prints the pose.
package net.minecraft.client.main;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import net.mcreator.jujutsuanimation.JujutsuanimationMod;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;

public class Main {
	public static void main(String[] args) {
		double[] values = new double[4];
		try {
			// Minecraft's real Main takes launcher options. This one takes two to four numbers and
			// otherwise prints usage and exits with status 2; missing head angles stay 0.
			if (args.length < 2 || args.length > 4)
				throw new NumberFormatException();
			for (int i = 0; i < args.length; i++)
				values[i] = Double.parseDouble(args[i]);
		} catch (NumberFormatException e) {
			System.err.println("usage: skill cnt1 [headPitch headYaw] (numbers; head angles in degrees)");
			System.exit(2);
		}
		new JujutsuanimationMod();
		Entity player = new Entity();
		player.getPersistentData().func_74780_a("skill", values[0]);
		player.getPersistentData().func_74780_a("cnt1", values[1]);
		PlayerModel model = new PlayerModel();
		model.field_78116_c.field_78795_f = (float) Math.toRadians(values[2]);
		model.field_78116_c.field_78796_g = (float) Math.toRadians(values[3]);
		MinecraftForge.EVENT_BUS.post(new PlayerModelEvent.SetupAngles.Post(player, model));
		String[] names = {"head", "body", "right arm", "left arm", "right leg", "left leg"};
		ModelRenderer[] parts = {model.field_78116_c, model.field_78115_e, model.field_178723_h, model.field_178724_i, model.field_178721_j,
				model.field_178722_k};
		for (int i = 0; i < parts.length; i++)
			System.out.printf("%-9s rotation %8.2f %8.2f %8.2f   position %6.2f %6.2f %6.2f%n", names[i], Math.toDegrees(parts[i].field_78795_f),
					Math.toDegrees(parts[i].field_78796_g), Math.toDegrees(parts[i].field_78808_h), parts[i].field_78800_c, parts[i].field_78797_d,
					parts[i].field_78798_e);
	}
}
