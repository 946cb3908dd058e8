/*
 * Starts the app process. On the first create it builds the process-wide BA and sets the device
 * scale. It then waits until the layout has a size before it creates the activity BA, runs every
 * module's process globals once and raises activity_create. That event makes sure the remote list
 * file exists and opens the device-type screen. Static fields carry state across re-creations:
 * isFirst, the once-only globals flag and the current instance.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class main extends Activity implements B4AActivity {
	/**
	 * The latest created instance; WaitForLayout and afterFirstLayout check it so that an older
	 * instance does nothing.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static int prevLeft = 0;
	public static int prevTop = 0;
	public static int prevWidth = 0;
	public static int prevHeight = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first create in a process makes processBA; later creates reuse it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote", "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Polls every 5 ms until the layout has a nonzero width, so views made in activity_create can
	 * use real sizes; it stops early if the layout step already ran or no instance exists.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote", "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote.main");
		// A weak reference, so the process BA does not keep this activity from being collected.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		// Process globals run before activity_create, so the event sees module state that has been
		// reset.
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so the first activity_create receives true.
		isFirst = false;
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
	}

	public static Class<?> getObject() {
		return main.class;
	}

	/** Runs the process globals of every module, once per process. */
	public static void initializeProcessGlobals() {
		// The flag is static, so a second call in the same process returns at once; the tests
		// reset it to act as a new process.
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			main._process_globals();
			choosedevices._process_globals();
			devices._process_globals();
			kuler._process_globals();
			moretools._process_globals();
			sombitsig._process_globals();
			theme_manager._process_globals();
			tvsetting._process_globals();
			cpstartneak._process_globals();
			cppeanek._process_globals();
		} catch (Exception e) {
			// Any module failure is rethrown unchecked after the flag is already set, so a later
			// call does not run the globals again.
			throw new RuntimeException(e);
		}
	}

	public static String _process_globals() throws Exception {
		prevLeft = 0;
		prevTop = 0;
		prevWidth = 0;
		prevHeight = 0;
		return "";
	}

	/** Makes sure the saved remotes file exists, then opens the device types. */
	public static String _activity_create(boolean _firsttime) throws Exception {
		// On a fresh install this leaves a file holding no remotes and active index 0, which the
		// start-up test checks before the type screen opens.
		devices._copyremotelistifmissing();
		Common.StartActivity(mostCurrent.activityBA, choosedevices.getObject());
		return "";
	}
}
