// Stand-in for Forge's ModFileScanData, which no registry serves: the class-level annotations of every class
// file under a mod's root, read with ASM.
package net.minecraftforge.forgespi.language;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class ModFileScanData {
	private final List<AnnotationData> annotations = new ArrayList<>();

	public ModFileScanData(Path root) throws IOException {
		try (Stream<Path> files = Files.walk(root)) {
			Iterator<Path> classFiles = files.filter(file -> file.toString().endsWith(".class")).iterator();
			while (classFiles.hasNext()) {
				try (InputStream in = Files.newInputStream(classFiles.next())) {
					ClassReader reader = new ClassReader(in);
					Type classType = Type.getObjectType(reader.getClassName());
					// Only class-level annotations are recorded, visible or not, with no member or
					// values. Forge's scan data also holds field and method annotations and their
					// values.
					reader.accept(new ClassVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
							annotations.add(new AnnotationData(Type.getType(descriptor), classType));
							return null;
						}
					}, ClassReader.SKIP_CODE);
				}
			}
		}
	}

	public List<AnnotationData> getAnnotations() {
		return annotations;
	}

	public static class AnnotationData {
		private final Type annotationType;
		private final Type classType;

		public AnnotationData(Type annotationType, Type classType) {
			this.annotationType = annotationType;
			this.classType = classType;
		}

		public Type getAnnotationType() {
			return annotationType;
		}

		public Type getClassType() {
			return classType;
		}
	}
}
