package ixrelia.api.utilities;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads config.properties from the classpath; the first one found wins, so a caller's own file
 * (or a test resource) shadows the one shipped with the framework.
 */
public class ConfigFileReader {
	private final Properties properties = new Properties();

	public ConfigFileReader() {
		// A missing file makes the stream null, and Properties.load then throws; that ends up
		// wrapped in the RuntimeException.
		try (InputStream in = ConfigFileReader.class.getClassLoader().getResourceAsStream("config.properties")) {
			properties.load(in);
		} catch (Exception e) {
			throw new RuntimeException("Failed to load config.properties due to exception " + e);
		}
	}

	/**
	 * Null when the key is absent.
	 */
	public String get(String key) {
		return properties.getProperty(key);
	}

	public String get(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}
}
