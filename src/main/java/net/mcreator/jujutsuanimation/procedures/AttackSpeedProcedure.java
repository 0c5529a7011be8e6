/*
 * Poses a player model during a skill animation. Each time the model's angles are set up,
 * setupPlayerRotations puts the entity and the model into a dependency map and passes it to
 * executeProcedure. That method changes nothing unless the entity's persistent "skill" value
 * equals 503. While "cnt1" is 5 or less, it eases field_178723_h and field_178724_i toward fixed
 * rotations. Once "cnt1" is above 5, it holds a fixed pose that shifts and rotates several model
 * parts. The code only reads "skill" and "cnt1", so whatever writes them elsewhere drives the
 * animation.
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
public class AttackSpeedProcedure extends JujutsuanimationModElements.ModElement {
	public AttackSpeedProcedure(JujutsuanimationModElements instance) {
		super(instance, 56);
		// Registering on MinecraftForge.EVENT_BUS makes the @SubscribeEvent method below fire;
		// without it the pose is never applied.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing key logs a warning and then returns, while a key present with a null value returns
	 * without logging.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				JujutsuanimationMod.LOGGER.warn("Failed to load dependency entity for procedure AttackSpeed!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				JujutsuanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure AttackSpeed!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		double form = 0;
		// Only skill 503 touches the model; any other value leaves the pose exactly as the earlier
		// setup left it.
		if (entity.getPersistentData().func_74769_h("skill") == 503) {
			if (entity.getPersistentData().func_74769_h("cnt1") <= 5) {
				// form grows by 0.5 per cnt1 and is capped at 1. For example, cnt1 = 1 gives 0.5,
				// so the next line sets field_178723_h.field_78795_f to -41.25 degrees, and cnt1 =
				// 2 through 5 give the full -82.5 degrees.
				form = Math.min(entity.getPersistentData().func_74769_h("cnt1") * 0.5, 1);
				// These six lines assign rather than add, so they replace whatever rotation the
				// model already held, scaled by form.
				playerModel.field_178723_h.field_78795_f = ((float) (Math.toRadians(-82.5) * (form)));
				playerModel.field_178723_h.field_78796_g = ((float) (Math.toRadians(-20) * (form)));
				playerModel.field_178723_h.field_78808_h = ((float) (Math.toRadians(55) * (form)));
				playerModel.field_178724_i.field_78795_f = ((float) (Math.toRadians(-55) * (form)));
				playerModel.field_178724_i.field_78796_g = ((float) (Math.toRadians(45) * (form)));
				playerModel.field_178724_i.field_78808_h = ((float) (Math.toRadians(30) * (form)));
			} else {
				// Past cnt1 = 5 the pose no longer depends on cnt1. Lines with "+" add offsets to
				// the values already on the model, while the field_178723_h and field_178724_i
				// rotations are overwritten with constant angles.
				playerModel.field_78116_c.field_78797_d = playerModel.field_78116_c.field_78797_d + 5.0F;
				playerModel.field_78116_c.field_78798_e = playerModel.field_78116_c.field_78798_e + -1.0F;
				playerModel.field_78115_e.field_78797_d = playerModel.field_78115_e.field_78797_d + 4.0F;
				// Math.toRadians returns a double, so the sum is cast back to float to fit the
				// model field.
				playerModel.field_78115_e.field_78795_f = ((float) (playerModel.field_78115_e.field_78795_f + Math.toRadians(40)));
				playerModel.field_178723_h.field_78797_d = playerModel.field_178723_h.field_78797_d + 4.0F;
				playerModel.field_178723_h.field_78795_f = ((float) Math.toRadians(25));
				playerModel.field_178723_h.field_78796_g = ((float) Math.toRadians(15));
				playerModel.field_178723_h.field_78808_h = ((float) Math.toRadians(60));
				playerModel.field_178724_i.field_78797_d = playerModel.field_178724_i.field_78797_d + 4.0F;
				playerModel.field_178724_i.field_78795_f = ((float) Math.toRadians(25));
				playerModel.field_178724_i.field_78796_g = ((float) Math.toRadians(-15));
				playerModel.field_178724_i.field_78808_h = ((float) Math.toRadians(-60));
				// field_178721_j and field_178722_k receive identical offsets: +40 degrees on
				// field_78795_f, +7 on field_78798_e and +1 on field_78797_d.
				playerModel.field_178721_j.field_78795_f = ((float) (playerModel.field_178721_j.field_78795_f + Math.toRadians(40)));
				playerModel.field_178721_j.field_78798_e = playerModel.field_178721_j.field_78798_e + 7.0F;
				playerModel.field_178721_j.field_78797_d = playerModel.field_178721_j.field_78797_d + 1.0F;
				playerModel.field_178722_k.field_78795_f = ((float) (playerModel.field_178722_k.field_78795_f + Math.toRadians(40)));
				playerModel.field_178722_k.field_78798_e = playerModel.field_178722_k.field_78798_e + 7.0F;
				playerModel.field_178722_k.field_78797_d = playerModel.field_178722_k.field_78797_d + 1.0F;
			}
		}
	}

	/**
	 * Runs only on the client. It builds a fresh map for every event, holding the entity, its
	 * model and the event itself, so each model setup reapplies the pose.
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
