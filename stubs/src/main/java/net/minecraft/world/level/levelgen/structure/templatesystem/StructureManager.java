// Stand-in for Minecraft's StructureManager, written for this mod; not Minecraft's code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import net.minecraft.resources.ResourceLocation;

/**
 * Reads templates from data/<namespace>/structures/<path>.nbt through a class loader.
 */
public class StructureManager {
	private final ClassLoader resources;
	private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

	public StructureManager(ClassLoader resources) {
		this.resources = resources;
	}

	/**
	 * getOrCreate: loads the template once; a missing or unreadable file gives an empty template.
	 */
	public StructureTemplate m_74341_(ResourceLocation id) {
		return templates.computeIfAbsent(id, key -> new StructureTemplate(key, read(resources.getResource("data/" + key.getNamespace() + "/structures/" + key.getPath() + ".nbt"))));
	}

	private static boolean read(URL file) {
		if (file == null)
			return false;
		try (InputStream in = new GZIPInputStream(file.openStream())) {
			return in.readAllBytes().length > 0;
		} catch (IOException e) {
			return false;
		}
	}
}
