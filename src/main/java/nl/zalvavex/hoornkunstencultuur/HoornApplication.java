/*
 * Starts the Titanium app. onCreate installs constant app metadata and sets the asset crypt hook.
 * It registers module bootstraps and a CommonJS source provider on a new V8 runtime, then passes
 * that runtime to KrollRuntime.init. After postOnCreate, it calls module onAppCreate hooks by
 * reflection and records module metadata. Each reflective step logs and rethrows as
 * RuntimeException, so a module class that cannot be loaded stops startup.
 */
package nl.zalvavex.hoornkunstencultuur;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class HoornApplication
	extends TiApplication
{
	private static final String TAG = "HoornApplication";

	public void onCreate() {
		super.onCreate();

		// appInfo is assigned first so it is already set when postAppInfo runs on the next line.
		appInfo = new HoornAppInfo(this);
		postAppInfo();

		// Set before KrollRuntime.init below, so the hook is in place before the runtime is
		// started.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		// Created but not yet initialised; the modules below are registered on this instance
		// before KrollRuntime.init receives it.
		V8Runtime v8Runtime = new V8Runtime();
		
		try {
			// Class.forName throws ClassNotFoundException if the named bootstrap class is not on
			// the classpath.
			v8Runtime.addExternalModule("facebook", (Class) Class.forName("facebook.FacebookBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "facebook.FacebookBootstrap");
			// Checked exceptions such as ClassNotFoundException are wrapped in RuntimeException so
			// onCreate can throw them. Runtime exceptions pass through as they are.
			throw (t instanceof RuntimeException ? ((RuntimeException) t) : new RuntimeException(t));
		}
	
		try {
			v8Runtime.addExternalModule("ti.map", (Class) Class.forName("ti.map.MapBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.map.MapBootstrap");
			throw (t instanceof RuntimeException ? ((RuntimeException) t) : new RuntimeException(t));
		}
	
		try {
			v8Runtime.addExternalModule("com.fenvivio.actionbarextras", (Class) Class.forName("com.fenvivio.actionbarextras.ActionbarextrasBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.fenvivio.actionbarextras.ActionbarextrasBootstrap");
			throw (t instanceof RuntimeException ? ((RuntimeException)t) : new RuntimeException(t));
		}
	
		try {
			v8Runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.playservices.PlayServicesBootstrap");
			throw (t instanceof RuntimeException ? ((RuntimeException)t) : new RuntimeException(t));
		}
		
		try {
			// A static call, unlike the instance registrations above; it adds a CommonJS source
			// provider under the same module id.
			V8Runtime.addExternalCommonJsModule("ti.playservices", (Class) Class.forName("ti.playservices.CommonJsSourceProvider"));
		} catch(Throwable t) {
			Log.e(TAG, "Failed to add external CommonJS module: " + "ti.playservices.CommonJsSourceProvider");
			throw (t instanceof RuntimeException ? ((RuntimeException)t) : new RuntimeException(t));
		}
		
		// Hands over the configured runtime; the onAppCreate hooks below run only after this and
		// postOnCreate.
		KrollRuntime.init(this, v8Runtime);
		postOnCreate();

		try {
			Class<?> moduleClass = Class.forName("facebook.TiFacebookModule");
			Method onAppCreate = moduleClass.getMethod("onAppCreate", new Class<?>[] { TiApplication.class });

			onAppCreate.invoke(null, new Object[] { this });
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "facebook.TiFacebookModule" + "." + "onAppCreate" + "()");

			// InvocationTargetException wraps whatever the hook threw. Unwrapping it means, for
			// example, an IllegalStateException from onAppCreate is rethrown directly instead of
			// nested.
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}

			throw (t instanceof RuntimeException ? ((RuntimeException)t) : new RuntimeException(t));
		}
	
		// These metadata calls sit outside any try block, so a failure here propagates without the
		// logging used above.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "8.0.0", "facebook", "Mark Mokryn and Ashraf A. S. (Appcelerator)", "Apache License Version 2.0", "Copyright (c) 2014 by Mark Mokryn, Copyright (c) 2009-present by Appcelerator"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "4.3.1", "External version of Map module to support new Google Map v2 sdk", "Appcelerator", "Apache Public License v2", "Copyright (c) 2013-present by Axway, Inc."));
		try {
			Class<?> moduleClass = Class.forName("com.fenvivio.actionbarextras.ActionbarextrasModule");
			Method onAppCreate = moduleClass.getMethod("onAppCreate", new Class<?>[] { TiApplication.class });

			onAppCreate.invoke(null, new Object[] { this });
		} catch(Throwable t) {
			Log.e(TAG, "Error invoking: " + "com.fenvivio.actionbarextras.ActionbarextrasModule" + "." + "onAppCreate" + "()");

			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}

			throw (t instanceof RuntimeException ? ((RuntimeException)t) : new RuntimeException(t));
		}
	
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("actionbarextras", "com.fenvivio.actionbarextras", "84008311-4ed7-45ba-b2ea-a4cb5b5bb692", "2.0.0", "Allows to set extra properties on the ActionBar", "Ricardo Alcocer", "MIT License - http://alco.mit-license.org", "2013"));
		
		KrollModuleInfo pservices = new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "16.1.2", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2019 by Axway Appcelerator");
		// Flagged as a JS module, matching the CommonJS source provider registered for
		// ti.playservices earlier.
		pservices.setIsJSModule(true);
		KrollModule.addCustomModuleInfo(pservices);
		
	}

	/**
	 * Overrides the base verification with an empty body, so this application performs no
	 * custom-module check.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {

	}
}
