/*
 * Blends a player model's arm rotations toward fixed target angles whenever the entity's
 * persistent "skill" lies between 605 and 612 inclusive. setupPlayerRotations hands each model
 * setup to executeProcedure through a dependency map. There "cnt1" sets a blend factor, and the
 * exact skill value picks the targets. 609 moves only field_178723_h, while 611 and the rest of
 * the range move both field_178723_h and field_178724_i, each with its own angles.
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
public class ShadowPicture1Procedure extends JujutsuanimationModElements.ModElement {
	public ShadowPicture1Procedure(JujutsuanimationModElements instance) {
		super(instance, 59);
		// Registering here is required for setupPlayerRotations to receive model setup events.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing key logs a warning before returning, while a key present but null returns without
	 * logging.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				JujutsuanimationMod.LOGGER.warn("Failed to load dependency entity for procedure ShadowPicture1!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				JujutsuanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure ShadowPicture1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		double form = 0;
		// Both bounds are inclusive and "skill" is compared as a double, so a value such as 605.5
		// also enters this block.
		if (entity.getPersistentData().func_74769_h("skill") >= 605 && entity.getPersistentData().func_74769_h("skill") <= 612) {
			// form rises by 0.2 per cnt1 and caps at 1, so it reaches full weight at cnt1 = 5.
			form = Math.min(entity.getPersistentData().func_74769_h("cnt1") * 0.2, 1);
			// For 609 only field_178723_h is changed; field_178724_i keeps whatever values it
			// already had.
			if (entity.getPersistentData().func_74769_h("skill") == 609) {
				// Each line is a linear blend, current * (1 - form) + target * form. For example,
				// with a current angle of 0 and form 0.4 (cnt1 = 2), the result is -32 degrees. At
				// form 1 the current value is discarded entirely.
				playerModel.field_178723_h.field_78795_f = ((float) (playerModel.field_178723_h.field_78795_f * (1 - form) + Math.toRadians(-80) * form));
				playerModel.field_178723_h.field_78796_g = ((float) (playerModel.field_178723_h.field_78796_g * (1 - form) + Math.toRadians(-55) * form));
				// The target is 0, so this only scales field_78808_h toward 0 as form grows.
				playerModel.field_178723_h.field_78808_h = ((float) (playerModel.field_178723_h.field_78808_h * (1 - form) + Math.toRadians(0) * form));
			} else if (entity.getPersistentData().func_74769_h("skill") == 611) {
				playerModel.field_178723_h.field_78795_f = ((float) (playerModel.field_178723_h.field_78795_f * (1 - form) + Math.toRadians(-70) * form));
				playerModel.field_178723_h.field_78796_g = ((float) (playerModel.field_178723_h.field_78796_g * (1 - form) + Math.toRadians(-40) * form));
				playerModel.field_178723_h.field_78808_h = ((float) (playerModel.field_178723_h.field_78808_h * (1 - form) + Math.toRadians(0) * form));
				playerModel.field_178724_i.field_78795_f = ((float) (playerModel.field_178724_i.field_78795_f * (1 - form) + Math.toRadians(-50) * form));
				playerModel.field_178724_i.field_78796_g = ((float) (playerModel.field_178724_i.field_78796_g * (1 - form) + Math.toRadians(40) * form));
				playerModel.field_178724_i.field_78808_h = ((float) (playerModel.field_178724_i.field_78808_h * (1 - form) + Math.toRadians(0) * form));
			} else {
				playerModel.field_178723_h.field_78795_f = ((float) (playerModel.field_178723_h.field_78795_f * (1 - form) + Math.toRadians(-60) * form));
				playerModel.field_178723_h.field_78796_g = ((float) (playerModel.field_178723_h.field_78796_g * (1 - form) + Math.toRadians(-40) * form));
				playerModel.field_178723_h.field_78808_h = ((float) (playerModel.field_178723_h.field_78808_h * (1 - form) + Math.toRadians(0) * form));
				playerModel.field_178724_i.field_78795_f = ((float) (playerModel.field_178724_i.field_78795_f * (1 - form) + Math.toRadians(-60) * form));
				playerModel.field_178724_i.field_78796_g = ((float) (playerModel.field_178724_i.field_78796_g * (1 - form) + Math.toRadians(40) * form));
				playerModel.field_178724_i.field_78808_h = ((float) (playerModel.field_178724_i.field_78808_h * (1 - form) + Math.toRadians(0) * form));
			}
		}
	}

	/**
	 * Client-only. A fresh map per event carries the entity, the model and the event into
	 * executeProcedure, so the blend is recomputed on every model setup.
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
