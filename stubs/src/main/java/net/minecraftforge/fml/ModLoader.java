// Stand-in for Forge's mod loading, written for this mod; not Forge's code.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

/**
 * Loads one mod from a jar or a classes folder: reads its id from META-INF/mods.toml, constructs
 * its @Mod class and registers its @Mod.EventBusSubscriber classes for the given side.
 */
public class ModLoader {
	private static String activeNamespace = "minecraft";

	public final String modId;
	public final Path root;
	public final ClassLoader classLoader;
	public final Object mod;
	public final EventBus modBus = new EventBus();
	public final EventBus forgeBus = new EventBus();

	public ModLoader(Path location, Dist dist) throws IOException, ReflectiveOperationException {
		root = Files.isDirectory(location) ? location : FileSystems.newFileSystem(location).getPath("/");
		Path modsToml = root.resolve("META-INF/mods.toml");
		if (!Files.exists(modsToml))
			throw new IllegalArgumentException("no META-INF/mods.toml in " + location);
		// Only the first modId is read, although a Forge mods.toml may declare several mods.
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(modsToml));
		if (!modId.find())
			throw new IllegalArgumentException("no modId in META-INF/mods.toml of " + location);
		this.modId = modId.group(1);
		classLoader = new URLClassLoader(new URL[] { location.toUri().toURL() }, ModLoader.class.getClassLoader());
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator)
				classes.add(Class.forName(root.relativize(file).toString().replaceAll("\\.class$", "").replace('/', '.'), false, classLoader));
		}
		// The mod's namespace is active only while this constructor runs, so unqualified names set
		// in later listeners get minecraft; Forge makes a mod active for each mod-bus event.
		String previous = activeNamespace;
		activeNamespace = this.modId;
		try {
			Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(this.modId)).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("no @Mod(\"" + this.modId + "\") class in " + location));
			mod = modClass.getConstructor().newInstance();
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist))
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(Class.forName(type.getName(), true, classLoader));
			}
		} finally {
			activeNamespace = previous;
		}
	}

	public static String activeNamespace() {
		return activeNamespace;
	}
}
