/*
 * Finds element classes by the Tag annotation in the scan data of every mod root, builds each one
 * with this list, and keeps them in ascending sortid order. All discovery happens in the
 * constructor, so the elements exist as soon as the mod is constructed. Any reflective failure
 * aborts the whole load as a RuntimeException.
 */
package net.mcreator.jujutsuanimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class JujutsuanimationModElements {
	private final List<ModElement> elements = new ArrayList<>();

	public JujutsuanimationModElements() {
		try {
			for (ModFileScanData scanData : ModList.get().getAllScanData()) {
				for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations()) {
					// Tag declares no retention, so it is kept only in the class file; it is
					// matched by name in class-file scan data, not through reflection.
					if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
						Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
						// Each tagged class needs a public constructor taking this type, or
						// getConstructor throws and the whole load fails; it receives this list
						// before sorting has run.
						elements.add((ModElement) clazz.getConstructor(JujutsuanimationModElements.class).newInstance(this));
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		// Collections.sort is stable, so elements with equal sortids keep their scan order.
		Collections.sort(elements);
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public static abstract class ModElement implements Comparable<ModElement> {
		public @interface Tag {
		}

		protected final int sortid;

		public ModElement(JujutsuanimationModElements elements, int sortid) {
			this.sortid = sortid;
		}

		@Override
		public int compareTo(ModElement other) {
			// Ascending order: sortid 1 sorts before 2, and equal ids compare as 0.
			return sortid - other.sortid;
		}
	}
}
