/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo. Every getter
 * returns a constant, and the constructor keeps nothing from the application it is given.
 */
package nl.zalvavex.hoornkunstencultuur;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class HoornAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public HoornAppInfo(TiApplication app) {
	}
	public String getBuildType()
	{
		return "";
	}

	public String getDeployType()
	{
		return "production";
	}

	public String getId() {
		return "nl.zalvavex.hoornkunstencultuur";
	}

	public String getName() {
		return "Hoorn";
	}

	public String getVersion() {
		return "2.1";
	}

	public String getPublisher() {
		return "alex";
	}

	public String getUrl() {
		return "http://www.publisher.example";
	}

	public String getCopyright() {
		return "2014 by alex";
	}

	public String getDescription() {
		return "not specified";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return Boolean.parseBoolean("true");
	}

	public String getGUID() {
		return "<APP_GUID>";
	}

	public boolean isFullscreen() {
		return Boolean.parseBoolean("false");
	}
}
