package com.quaterio.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Holds one process-wide static cache of properties. It is loaded lazily on the first get or set
 * and kept for the life of the process.
 */
public class ClientProperties {
	/* ---------------------------------------------------------------------- */
	// Member variables.
	/* ---------------------------------------------------------------------- */
	private static Properties properties = null;
	private static String fileName = "client.properties";
	private static String filePath = System.getProperty("user.dir") +
			File.separatorChar + fileName;

	/* ---------------------------------------------------------------------- */
	// Constructor.  Protect against instantiation.
	/* ---------------------------------------------------------------------- */
	private ClientProperties() {
	} // end of Constructor

	/* ---------------------------------------------------------------------- */
	// Constructor.
	// @param fileName String File name of the properties file.
	/* ---------------------------------------------------------------------- */
	private ClientProperties(String fileName) {
		setFileName(fileName);
	} // end of Constructor

	/* ---------------------------------------------------------------------- */
	// Method that allows the calling class to specify a working directory
	// where the properties file will reside.
	/* ---------------------------------------------------------------------- */
	public static void setWorkingDir(String workingDir) {
		// Only changes where saveProperties writes. Properties already loaded are not reread from
		// the new directory.
		filePath = workingDir + File.separatorChar + fileName;
	}

	/* ---------------------------------------------------------------------- */
	// Sets the file name which will be saved to, and loaded from.  The default
	// name is "client.properties".
	// @param fileName String File name of the properties file.
	/* ---------------------------------------------------------------------- */
	private void setFileName(String fileName) {
		this.fileName = fileName;
		this.filePath = System.getProperty("user.dir") + File.separatorChar +
				this.fileName;
	}

	/* ---------------------------------------------------------------------- */
	// Loads Properties File into internal variable.  Falls back to the
	// properties resource on the classpath if the file does not exist.
	/* ---------------------------------------------------------------------- */
	private static void loadProperties() {
		// With bypassChecks false, an existing cache is kept, or else a fresh one is built. The
		// file at filePath wins, and the classpath resource "/" + fileName is read only when no
		// such file exists. With bypassChecks true, the resource is read into the current object
		// and the file is never consulted.
		boolean checksOn = !ComponentController.bypassChecks;
		Properties loaded = properties;

		if (checksOn) {
			if (loaded != null)
				return;

			loaded = new Properties();
		}

		properties = loaded;

		try {
			File propertiesFile = new File(filePath);

			fileCheck: {
				if (checksOn) {
					if (!propertiesFile.exists())
						break fileCheck;

					properties.load(new FileInputStream(filePath));
				}

				if (checksOn) {
					return;
				}
			}

			properties.load(ClientProperties.class
					.getResourceAsStream("/" + fileName));
		}

		catch (Exception e) {
			// A failure only prints a message. With checks on, the cache stays the empty or partly
			// loaded object already assigned, so later lookups return null or the default rather
			// than retrying.
			System.out.println("Error reading properties file");
			return;
		}

	}

	/* ---------------------------------------------------------------------- */
	// Save the properties file to the current file path.
	/* ---------------------------------------------------------------------- */
	public static void saveProperties() {
		// Nothing is written until a get or set has loaded the cache.
		if (properties != null) {
			try {
				properties.store(new FileOutputStream(filePath), "Client Data");
			} catch (Exception e) {
				System.out.println("Error writting properties file");
			}

		}
	}

	/* ---------------------------------------------------------------------- */
	// Sets a property.
	// @param property String Key to be used to retrieve the stored property.
	// @param value String to be stored.
	/* ---------------------------------------------------------------------- */
	public static Object setProperty(String property, String value) {
		// Null values are dropped because Properties, being a Hashtable, rejects them. Otherwise
		// this returns the key's previous value, or null.
		if (value == null)
			return null;

		if (properties == null)
			loadProperties();

		return properties.setProperty(property, value);
	}

	/* ---------------------------------------------------------------------- */
	// Retrieves property.
	// @param key String Key used to retrieve the stored property.
	// @return String Stored property.
	/* ---------------------------------------------------------------------- */
	public static String getProperty(String key) {
		if (properties == null)
			loadProperties();

		return properties.getProperty(key);
	}

	/* ---------------------------------------------------------------------- */
	// Retrieves property.
	// @param key String Key used to retrieve the stored property.
	// @param defaultProperty String Value to use as a default property
	// @return String Stored property.
	/* ---------------------------------------------------------------------- */
	public static String getProperty(String key, String defaultProperty) {
		if (properties == null)
			loadProperties();

		return properties.getProperty(key, defaultProperty);
	}
}
