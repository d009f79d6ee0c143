// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.util.Vector;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Dotted paths over nested maps, read and written as YAML; a Vector is kept as a map of x, y and z. */
public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	/** A missing or unreadable file loads empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		if (file.exists()) {
			try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Map<String, Object> m = new Yaml().load(r);
				if (m != null) {
					c.root = m;
				}
			} catch (IOException | RuntimeException e) {
				e.printStackTrace();
			}
		}
		return c;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(o).dump(root, w);
		}
	}

	/** A null value removes the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(m.get(keys[i]) instanceof Map)) {
				m.put(keys[i], new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) m.get(keys[i]);
		}
		String key = keys[keys.length - 1];
		if (value instanceof Vector) {
			Vector v = (Vector) value;
			Map<String, Object> vm = new LinkedHashMap<>();
			vm.put("==", "Vector");
			vm.put("x", v.x);
			vm.put("y", v.y);
			vm.put("z", v.z);
			value = vm;
		}
		if (value == null) {
			m.remove(key);
		} else {
			m.put(key, value);
		}
	}

	private Object get(String path) {
		Object o = root;
		for (String k : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(k) : null;
		}
		return o;
	}

	private static double number(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : 0; }

	public int getInt(String path) { return (int) number(get(path)); }
	public double getDouble(String path) { return number(get(path)); }

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	/**
	 * Any map becomes a Vector here, with a missing coordinate as 0, while Bukkit gives null
	 * unless the value was stored as a Vector.
	 */
	public Vector getVector(String path) {
		Object o = get(path);
		if (!(o instanceof Map)) {
			return null;
		}
		Map<?, ?> m = (Map<?, ?>) o;
		return new Vector(number(m.get("x")), number(m.get("y")), number(m.get("z")));
	}
}
