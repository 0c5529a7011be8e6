/*
 * Poses a player model while the entity's persistent "skill" value equals 107. Each model angle
 * setup reaches setupPlayerRotations, which bundles the entity and the model into a map for
 * executeProcedure. There a blend factor derived from "cnt1" scales two kinds of change. It scales
 * arm rotations built from field_78116_c's current angles plus fixed offsets. It also scales
 * position and rotation offsets added to field_78115_e, field_178721_j and field_178722_k.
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
public class OpenProcedure extends JujutsuanimationModElements.ModElement {
	public OpenProcedure(JujutsuanimationModElements instance) {
		super(instance, 51);
		// This subscription is what makes setupPlayerRotations receive events.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing key logs a warning before returning, while a key mapped to null returns without
	 * logging.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				JujutsuanimationMod.LOGGER.warn("Failed to load dependency entity for procedure Open!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				JujutsuanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Open!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		double form = 0;
		if (entity.getPersistentData().func_74769_h("skill") == 107) {
			// form grows by 0.25 per cnt1 and caps at 1. For example, cnt1 = 2 gives 0.5, and cnt1
			// = 4 or more gives 1. At cnt1 = 0 every scaled term is 0.
			form = Math.min(entity.getPersistentData().func_74769_h("cnt1") * 0.25, 1);
			// The arms follow field_78116_c's angles as they stand when this runs. field_78795_f
			// is field_78116_c.field_78795_f minus 90 degrees, then scaled. For example, with
			// field_78116_c.field_78795_f = 0, both arms sit at -90 degrees at form 1 and at -45
			// degrees at form 0.5.
			playerModel.field_178723_h.field_78795_f = ((float) ((playerModel.field_78116_c.field_78795_f + Math.toRadians(-90)) * (form)));
			playerModel.field_178723_h.field_78796_g = ((float) ((playerModel.field_78116_c.field_78796_g) * (form)));
			playerModel.field_178723_h.field_78808_h = ((float) ((playerModel.field_78116_c.field_78808_h) * (form)));
			playerModel.field_178724_i.field_78795_f = ((float) ((playerModel.field_78116_c.field_78795_f + Math.toRadians(-90)) * (form)));
			playerModel.field_178724_i.field_78796_g = ((float) ((playerModel.field_78116_c.field_78796_g + Math.toRadians(5)) * (form)));
			playerModel.field_178724_i.field_78808_h = ((float) ((playerModel.field_78116_c.field_78808_h) * (form)));
			// From here the lines add to the existing values instead of assigning them. For
			// example, at form 0.5, field_178724_i.field_78800_c moves by -2 and field_78798_e by
			// -2.5.
			playerModel.field_178724_i.field_78800_c = ((float) (playerModel.field_178724_i.field_78800_c + -4 * form));
			playerModel.field_178724_i.field_78798_e = ((float) (playerModel.field_178724_i.field_78798_e + -5 * form));
			playerModel.field_178723_h.field_78800_c = ((float) (playerModel.field_178723_h.field_78800_c + 2 * form));
			playerModel.field_178723_h.field_78798_e = ((float) (playerModel.field_178723_h.field_78798_e + 3 * form));
			// field_78115_e, field_178721_j and field_178722_k each turn by up to 60 degrees on
			// field_78796_g. The last two are also shifted in opposite directions on field_78800_c
			// and field_78798_e.
			playerModel.field_78115_e.field_78796_g = ((float) (playerModel.field_78115_e.field_78796_g + Math.toRadians(60) * form));
			playerModel.field_178721_j.field_78796_g = ((float) (playerModel.field_178721_j.field_78796_g + Math.toRadians(60) * form));
			playerModel.field_178721_j.field_78800_c = ((float) (playerModel.field_178721_j.field_78800_c + 1 * form));
			playerModel.field_178721_j.field_78798_e = ((float) (playerModel.field_178721_j.field_78798_e + 2 * form));
			playerModel.field_178722_k.field_78796_g = ((float) (playerModel.field_178722_k.field_78796_g + Math.toRadians(60) * form));
			playerModel.field_178722_k.field_78800_c = ((float) (playerModel.field_178722_k.field_78800_c + -1 * form));
			playerModel.field_178722_k.field_78798_e = ((float) (playerModel.field_178722_k.field_78798_e + -2 * form));
		}
	}

	/**
	 * Client-only handler. It wraps each event's entity and model in a new map and reapplies the
	 * pose on every model setup.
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
