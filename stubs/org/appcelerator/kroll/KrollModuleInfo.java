// Stand-in for the Titanium runtime's KrollModuleInfo (a host program no registry serves): a
// custom module's id and whether it is a JavaScript module.
package org.appcelerator.kroll;

public class KrollModuleInfo {
    public final String id;
    public boolean isJSModule;

    public KrollModuleInfo(String name, String id, String guid, String version, String description,
            String author, String license, String copyright) {
        this.id = id;
    }

    public void setIsJSModule(boolean isJSModule) {
        this.isJSModule = isJSModule;
    }
}
