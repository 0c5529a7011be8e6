package net.mcreator.jujutsuanimation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod is constructed once, as Forge does: EVENT_BUS is static, and a second load would hook each procedure twice.
class JujutsuanimationModTest {
	private static JujutsuanimationMod mod;

	@BeforeAll
	static void load() {
		mod = new JujutsuanimationMod();
	}

	@Test
	void loadFindsTheFourProceduresInSortidOrder() {
		assertEquals(Arrays.asList("OpenProcedure", "AttackSpeedProcedure", "ShadowPicture1Procedure", "PurpleProcedure"),
				mod.elements.getElements().stream().map(element -> element.getClass().getSimpleName()).collect(Collectors.toList()));
		Entity player = new Entity();
		player.getPersistentData().func_74780_a("skill", 215);
		player.getPersistentData().func_74780_a("cnt1", 5);
		PlayerModel model = new PlayerModel();
		MinecraftForge.EVENT_BUS.post(new PlayerModelEvent.SetupAngles.Post(player, model));
		assertEquals(-70, Math.toDegrees(model.field_178723_h.field_78795_f), 1e-3);
	}
}
