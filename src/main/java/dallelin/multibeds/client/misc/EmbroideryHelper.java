package dallelin.multibeds.client.misc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import dallelin.multibeds.MultiBeds;
import dallelin.multibeds.Values;
import dallelin.multibeds.common.item.ItemEmbroideryThread;

/**
 * The player's embroidery designs and the other lists of the embroidery screen. Every list
 * holds compressed bytes, as the screen's entries expect.
 */
@Environment(EnvType.CLIENT)
public class EmbroideryHelper
{
	public static final EmbroideryHelper INSTANCE = new EmbroideryHelper();
	
	private static final int[] CANVAS_SCALES = { 12, 16, 24, 32 };
	private static final String WEB_KEY = "web_list_url";
	
	// The screen lower-cases ids before delete/has, while save gets the typed name: the names
	// match without case and keep the case they were saved with.
	private final Map<String, byte[]> designs = new TreeMap<String, byte[]>(String.CASE_INSENSITIVE_ORDER);
	// The others keep their order: favourites as added, session items as they arrived.
	private final Map<String, byte[]> favorites = new LinkedHashMap<String, byte[]>();
	private final Map<String, byte[]> session = new LinkedHashMap<String, byte[]>();
	private final Map<String, byte[]> web = new LinkedHashMap<String, byte[]>();
	
	/**
	 * Reads the designs and favourites saved by saveData and the web list named by the
	 * setting. Session items stay for the game's run.
	 */
	public void loadData()
	{
		this.designs.clear();
		this.favorites.clear();
		this.web.clear();
		Path dir = FabricLoader.getInstance().getGameDir();
		
		try
		{
			readFile(dir.resolve("multibeds/designs.txt"), this.designs);
			readFile(dir.resolve("multibeds/favorites.txt"), this.favorites);
		}
		catch (IOException e)
		{
			MultiBeds.LOGGER.warn("Could not read the embroidery designs", e);
		}
		
		String url = readWebSetting(dir.resolve("config/multibeds.properties"));
		if (url.isEmpty()) return;
		
		try
		{
			URLConnection connection = new URL(url).openConnection();
			// A slow server must not hold the game's start for long.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			
			try (InputStream in = connection.getInputStream())
			{
				Map<String, byte[]> items = new LinkedHashMap<String, byte[]>();
				readLines(new InputStreamReader(in, StandardCharsets.UTF_8), items);
				// The list comes from elsewhere: only designs of a known canvas are kept.
				for (Map.Entry<String, byte[]> item : items.entrySet())
					if (getBaseCanvasArraySize(ItemEmbroideryThread.decompressArtwork(item.getValue())) > -1) this.web.put(item.getKey(), item.getValue());
			}
		}
		catch (IOException e)
		{
			MultiBeds.LOGGER.warn("Could not read the embroidery web list " + url, e);
		}
	}
	
	public void saveData()
	{
		Path dir = FabricLoader.getInstance().getGameDir().resolve("multibeds");
		
		try
		{
			Files.createDirectories(dir);
			writeFile(dir.resolve("designs.txt"), this.designs);
			writeFile(dir.resolve("favorites.txt"), this.favorites);
		}
		catch (IOException e)
		{
			MultiBeds.LOGGER.warn("Could not save the embroidery designs", e);
		}
	}
	
	/**
	 * The setting's value, empty when unset. A missing file is written with the empty value so
	 * the player finds the setting.
	 */
	private static String readWebSetting(Path file)
	{
		Properties properties = new Properties();
		properties.setProperty(WEB_KEY, "");
		
		try
		{
			if (Files.exists(file))
			{
				try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8))
				{
					properties.load(reader);
				}
			}
			else
			{
				Files.createDirectories(file.getParent());
				try (OutputStream out = Files.newOutputStream(file))
				{
					properties.store(out, "web_list_url: address of a list of name:sharetag lines");
				}
			}
		}
		catch (IOException e)
		{
			MultiBeds.LOGGER.warn("Could not read " + file, e);
		}
		
		return properties.getProperty(WEB_KEY, "").trim();
	}
	
	private static void readFile(Path file, Map<String, byte[]> map) throws IOException
	{
		if (Files.exists(file)) readLines(Files.newBufferedReader(file, StandardCharsets.UTF_8), map);
	}
	
	/**
	 * Lines are "name:base64". The split is at the last ':', since favourite keys hold one and
	 * Base64 has none; bad lines are skipped.
	 */
	private static void readLines(Reader source, Map<String, byte[]> map) throws IOException
	{
		try (BufferedReader reader = new BufferedReader(source))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				int split = line.lastIndexOf(':');
				if (split <= 0) continue;
				
				try
				{
					map.put(line.substring(0, split).trim(), Base64.getDecoder().decode(line.substring(split + 1).trim()));
				}
				catch (IllegalArgumentException e)
				{
				}
			}
		}
	}
	
	private static void writeFile(Path file, Map<String, byte[]> map) throws IOException
	{
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, byte[]> entry : map.entrySet()) lines.add(entry.getKey() + ":" + Base64.getEncoder().encodeToString(entry.getValue()));
		Files.write(file, lines, StandardCharsets.UTF_8);
	}
	
	/*==============================================*
	 |					DESIGNS						|
	 *==============================================*/
	public static Collection<String> getNames() { return INSTANCE.designs.keySet(); }
	
	public static byte[] get(String name) { return INSTANCE.designs.get(name); }
	
	public static boolean has(String name) { return INSTANCE.designs.containsKey(name); }
	
	/** The draw page hands over compressed bytes. */
	public static void save(String name, byte[] compressed) { INSTANCE.designs.put(name, compressed); }
	
	public static void delete(String name) { INSTANCE.designs.remove(name); }
	
	/*==============================================*
	 |					FAVOURITES					|
	 *==============================================*/
	public static Collection<String> getFavorites() { return INSTANCE.favorites.keySet(); }
	
	public static byte[] getFavorite(String key)
	{
		byte[] data = INSTANCE.favorites.get(key);
		return data != null ? data : new byte[0];
	}
	
	/**
	 * key is "inc:<art>" (no data) or "per:<name>". The screen hands over the entry's plain
	 * indices, so they are compressed like every other list.
	 */
	public static void favorite(String key, byte[] indices)
	{
		INSTANCE.favorites.put(key, ItemEmbroideryThread.compressArtWork(indices).getValue());
	}
	
	/** key is prefixed as favorite's. */
	public static void unfavorite(String key)
	{
		INSTANCE.favorites.remove(key);
	}
	
	/*==============================================*
	 |				SESSION AND WEB					|
	 *==============================================*/
	public static Collection<String> getSessionItems() { return INSTANCE.session.keySet(); }
	
	public static byte[] getSessionItem(String name) { return INSTANCE.session.get(name); }
	
	/**
	 * Shared designs arrive as plain indices. A name sent again moves to the end, as the latest
	 * arrival.
	 */
	public static void addSessionItem(String name, byte[] indices)
	{
		INSTANCE.session.remove(name);
		INSTANCE.session.put(name, ItemEmbroideryThread.compressArtWork(indices).getValue());
	}
	
	public static Collection<String> getWebItems() { return INSTANCE.web.keySet(); }
	
	public static byte[] getWebItem(String name) { return INSTANCE.web.get(name); }
	
	/*==============================================*
	 |					CANVAS						|
	 *==============================================*/
	/**
	 * The side of the canvas whose index count, with or without its alpha tail of one bit per
	 * pixel, is the array's length; 0 when none fits. 16 gives 256 or 288 bytes.
	 */
	private static int scaleOf(byte[] indices)
	{
		for (int scale : CANVAS_SCALES)
		{
			int size = scale * scale;
			if (indices.length == size || indices.length == size + size / 8) return scale;
		}
		
		return 0;
	}
	
	public static int getBaseCanvasArraySize(byte[] indices)
	{
		int scale = scaleOf(indices);
		return scale > 0 ? scale * scale : -1;
	}
	
	public static int getCanvasScale(byte[] indices)
	{
		int scale = scaleOf(indices);
		return scale > 0 ? scale : 16;
	}
	
	/**
	 * ARGB of the pixel. Its alpha bit is in byte base + pixel/8 of the tail, most significant
	 * bit first, as EmbroideryPage_Draw writes it.
	 */
	public static int getColorAt(byte[] indices, int pixel)
	{
		if (pixel >= indices.length) return 0;
		
		int base = getBaseCanvasArraySize(indices);
		int tail = (base > 0 ? base : indices.length) + pixel / 8;
		boolean alpha = tail < indices.length && ((indices[tail] >> (7 - pixel % 8)) & 1) == 1;
		return Values.getColorFor(indices[pixel] & 0xFF, alpha);
	}
}
