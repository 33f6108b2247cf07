/*
 * Reads datacenter.properties once, when the class is initialised, into one static Properties that
 * every getter reads by key. No getter reloads it, so a changed file is not picked up while the
 * process runs.
 */
package cn.obvolor.datacenter.config;

import cn.obvolor.log.CustomLog;

import java.io.InputStream;
import java.util.Properties;

/**
 * The data centre's server addresses, read from datacenter.properties on the class path.
 */
public class ConstConfig {

	private static final String tag = ConstConfig.class.getName();

	private static final Properties settings = load();

	/**
	 * A missing resource gives a null stream, so load throws NullPointerException. The catch logs
	 * it and returns the empty Properties, and every getter then yields null.
	 */
	private static Properties load() {
		Properties p = new Properties();
		try (InputStream in = ConstConfig.class.getResourceAsStream("/datacenter.properties")) {
			p.load(in);
		} catch (Exception e) {
			CustomLog.e(tag, "datacenter.properties: " + e);
		}
		return p;
	}

	/** Base of the medical-centre requests; ends with "/". */
	public static String getMedicalCenterUrl() {
		return settings.getProperty("medicalCenterUrl");
	}

	public static String getCdnConfigUrl() {
		return settings.getProperty("cdnConfigUrl");
	}

	public static String getFavoriteItemUrl() {
		return settings.getProperty("favoriteItemUrl");
	}

	public static String getAuthorizeUrlPrefix() {
		return settings.getProperty("authorizeUrlPrefix");
	}

	/** Prefix of the slave authorise server; ends with "/", or is empty when there is none. */
	public static String getSlaveAuthorizeUrlPrefix() {
		return settings.getProperty("slaveAuthorizeUrlPrefix");
	}
}
