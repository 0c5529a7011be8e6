// Stand-in for Forge's ModList, which no registry serves: the scan data of each class-path root that holds a
// META-INF/mods.toml, read from its class files.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
	private static final ModList INSTANCE = new ModList();

	public static ModList get() {
		return INSTANCE;
	}

	public List<ModFileScanData> getAllScanData() {
		List<ModFileScanData> scanData = new ArrayList<>();
		try {
			Enumeration<URL> modsTomls = ModList.class.getClassLoader().getResources("META-INF/mods.toml");
			while (modsTomls.hasMoreElements())
				scanData.add(new ModFileScanData(Paths.get(modsTomls.nextElement().toURI()).getParent().getParent()));
		} catch (IOException | URISyntaxException e) {
			throw new RuntimeException(e);
		}
		return scanData;
	}
}
