/*
 * Holds one shared ConfigFileReader, created with the class, so every caller reads the same loaded
 * config.properties.
 */
package ixrelia.api.utilities;

public class FileReaderManager {
	private static final FileReaderManager instance = new FileReaderManager();
	private final ConfigFileReader configFileReader = new ConfigFileReader();

	public static FileReaderManager getInstance() {
		return instance;
	}

	public ConfigFileReader getConfigReader() {
		return configFileReader;
	}
}
