// Stand-in for the Titanium runtime's ITiAppInfo (a host program no registry serves): the app
// metadata getters the runtime reads.
package org.appcelerator.titanium;

public interface ITiAppInfo {
    String getBuildType();
    String getDeployType();
    String getId();
    String getName();
    String getVersion();
    String getPublisher();
    String getUrl();
    String getCopyright();
    String getDescription();
    String getIcon();
    boolean isAnalyticsEnabled();
    String getGUID();
    boolean isFullscreen();
}
