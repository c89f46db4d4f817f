// Stand-in for the host's transforming class loader (the one the host's launcher starts the game in): it defines the
// host's and the mods' classes itself, child-first, passing each through the Mixin transformer, so the mixins of the
// mods' mixin configs are applied as the classes load. The JDK, the Mixin library, ASM and this runtime come from the
// parent. Used by the stand-in Launcher, or as the JVM's system class loader (-Djava.system.class.loader=this class).
package net.neoforged.fml.loading.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import org.spongepowered.asm.mixin.transformer.throwables.IllegalClassLoadError;

public class TransformingClassLoader extends ClassLoader {
	private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.",
			TransformingClassLoader.class.getPackageName() + ".");
	private IMixinTransformer transformer;
	private boolean booting;

	static {
		registerAsParallelCapable();
	}

	public TransformingClassLoader(ClassLoader parent) {
		super("transforming", parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (PARENT_FIRST.stream().anyMatch(name::startsWith)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) c = findClass(name);
			if (resolve) resolveClass(c);
			return c;
		}
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		byte[] bytes = classBytes(name);
		IMixinTransformer mixins = transformer();
		if (mixins != null) {
			try {
				byte[] transformed = mixins.transformClassBytes(name, name, bytes);
				if (transformed != bytes) {
					for (String mixin : appliedMixins(transformed)) System.out.println("Mixin " + mixin + " applied to " + name);
				}
				bytes = transformed;
			} catch (IllegalClassLoadError e) {
				// a mixin class itself is never loaded as a class
				throw new ClassNotFoundException(name, e);
			}
		}
		int dot = name.lastIndexOf('.');
		if (dot > 0 && getDefinedPackage(name.substring(0, dot)) == null) definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
		return defineClass(name, bytes, 0, bytes.length);
	}

	/** The class file as the class path holds it, untransformed. */
	byte[] classBytes(String name) throws ClassNotFoundException {
		URL url = getParent().getResource(name.replace('.', '/') + ".class");
		if (url == null) throw new ClassNotFoundException(name);
		try (InputStream in = url.openStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	/** The mixins merged into a transformed class, as Mixin marks its merged members (@MixinMerged). */
	private static Set<String> appliedMixins(byte[] transformed) {
		ClassNode node = new ClassNode();
		new ClassReader(transformed).accept(node, ClassReader.SKIP_CODE);
		Set<String> mixins = new TreeSet<>();
		for (MethodNode method : node.methods) {
			for (AnnotationNode a : method.visibleAnnotations == null ? List.<AnnotationNode>of() : method.visibleAnnotations) {
				if (a.desc.equals(Type.getDescriptor(MixinMerged.class))) mixins.add((String) a.values.get(a.values.indexOf("mixin") + 1));
			}
		}
		return mixins;
	}

	/** Boots Mixin on the first class this loader defines (the classes loaded while it boots are left as they are). */
	private IMixinTransformer transformer() {
		synchronized (this) {
			if (transformer == null && !booting) {
				booting = true;
				transformer = Launcher.bootMixin(this);
			}
			return transformer;
		}
	}
}
