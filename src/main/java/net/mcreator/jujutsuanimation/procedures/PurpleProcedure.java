/*
 * Poses a player model in two phases while the entity's persistent "skill" equals 215, driven by
 * "cnt1". Before cnt1 reaches 20, it eases field_178723_h and field_178724_i toward fixed
 * rotations. From 20 on, it starts a second blend that aims the arms using field_78116_c's angles
 * and adds offsets to the body and other parts. setupPlayerRotations feeds each model setup into
 * executeProcedure through a dependency map.
 */
package net.mcreator.jujutsuanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.jujutsuanimation.JujutsuanimationMod;
import net.mcreator.jujutsuanimation.JujutsuanimationModElements;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@JujutsuanimationModElements.ModElement.Tag
public class PurpleProcedure extends JujutsuanimationModElements.ModElement {
	public PurpleProcedure(JujutsuanimationModElements instance) {
		super(instance, 66);
		// Subscribing this instance lets setupPlayerRotations run on every player model setup.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing key logs a warning and returns, while a key present with a null value returns
	 * silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				JujutsuanimationMod.LOGGER.warn("Failed to load dependency entity for procedure Purple!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				JujutsuanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Purple!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		double form = 0;
		if (entity.getPersistentData().func_74769_h("skill") == 215) {
			// cnt1 = 20 is the phase boundary: values below it take the first pose, and 20 or
			// above take the second.
			if (entity.getPersistentData().func_74769_h("cnt1") < 20) {
				// form reaches 1 at cnt1 = 5 and stays there until cnt1 hits 20. For example, cnt1
				// = 3 gives 0.6, which sets field_178723_h.field_78795_f to -42 degrees.
				form = Math.min(entity.getPersistentData().func_74769_h("cnt1") * 0.2, 1);
				playerModel.field_178723_h.field_78795_f = ((float) (Math.toRadians(-70) * (form)));
				playerModel.field_178723_h.field_78796_g = ((float) (Math.toRadians(-35) * (form)));
				// Math.toRadians(0) * form is always 0, so field_78808_h on both arms is held at 0
				// throughout this phase.
				playerModel.field_178723_h.field_78808_h = ((float) (Math.toRadians(0) * (form)));
				playerModel.field_178724_i.field_78795_f = ((float) (Math.toRadians(-70) * (form)));
				playerModel.field_178724_i.field_78796_g = ((float) (Math.toRadians(35) * (form)));
				playerModel.field_178724_i.field_78808_h = ((float) (Math.toRadians(0) * (form)));
			} else {
				// Subtracting 20 restarts the blend from 0, so cnt1 = 20 gives form 0, cnt1 = 22
				// gives 0.5, and cnt1 = 24 or more gives 1. The second pose is not blended from
				// the first, so at cnt1 = 20 the arm rotations drop from the full first pose to 0.
				form = Math.min((entity.getPersistentData().func_74769_h("cnt1") - 20) * 0.25, 1);
				// This branch matches OpenProcedure's pose for skill 107, except that form comes
				// from cnt1 - 20 rather than cnt1 * 0.25. The rotations are assigned from
				// field_78116_c's angles plus fixed offsets.
				playerModel.field_178723_h.field_78795_f = ((float) ((playerModel.field_78116_c.field_78795_f + Math.toRadians(-90)) * (form)));
				playerModel.field_178723_h.field_78796_g = ((float) ((playerModel.field_78116_c.field_78796_g) * (form)));
				playerModel.field_178723_h.field_78808_h = ((float) ((playerModel.field_78116_c.field_78808_h) * (form)));
				playerModel.field_178724_i.field_78795_f = ((float) ((playerModel.field_78116_c.field_78795_f + Math.toRadians(-90)) * (form)));
				playerModel.field_178724_i.field_78796_g = ((float) ((playerModel.field_78116_c.field_78796_g + Math.toRadians(5)) * (form)));
				playerModel.field_178724_i.field_78808_h = ((float) ((playerModel.field_78116_c.field_78808_h) * (form)));
				// The position lines add to the current values. For example, at form 0.5,
				// field_178724_i moves -2 on field_78800_c and -2.5 on field_78798_e.
				playerModel.field_178724_i.field_78800_c = ((float) (playerModel.field_178724_i.field_78800_c + -4 * form));
				playerModel.field_178724_i.field_78798_e = ((float) (playerModel.field_178724_i.field_78798_e + -5 * form));
				playerModel.field_178723_h.field_78800_c = ((float) (playerModel.field_178723_h.field_78800_c + 2 * form));
				playerModel.field_178723_h.field_78798_e = ((float) (playerModel.field_178723_h.field_78798_e + 3 * form));
				// field_78115_e and both field_178721_j and field_178722_k gain up to 60 degrees
				// on field_78796_g, reached once form is 1.
				playerModel.field_78115_e.field_78796_g = ((float) (playerModel.field_78115_e.field_78796_g + Math.toRadians(60) * form));
				playerModel.field_178721_j.field_78796_g = ((float) (playerModel.field_178721_j.field_78796_g + Math.toRadians(60) * form));
				playerModel.field_178721_j.field_78800_c = ((float) (playerModel.field_178721_j.field_78800_c + 1 * form));
				playerModel.field_178721_j.field_78798_e = ((float) (playerModel.field_178721_j.field_78798_e + 2 * form));
				playerModel.field_178722_k.field_78796_g = ((float) (playerModel.field_178722_k.field_78796_g + Math.toRadians(60) * form));
				playerModel.field_178722_k.field_78800_c = ((float) (playerModel.field_178722_k.field_78800_c + -1 * form));
				playerModel.field_178722_k.field_78798_e = ((float) (playerModel.field_178722_k.field_78798_e + -2 * form));
			}
		}
	}

	/**
	 * Client-only handler. It packs the entity, the model and the event into a new map each time
	 * and runs executeProcedure.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void setupPlayerRotations(PlayerModelEvent.SetupAngles.Post event) {
		Entity entity = event.getEntity();
		PlayerModel playerModel = event.getModelPlayer();
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		dependencies.put("playerModel", playerModel);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}
