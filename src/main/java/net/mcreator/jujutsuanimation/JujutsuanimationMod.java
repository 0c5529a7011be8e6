/*
 * Constructing the mod builds its element list, which creates every Tag-marked element class;
 * LOGGER is the log whose output the test captures.
 */
package net.mcreator.jujutsuanimation;

import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("jujutsuanimation")
public class JujutsuanimationMod {
	public static final Logger LOGGER = LogManager.getLogger(JujutsuanimationMod.class);
	public final JujutsuanimationModElements elements;

	public JujutsuanimationMod() {
		elements = new JujutsuanimationModElements();
	}
}
