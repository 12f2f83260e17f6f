// Stand-in for Minecraft 1.16.5 (I18n): translations from every assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;

import com.google.gson.Gson;

public class class_1074
{
	private static Map<String, String> translations;

	public static String method_4662(String key, Object... args)
	{
		String pattern = translations().getOrDefault(key, key);
		try
		{
			return String.format(pattern, args);
		}
		catch (IllegalFormatException e)
		{
			return "Format error: " + pattern;
		}
	}

	@SuppressWarnings("unchecked")
	private static synchronized Map<String, String> translations()
	{
		// The table is built once, on first use, from en_us files only, and is never reloaded; the
		// game uses the selected language and rebuilds it on each resource reload.
		if (translations != null) return translations;
		translations = new HashMap<>();
		try
		{
			ClassLoader loader = class_1074.class.getClassLoader();
			TreeSet<String> namespaces = new TreeSet<>();
			for (URL url : Collections.list(loader.getResources("assets")))
			{
				if (url.getProtocol().equals("jar"))
				{
					for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries()))
						if (entry.getName().startsWith("assets/") && entry.getName().indexOf('/', 7) > 7) namespaces.add(entry.getName().substring(7, entry.getName().indexOf('/', 7)));
				}
				else
				{
					String[] names = new File(url.toURI()).list();
					if (names != null) namespaces.addAll(Arrays.asList(names));
				}
			}
			for (String namespace : namespaces)
				for (URL url : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json")))
					try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
					{
						translations.putAll(new Gson().fromJson(reader, Map.class));
					}
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Cannot read the translations", e);
		}
		return translations;
	}
}
