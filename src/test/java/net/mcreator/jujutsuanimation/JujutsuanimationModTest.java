/*
 * Tests the mod end to end on the stub host. One load discovers the procedures. Each test then
 * posts SetupAngles.Post on the shared static bus, with a player whose persistent skill and cnt1
 * pick the pose. It checks the parts' rotations in degrees and their positions. Angles set before
 * the post show whether a procedure keeps, blends or replaces the model's own pose. The appender
 * collects LOGGER output, so warnings can be compared exactly.
 */
package net.mcreator.jujutsuanimation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.mcreator.jujutsuanimation.procedures.AttackSpeedProcedure;
import net.mcreator.jujutsuanimation.procedures.OpenProcedure;
import net.mcreator.jujutsuanimation.procedures.PurpleProcedure;
import net.mcreator.jujutsuanimation.procedures.ShadowPicture1Procedure;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod is constructed once, as Forge does: EVENT_BUS is static, and a second load would hook each procedure twice.
class JujutsuanimationModTest {
	private static JujutsuanimationMod mod;
	/**
	 * Shared by all tests and cleared only in the dependency test, so warnings from other tests
	 * pile up here until then.
	 */
	private static final List<String> logged = new ArrayList<>();

	@BeforeAll
	static void load() {
		mod = new JujutsuanimationMod();
		// Named "test" with no filter or layout; the true argument makes it ignore exceptions.
		AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				// Each entry is the level name, a space, then the formatted message, e.g. "WARN
				// Failed to load dependency entity for procedure Open!".
				logged.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
			}
		};
		// Log4j sends no events to an appender that has not been started; the casts below need
		// log4j-core as the Log4j implementation.
		appender.start();
		((Logger) JujutsuanimationMod.LOGGER).addAppender(appender);
		((Logger) JujutsuanimationMod.LOGGER).setAdditive(true);
	}

	/**
	 * Stores skill and cnt1 as doubles in persistent data; these two keys are what the tests vary
	 * to choose a procedure and its stage.
	 */
	private static Entity player(double skill, double cnt1) {
		Entity player = new Entity();
		player.getPersistentData().func_74780_a("skill", skill);
		player.getPersistentData().func_74780_a("cnt1", cnt1);
		return player;
	}

	// Posts one SetupAngles.Post for a model whose arms stand at the given rotation in degrees.
	private static PlayerModel pose(double skill, double cnt1, float armPitch, float armYaw) {
		PlayerModel model = new PlayerModel();
		// Both arms get the same pitch and yaw, while roll and all positions stay 0, so any other
		// value afterwards was written by a procedure.
		model.field_178723_h.field_78795_f = model.field_178724_i.field_78795_f = (float) Math.toRadians(armPitch);
		model.field_178723_h.field_78796_g = model.field_178724_i.field_78796_g = (float) Math.toRadians(armYaw);
		MinecraftForge.EVENT_BUS.post(new PlayerModelEvent.SetupAngles.Post(player(skill, cnt1), model));
		return model;
	}

	/**
	 * Takes expected degrees, turns the stored radians back into degrees, and allows 1e-3 degrees
	 * to absorb float rounding.
	 */
	private static void assertRotation(double x, double y, double z, ModelRenderer part) {
		assertEquals(x, Math.toDegrees(part.field_78795_f), 1e-3);
		assertEquals(y, Math.toDegrees(part.field_78796_g), 1e-3);
		assertEquals(z, Math.toDegrees(part.field_78808_h), 1e-3);
	}

	private static void assertPosition(double x, double y, double z, ModelRenderer part) {
		// Positions are compared in model units, with a tolerance of 1e-5.
		assertEquals(x, part.field_78800_c, 1e-5);
		assertEquals(y, part.field_78797_d, 1e-5);
		assertEquals(z, part.field_78798_e, 1e-5);
	}

	@Test
	void loadFindsTheFourProceduresInSortidOrder() {
		// The order is by sortid, as the element list is sorted after discovery; a new element's
		// sortid decides where it appears here.
		assertEquals(Arrays.asList("OpenProcedure", "AttackSpeedProcedure", "ShadowPicture1Procedure", "PurpleProcedure"),
				mod.elements.getElements().stream().map(element -> element.getClass().getSimpleName()).collect(Collectors.toList()));
	}

	@Test
	void openArmsFollowTheHeadAtPartialForm() {
		PlayerModel model = new PlayerModel();
		model.field_78116_c.field_78795_f = (float) Math.toRadians(-30);
		model.field_78116_c.field_78796_g = (float) Math.toRadians(45);
		MinecraftForge.EVENT_BUS.post(new PlayerModelEvent.SetupAngles.Post(player(107, 2), model));
		// With the head at pitch -30 and yaw 45, the right arm comes out at -60 and 22.5, exactly
		// twice the head's pitch and half its yaw. The left arm differs only in yaw, at 25. The
		// body turns 30 and the legs spread to z ±1.
		assertRotation(-60, 22.5, 0, model.field_178723_h);
		assertRotation(-60, 25, 0, model.field_178724_i);
		assertPosition(1, 0, 1.5, model.field_178723_h);
		assertPosition(-2, 0, -2.5, model.field_178724_i);
		assertRotation(0, 30, 0, model.field_78115_e);
		assertPosition(0.5, 0, 1, model.field_178721_j);
		assertPosition(-0.5, 0, -1, model.field_178722_k);
	}

	@Test
	void purpleRaisesArmsThenTakesTheOpenPoseFromCnt1Twenty() {
		// With both arms starting at 0, at cnt1 2 the arms stand at pitch -28 and yaw ∓14. At cnt1
		// 22 they stand at pitch -45. The left arm position (-2, 0, -2.5) and the body yaw 30 then
		// equal those of the Open test.
		PlayerModel raising = pose(215, 2, 0, 0);
		assertRotation(-28, -14, 0, raising.field_178723_h);
		assertRotation(-28, 14, 0, raising.field_178724_i);
		PlayerModel open = pose(215, 22, 0, 0);
		assertRotation(-45, 0, 0, open.field_178723_h);
		assertRotation(-45, 2.5, 0, open.field_178724_i);
		assertPosition(-2, 0, -2.5, open.field_178724_i);
		assertRotation(0, 30, 0, open.field_78115_e);
	}

	@Test
	void attackSpeedRampsUpToCnt1FiveThenHolds() {
		// At cnt1 1 the arms stand part way, e.g. the right arm rolls 27.5 against 60 in the held
		// pose.
		PlayerModel ramp = pose(503, 1, 0, 0);
		assertRotation(-41.25, -10, 27.5, ramp.field_178723_h);
		assertRotation(-27.5, 22.5, 15, ramp.field_178724_i);
		PlayerModel held = new PlayerModel();
		held.field_78116_c.field_78797_d = 1;
		held.field_178723_h.field_78795_f = (float) Math.toRadians(-10);
		held.field_78115_e.field_78795_f = (float) Math.toRadians(5);
		held.field_178721_j.field_78798_e = 2;
		MinecraftForge.EVENT_BUS.post(new PlayerModelEvent.SetupAngles.Post(player(503, 6), held));
		// The presets tell setting from adding. The right arm ends at pitch 25, like the left arm
		// that started at 0, despite its own -10 start. The right leg ends at z 9 against the left
		// leg's 7, a difference equal to its preset of 2.
		assertPosition(0, 6, -1, held.field_78116_c);
		assertRotation(45, 0, 0, held.field_78115_e);
		assertPosition(0, 4, 0, held.field_78115_e);
		assertRotation(25, 15, 60, held.field_178723_h);
		assertRotation(25, -15, -60, held.field_178724_i);
		assertPosition(0, 4, 0, held.field_178724_i);
		assertRotation(40, 0, 0, held.field_178721_j);
		assertPosition(0, 1, 9, held.field_178721_j);
		assertPosition(0, 1, 7, held.field_178722_k);
	}

	@Test
	void shadowPicture1BlendsFromTheCurrentAngles() {
		PlayerModel rightOnly = pose(609, 2, 20, 10);
		// Each arm blends 0.6 of its current angle with 0.4 of a target. E.g. pitch 20×0.6 −
		// 80×0.4 = −20 for skill 609, which moves only the right arm and leaves the left arm at
		// its preset 20/10.
		assertRotation(20 * 0.6 - 80 * 0.4, 10 * 0.6 - 55 * 0.4, 0, rightOnly.field_178723_h);
		assertRotation(20, 10, 0, rightOnly.field_178724_i);
		PlayerModel both = pose(611, 2, 20, 10);
		assertRotation(20 * 0.6 - 70 * 0.4, 10 * 0.6 - 40 * 0.4, 0, both.field_178723_h);
		assertRotation(20 * 0.6 - 50 * 0.4, 10 * 0.6 + 40 * 0.4, 0, both.field_178724_i);
		PlayerModel bound = pose(612, 2, 20, 10);
		// At skill 612 both arms share pitch -60 and take mirrored yaw targets of ∓40.
		assertRotation(20 * 0.6 - 60 * 0.4, 10 * 0.6 - 40 * 0.4, 0, bound.field_178723_h);
		assertRotation(20 * 0.6 - 60 * 0.4, 10 * 0.6 + 40 * 0.4, 0, bound.field_178724_i);
	}

	@Test
	void aSkillNoProcedureTakesLeavesTheModel() {
		// None of these three skill values gets a pose: the arms keep their preset 20/10, and
		// every other rotation and position stays 0.
		for (double skill : new double[]{106, 604, 613}) {
			PlayerModel model = pose(skill, 6, 20, 10);
			assertRotation(20, 10, 0, model.field_178723_h);
			assertRotation(20, 10, 0, model.field_178724_i);
			for (ModelRenderer part : new ModelRenderer[]{model.field_78116_c, model.field_78115_e, model.field_178721_j, model.field_178722_k})
				assertRotation(0, 0, 0, part);
			for (ModelRenderer part : new ModelRenderer[]{model.field_78116_c, model.field_78115_e, model.field_178723_h, model.field_178724_i,
					model.field_178721_j, model.field_178722_k})
				assertPosition(0, 0, 0, part);
		}
	}

	@Test
	void executeProcedureWarnsOfAMissingKeyOnlyAndPosesNothing() {
		// Each procedure is called four times. The first call has no entity key, the second an
		// entity key set to null, the third no playerModel key, and the fourth a playerModel key
		// set to null. Exactly two warnings are expected, so a missing key warns but a key mapped
		// to null does not.
		Map<String, Consumer<Map<String, Object>>> procedures = new HashMap<>();
		procedures.put("Open", OpenProcedure::executeProcedure);
		procedures.put("AttackSpeed", AttackSpeedProcedure::executeProcedure);
		procedures.put("ShadowPicture1", ShadowPicture1Procedure::executeProcedure);
		procedures.put("Purple", PurpleProcedure::executeProcedure);
		for (Map.Entry<String, Consumer<Map<String, Object>>> procedure : procedures.entrySet()) {
			PlayerModel model = new PlayerModel();
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("playerModel", model);
			// Cleared for each procedure, so only that procedure's two warnings are compared.
			logged.clear();
			procedure.getValue().accept(dependencies);
			dependencies.put("entity", null);
			procedure.getValue().accept(dependencies);
			dependencies.put("entity", player(107, 4));
			dependencies.remove("playerModel");
			procedure.getValue().accept(dependencies);
			dependencies.put("playerModel", null);
			procedure.getValue().accept(dependencies);
			assertEquals(Arrays.asList("WARN Failed to load dependency entity for procedure " + procedure.getKey() + "!",
					"WARN Failed to load dependency playerModel for procedure " + procedure.getKey() + "!"), logged);
			// This model is passed only in the first two calls, which lack a usable entity. The
			// skill-107 player in the later calls has no model, so nothing may be posed.
			assertRotation(0, 0, 0, model.field_178723_h);
		}
	}
}
