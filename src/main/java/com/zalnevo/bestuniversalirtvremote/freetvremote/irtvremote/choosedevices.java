/*
 * Runs the screen where the user picks a device category. It builds a themed title bar and
 * background from JSON settings in the assets, opens the SQLite databases and fills a custom list
 * with one row per category. Tapping a row stores the category in devices' static fields, closes
 * this screen and starts devices. Android lifecycle callbacks are forwarded to processBA, which
 * raises subs such as activity_create, activity_resume and activity_pause by name. onCreate waits
 * through WaitForLayout until the root layout has a width; afterFirstLayout then raises globals
 * and activity_create. Ads follow an encrypted settings file: a slot entry turns HeyZap and
 * StartApp on or off, and StartApp alone runs when the file is missing.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;
import com.startapp.android.publish.b4a.AdWrapper;
import com.startapp.android.publish.b4a.StartAppAdWrapper;
import com.startapp.android.publish.b4a.StartAppSDKWrapper;
import com.startapp.android.publish.b4a.banner.BannerWrapper;
import com.startapp.android.publish.b4a.splash.SplashConfigWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class choosedevices extends Activity implements B4AActivity{
	/**
	 * The instance whose subs run now; set in onCreate and onResume, cleared in onPause. The
	 * static subs below reach views and activityBA only through it.
	 */
	public static choosedevices mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout, so the layout poll stops and
	 * afterFirstLayout runs only once per onCreate.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised. It decides whether
     * onCreate builds processBA and is passed to activity_create as its firsttime flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing; a later onCreate finishes it if it
     * is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Static, so it outlives recreation of the activity; activity_create initializes it only on the
 * first run.
 */
public static SQL _maindatabase = null;
public static SQL _favoritedatabase = null;
/**
 * Table that loadcategories reads; set by loadthemestrings.
 */
public static String _tablename = "";
public static String _themevalueone = "";
public static String _labelcolumn = "";
public static String _maindbname = "";
public static String _dbname_fav = "";
/**
 * Bound to a context in activity_create, then used to run this class's public methods setupHeyZap,
 * showad and showBanner by name.
 */
public static JavaObject _heyzapbridge = null;
/**
 * Ticks every 500 ms once setuploadingpanel initializes it; it stays disabled until
 * showheyzappanel enables it.
 */
public static Timer _hz_timer = null;
/**
 * Number of ticks hz_timer_tick allows before it gives up waiting for a HeyZap hide.
 * _temp_time_to_wait counts the ticks so far.
 */
public static int _time_to_wait = 0;
public static int _temp_time_to_wait = 0;
/**
 * Height in pixels of the title bar including its shadow strip; the category list is placed
 * directly below it.
 */
public static int _titlebarheight = 0;
/**
 * Body color kept as the decimal string of an ARGB int; applybackground parses it back.
 */
public static String _body_color = "";
public static boolean _use_bg_image = false;
public static String _body_bg = "";
public static int _btn_color = 0;
public static int _btn_pressed_color = 0;
public static int _btn_shadow_color = 0;
public static int _btn_text_color = 0;
public static int _button_text_size = 0;
public static int _btn_shadow_radius = 0;
public static int _btn_corner_radius = 0;
public static int _btn_shadow_distance = 0;
public static String _my_btn_stroke_color = "";
public static String _my_btn_shadow_stroke_color = "";
public static int _my_btn_stroke_width = 0;
public static int _my_btn_shadow_stroke_width = 0;
public static boolean _exitonback = false;
/**
 * Together with _internaldir and _hiddendirname, this names the encrypted ad settings file checked
 * by showads, pauseads and resumeads.
 */
public static String _lkfn = "";
public static String _keyfn = "";
public static String _hiddendirname = "";
public static String _internaldir = "";
public static String _sa_appid = "";
public static boolean _startappenable = false;
public static boolean _showadonlaunch = false;
public static String _heyzap_pubid = "";
/**
 * Set when HeyZap fails to show an interstitial; the next on_available_heyzap event retries once
 * and clears it.
 */
public static boolean _reshowad = false;
/**
 * Set by on_hide_heyzap; the next hz_timer tick then stops the timer and swaps the loading panel
 * for the banner.
 */
public static boolean _hzhide = false;
    /**
     * Cached result of the check for an activity_keypress sub; null until the first key press, so
     * the lookup happens only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public String HeyZapID;
private BannerAdView bannerAdView;
       /**
        * Process-wide BA, created only on the first onCreate, that raises every sub of this class;
        * activityBA is the per-instance one tied to the layout.
        */
       public static BA processBA;
    BA activityBA;
        ActivityWrapper _activity;
    /**
     * Menu items registered through addMenuItem, turned into real menu entries in
     * onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
public Common __c = null;
public customlist _customlist = null;
public CanvasWrapper.BitmapWrapper _bitmap9png = null;
public CanvasWrapper.BitmapWrapper _bitmap8png = null;
public StartAppSDKWrapper _startappsdk = null;
public StartAppAdWrapper _startappsplashad = null;
public StartAppAdWrapper _startappdisplayad = null;
public StartAppAdWrapper _startappvideoad = null;
public ConcreteViewWrapper _bannerview = null;
public PanelWrapper _loadingpanel = null;
public dateutils _dateutilsmodule = null;
public httputils2service _httpservice = null;
public main _mainmodule = null;
public sombitsig _sombitsig = null;
public tvsetting _tvsettingsmodule = null;
public bitconvert _bitconvertermodule = null;
public bridging _bridging = null;
public signalcal _signalcal = null;
public cppeanek _cppeanek = null;
public cpstartneak _cpstartneak = null;
public devices _devicesmodule = null;
public kuler _kuler = null;
public tverka _tverka = null;
public moretools _moretoolsmodule = null;
public theme_manager _theme_manager = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The process-wide BA and device scale are set up once; later instances reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote", "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote.choosedevices");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (choosedevices).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		mostCurrent = this;
        // Until the new layout is measured, no activity BA is exposed to the rest of the process.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Sub creation is deferred: WaitForLayout polls until the layout has a width and then
		// calls afterFirstLayout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted from here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
    }
    private void afterFirstLayout() {
        // A later instance may have become current while this one waited for layout; the stale one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote", "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote.choosedevices");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote.choosedevices", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then globals run before activity_create, which relies on objects
        // made in _globals such as _customlist, _loadingpanel and the StartApp wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (choosedevices) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Code raised by activity_create can make another instance current; the resume step is
		// then skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (choosedevices) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked by reflection so menu items added during activity_create show up, on API levels
        // that have invalidateOptionsMenu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to receive the click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        // A hook that returns true builds the menu itself and skips the items below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false means no options menu is shown when nothing was added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem esp : menuItems) {
			MenuItem mi = menu.add(esp.title);
			if (esp.drawable != null)
				mi.setIcon(esp.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
				try {
                    if (esp.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA's locale; a click raises "<eventName>_click" with
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(esp.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick; every other item goes to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Holds the lowercased event name of one menu item and raises its _click event with the item
	 * title as sender; the click is always reported as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handle that other modules pass to StartActivity or use as an event target for this
     * screen.
     */
    public static Class<?> getObject() {
		return choosedevices.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On JELLY_BEAN_MR2 and newer, Back is consumed now and handled in a posted runnable,
			// outside the key event dispatch.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress and acts on the result. A null or true result consumes the key;
     * false on Back finishes the activity. Because _activity_keypress here returns false on every
     * path, Back ends with finish() after the service flags are reset.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// The sub lookup is cached on the first key up; a null or true result from activity_keyup
		// consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launching
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If pause comes before the layout finished, no activity_create ran, so there is nothing
        // to pause.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (choosedevices) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing becomes the UserClosed flag: true when the activity is closing, false when
        // it is only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With no current instance, a pending ResumeMessage or layout poll for this instance does
        // nothing.
        mostCurrent = null;
        // Only a paused instance that is not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the very first resume activityBA is still null; afterFirstLayout raises that first
        // activity_resume instead.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
     /**
      * Posted from onResume so activity_resume is raised after the callback returns. It holds the
      * instance weakly and raises nothing if the activity was paused again or replaced meanwhile.
      */
     private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (choosedevices) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// BA routes the result to whatever started the request; the hook then gets only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the _globals sub, which resets the per-instance fields of this screen.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // Only the first permission is reported. An empty request reports "" as not granted.
        if (permissions.length > 0) {
            o = new Object[] {permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED};
        }
        else {
            o = new Object[] {"", false};
        }
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
public static void initializeProcessGlobals() {
    try {
        // Runs main.initializeProcessGlobals by reflection through the package name; any failure
        // is rethrown unchecked and stops creation.
        Class.forName(BA.applicationContext.getPackageName()  +".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Order matters: the title bar sets _titlebarheight used by loadcategories, colors are read before
// applybackground uses them, and theme strings name the databases opened below.
_setuptitlebar();
_loadcolordetails();
_applybackground();
_loadbackgroundbitmaps();
_loadthemestrings();
// On first run the database is copied out of the assets before it is opened below.
moretools.initializeDatabase(mostCurrent.activityBA);
// copy the favorites database out of the assets on first run
if (!File.Exists(File.getDirDefaultExternal(),_dbname_fav)) { 
File.Copy(File.getDirAssets(),_dbname_fav,File.getDirDefaultExternal(),_dbname_fav);
 };
// The SQL objects are static and survive recreation, so they are opened only when firsttime is
// true.
if (_firsttime) { 
_maindatabase.Initialize(File.getDirDefaultExternal(),_maindbname,Common.True);
_favoritedatabase.Initialize(File.getDirDefaultExternal(),_dbname_fav,Common.True);
 };
_loadcategories();
// Starts cpstartneak but marks it disabled with state 4; activity_keypress starts it again as
// enabled when Back is pressed.
Common.StartService(mostCurrent.activityBA,cpstartneak.getObject());
cpstartneak._serviceenabled = Common.False;
cpstartneak._servicestate = 4;
cppeanek._servicestate = 4;
// The StartApp app id has to be read before initstartappsdk uses it.
_sa_appid = _readassetsetting("startapp_appid","ad_details");
_initstartappads();
_initstartappsdk();
_showadonlaunch = _firsttime;
_showbottombanner();
// The XML layout supplies the banner holder view that showheyzapbanner later passes to HeyZap.
XmlLayoutBuilder _xml = new XmlLayoutBuilder();
_xml.LoadXmlLayout(mostCurrent.activityBA,mostCurrent._activity.getObject(),"layout7");
mostCurrent._bannerview.setObject(_xml.GetView(mostCurrent.activityBA,"banner7"));
_heyzap_pubid = _readassetsetting("heyzap_pubid","ad_details");
_heyzapbridge.InitializeContext(processBA);
// setupHeyZap starts the HeyZap SDK with the publisher id, fetches a first interstitial and
// registers the status callbacks.
_heyzapbridge.RunMethod("setupHeyZap",new Object[]{_heyzap_pubid});
// The loading panel and hz_timer must exist before showads, because a HeyZap slot makes the panel
// visible and enables the timer.
_setuploadingpanel();
// Slot 4 selects the "p4" entry of the ad settings; pause and resume use the same slot.
_showads(4);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back resets the flags of both services and restarts cpstartneak as enabled. The false return
// lets the key handler finish the activity.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_exitonback = Common.False;
cppeanek._serviceactive = Common.False;
Common.StartService(mostCurrent.activityBA,cpstartneak.getObject());
cpstartneak._serviceenabled = Common.True;
cpstartneak._servicestate = 4;
cppeanek._servicestate = 4;
};
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_pauseads(4);
return "";
}
public static String  _activity_resume() throws Exception{
_resumeads(4);
return "";
}
public static String  _addisplaylistener_adclicked(AdWrapper _liad) throws Exception{
Common.Log("Ad Clicked");
return "";
}
public static String  _addisplaylistener_addisplayed(AdWrapper _liad) throws Exception{
Common.Log("Ad Displayed");
return "";
}
/**
 * When the StartApp ad closes, the loading screen is removed and the HeyZap banner is shown.
 */
public static String  _addisplaylistener_adhidden(AdWrapper _liad) throws Exception{
Common.Log("Ad Hidden");
mostCurrent._loadingpanel.setVisible(Common.False);
_showheyzapbanner();
return "";
}
public static String  _addisplaylistener_adnotdisplayed(AdWrapper _liad) throws Exception{
Common.Log("Ad Not Displayed: "+_liad.getNotDisplayedReason());
return "";
}
public static String  _loadcategories() throws Exception{
List _btnstrings = null;
SQL.CursorWrapper _cursor1 = null;
String _cmd = "";
String _id = "";
String _cat_folder = "";
String _ch_label = "";
int _i = 0;
// The "custlv" prefix routes list clicks to _custlv_itemclick.
mostCurrent._customlist._initialize(mostCurrent.activityBA,choosedevices.getObject(),"custlv");
mostCurrent._customlist._loadtheme();
mostCurrent._activity.setColor((int) kuler.parseHexColor(mostCurrent.activityBA,mostCurrent._customlist._getbackgroundcolor()));
mostCurrent._customlist._itemheight = Common.DipToCurrent(60);
// The list fills the width and the height left after the title bar and a 60 dip bottom strip. With
// 800 px of height, density 1 and a 50 px title bar: 800 - (60 + 50) = 690 px.
mostCurrent._activity.AddView(mostCurrent._customlist._asview().getObject(),0,_titlebarheight,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA)-(Common.DipToCurrent(60)+_titlebarheight));
_cmd = "SELECT * FROM "+_tablename+";";
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject(_maindatabase.ExecQuery(_cmd));
Common.Log("======Row counts: "+BA.NumberToString(_cursor1.getRowCount()));
// limit is the row count minus one; an empty table gives -1, so no item is added.
final int limit = _cursor1.getRowCount()-1;
for (_i = 0; _i <= limit; _i++) {
_cursor1.setPosition(_i);
_id = _cursor1.GetString("Id");
_cat_folder = _cursor1.GetString("cat_folder");
_ch_label = _cursor1.GetString(_labelcolumn);
// The item value keeps the order [Id, cat_folder, label]; _custlv_itemclick reads it back by
// indexes 0, 1 and 2.
_btnstrings = new List();
_btnstrings.Initialize();
_btnstrings.Add(_id);
_btnstrings.Add(_cat_folder);
_btnstrings.Add(_ch_label);
mostCurrent._customlist._addtextitem(_ch_label,_btnstrings.getObject());
 }
_cursor1.Close();
return "";
}
/**
 * Fills the list with two fixed entries drawn by createlistitempanel with the 9.png bitmap, each
 * using its own text as the value.
 */
public static String  _loadsampleitems() throws Exception{
List _list1 = null;
int _i = 0;
String _str = "";
_list1 = new List();
_list1.Initialize();
_list1.Add("Cable");
_list1.Add("TV");
mostCurrent._customlist._initialize(mostCurrent.activityBA,choosedevices.getObject(),"custlv");
mostCurrent._activity.AddView(mostCurrent._customlist._asview().getObject(),0,_titlebarheight,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA)-(Common.DipToCurrent(60)+_titlebarheight));
final int limit = _list1.getSize()-1;
for (_i = 0; _i <= limit; _i++) {
_str = BA.ObjectToString(_list1.Get(_i));
mostCurrent._customlist._add(_createlistitempanel(mostCurrent._bitmap9png,_str,"4k downloads",mostCurrent._customlist._asview().getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(80)),mostCurrent._customlist._itemheight,_str);
 }
return "";
}
public static String  _setuploadingpanel() throws Exception{
LabelWrapper _lb = null;
int _w = 0;
int _h = 0;
// Ticks go to _hz_timer_tick every 500 ms once enabled.
_hz_timer.Initialize(processBA,"hz_timer",500);
mostCurrent._loadingpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._loadingpanel.getObject(),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._loadingpanel.setColor(Colors.Black);
_lb = new LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_w = Common.DipToCurrent(300);
_h = Common.DipToCurrent(70);
_lb.setText("Loading...");
_lb.setGravity(Gravity.CENTER);
_lb.setTextSize(24);
_lb.setTextColor(Colors.White);
// Centers the label. On a 480 px wide screen with a 300 px label: x = 480/2 - 300/2 = 90.
mostCurrent._loadingpanel.AddView(_lb.getObject(),(int) (Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)2-_w/(double)2),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)/(double)2-_h/(double)2),_w,_h);
mostCurrent._loadingpanel.setVisible(Common.False);
// The panel starts hidden and is raised above the list and title bar added earlier, so it covers
// them when shown.
mostCurrent._loadingpanel.BringToFront();
return "";
}
public static String  _setuptitlebar() throws Exception{
LabelWrapper _titlelabel1 = null;
PanelWrapper _myp = null;
PanelWrapper _bg = null;
String _shadowcolor = "";
int _radius = 0;
String _strokecolor = "";
int _strokewidth = 0;
String _colors = "";
int _cradius = 0;
String _box_stroke_color = "";
int _box_stroke_width = 0;
String _tcolor = "";
int _sh = 0;
_titlelabel1 = new LabelWrapper();
_myp = new PanelWrapper();
_bg = new PanelWrapper();
// Each color setting is parsed from hex and kept as a decimal string, which is parsed back to int
// when applied.
_shadowcolor = BA.NumberToString(kuler.parseHexColor(mostCurrent.activityBA,kuler.readAssetSetting(mostCurrent.activityBA,"title_bar_shadow_color","color_details")));
_radius = (int)(Double.parseDouble(kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_shadow_radius","color_details")));
_strokecolor = kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_shadow_stroke_color","color_details");
_strokewidth = (int)(Double.parseDouble(kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_shadow_stroke_width","color_details")));
_colors = BA.NumberToString(kuler.parseHexColor(mostCurrent.activityBA,kuler.readAssetSetting(mostCurrent.activityBA,"title_bar_color","color_details")));
_cradius = (int)(Double.parseDouble(kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_corner_radius","color_details")));
_box_stroke_color = kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_stroke_color","color_details");
_box_stroke_width = (int)(Double.parseDouble(kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_stroke_width","color_details")));
_tcolor = BA.NumberToString(kuler.parseHexColor(mostCurrent.activityBA,kuler.readAssetSetting(mostCurrent.activityBA,"title_bar_text_color","color_details")));
_sh = (int)(Double.parseDouble(kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_shadow_distance","color_details")));
_titlelabel1.Initialize(mostCurrent.activityBA,"");
_myp.Initialize(mostCurrent.activityBA,"");
_bg.Initialize(mostCurrent.activityBA,"");
// The views are added with a placeholder 10 dip size and sized by SetLayout right after.
mostCurrent._activity.AddView(_bg.getObject(),0,0,Common.DipToCurrent(10),Common.DipToCurrent(10));
mostCurrent._activity.AddView(_myp.getObject(),0,0,Common.DipToCurrent(10),Common.DipToCurrent(10));
mostCurrent._activity.AddView(_titlelabel1.getObject(),0,0,Common.DipToCurrent(10),Common.DipToCurrent(10));
// The shadow strip sits behind the 45 dip title panel, so only its lower part shows.
_bg.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(50));
_bg.setColor((int)(Double.parseDouble(_shadowcolor)));
kuler.setButtonBackground(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _bg.getObject()),(int)(Double.parseDouble(_shadowcolor)),(int)(Double.parseDouble(_shadowcolor)),_radius,_strokecolor,_strokewidth);
_myp.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(45));
_myp.setColor((int)(Double.parseDouble(_colors)));
kuler.setButtonBackground(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _myp.getObject()),(int)(Double.parseDouble(_colors)),(int)(Double.parseDouble(_colors)),_cradius,_box_stroke_color,_box_stroke_width);
_titlelabel1.SetLayout(Common.DipToCurrent(10),0,Common.PerXToCurrent(100,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.DipToCurrent(45));
_titlelabel1.setGravity(Gravity.CENTER_VERTICAL);
_titlelabel1.setText(mostCurrent._activity.getTitle());
_titlelabel1.setText("Select a device type!");
_titlelabel1.setTextColor((int)(Double.parseDouble(_tcolor)));
_titlelabel1.setTextSize(16);
_titlelabel1.setTypeface(TypefaceWrapper.LoadFromAssets("droidsans.ttf"));
// the shadow panel is made taller than the title bar by the shadow distance
_bg.setHeight(_myp.getHeight()+Common.DipToCurrent(_sh));
// With a shadow distance of 5, the title bar height becomes 45 + 5 = 50 dip, converted to pixels.
_titlebarheight = _bg.getHeight();
return "";
}
public static String  _adeventlistener_failedtoreceivead(AdWrapper _liad) throws Exception{
Common.Log("StartApp Interstitial Ad Failed To Receive! : "+_liad.getErrorMessage());
return "";
}
public static String  _adeventlistener_receivead(AdWrapper _liad) throws Exception{
Common.Log("StartApp Interstitial Ad Received!");
return "";
}
public static PanelWrapper  _createlistitempanel(CanvasWrapper.BitmapWrapper _theicon,String _thetext1,String _thetext2,int _nwidth,int _nheight) throws Exception{
PanelWrapper _p = null;
ImageViewWrapper _iv = null;
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
int _iconsize = 0;
int _textwidth = 0;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_iv = new ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"iv");
_iv.setTag("ivappicon");
_iv.setBitmap(_theicon.getObject());
_iv.setGravity(Gravity.FILL);
_lbl1 = new LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"lbl");
_lbl2 = new LabelWrapper();
_lbl1.setGravity(Gravity.LEFT);
// Long titles are cut: a 70 character text shows its first 60 characters followed by "...".
if (_thetext1.length()>60) { 
_lbl1.setText(_thetext1.substring(0,60)+"...");
 }else {
_lbl1.setText(_thetext1);
 };
_lbl1.setTextSize(18);
_lbl1.setTextColor((int) mostCurrent._customlist._parsecolor(mostCurrent._customlist._app_title_text_color));
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl1.setGravity(Gravity.LEFT);
_lbl2.setText(_thetext2);
_lbl2.setTextSize(12);
_lbl2.setTextColor(Colors.Gray);
// The icon is square and 10 dip smaller than the row; with 60 dip items it is 50 dip, placed at
// 5,5.
_iconsize = mostCurrent._customlist._itemheight-Common.DipToCurrent(10);
_p.AddView(_iv.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(5),_iconsize,_iconsize);
// The text width is the list width minus the list's left and right item spacings; the first label
// then also gives up room for the icon and margins.
_textwidth = mostCurrent._customlist._asview().getWidth()-(Common.DipToCurrent(mostCurrent._customlist._item_left_spacing)+Common.DipToCurrent(mostCurrent._customlist._item_right_spacing));
_p.AddView(_lbl1.getObject(),_iv.getLeft()+_iv.getWidth()+Common.DipToCurrent(5),Common.DipToCurrent(5),_textwidth-(Common.DipToCurrent(10)+_iv.getWidth()+Common.DipToCurrent(5)+Common.DipToCurrent(2)),Common.DipToCurrent(60));
_p.AddView(_lbl2.getObject(),Common.DipToCurrent(107),mostCurrent._customlist._itemheight-Common.DipToCurrent(25),mostCurrent._customlist._asview().getWidth()-Common.DipToCurrent(85)-Common.DipToCurrent(20),_nheight-Common.DipToCurrent(37));
// The second, gray line is built and placed but left hidden.
_lbl2.setVisible(Common.False);
return _p;
}
public static String  _custlv_itemclick(int _index,Object _value) throws Exception{
List _l1 = null;
String _catname = "";
String _categoryid = "";
String _catfolder = "";
_l1 = new List();
_l1.Initialize();
// The value is the list built in loadcategories: index 0 holds Id, 1 holds cat_folder and 2 holds
// the label.
_l1.setObject((java.util.List)(_value));
_catname = BA.ObjectToString(_l1.Get(2));
_categoryid = BA.ObjectToString(_l1.Get(0));
_catfolder = BA.ObjectToString(_l1.Get(1));
// devices reads the chosen category from these static fields, so they must be set before it
// starts.
devices._cat_id = _categoryid;
devices._cat_name = _catname;
devices._cat_folder = _catfolder;
// Finishing first keeps this screen out of the back stack behind devices.
mostCurrent._activity.Finish();
Common.StartActivity(mostCurrent.activityBA,devices.getObject());
return "";
}
public static double  _parsehexcolor(String _hexstring) throws Exception{
int _red = 0;
int _green = 0;
int _blue = 0;
// Expects "#RRGGBB". "#FF8000" gives red 255, green 128, blue 0 as an opaque color; shorter
// strings throw.
_red = Bit.ParseInt(_hexstring.substring(1,3),16);
_green = Bit.ParseInt(_hexstring.substring(3,5),16);
_blue = Bit.ParseInt(_hexstring.substring(5,7),16);
return Colors.RGB(_red,_green,_blue);
}
public static String  _readcolordetail(String _item,String _section) throws Exception{
String _temp = "";
JSONParser _t = null;
Map _keyvalue = null;
Map _mymap = null;
// The whole "setting" asset is read and parsed on every call; the top-level object is keyed by
// section and each section by item.
_temp = File.ReadString(File.getDirAssets(),"setting");
_t = new JSONParser();
_t.Initialize(_temp);
_keyvalue = _t.NextObject();
_mymap = new Map();
_mymap.setObject((Map.MyMap)(_keyvalue.Get(_section)));
return BA.ObjectToString(_mymap.Get(_item));
}
public static String  _readapppackagename() throws Exception{
Reflection _r = new Reflection();
// Reads the static packageName field of BA through reflection.
return BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
}
public static String  _readassetsetting(String _item,String _section) throws Exception{
String _temp = "";
JSONParser _t = null;
Map _keyvalue = null;
Map _mymap = null;
_temp = File.ReadString(File.getDirAssets(),"setting");
_t = new JSONParser();
_t.Initialize(_temp);
_keyvalue = _t.NextObject();
_mymap = new Map();
_mymap.setObject((Map.MyMap)(_keyvalue.Get(_section)));
return BA.ObjectToString(_mymap.Get(_item));
}
/**
 * Raised from afterFirstLayout before each activity_create, so every new instance starts with
 * fresh views, ad wrappers and default flags.
 */
public static String  _globals() throws Exception{
mostCurrent._customlist = new customlist();
mostCurrent._bitmap9png = new CanvasWrapper.BitmapWrapper();
mostCurrent._bitmap8png = new CanvasWrapper.BitmapWrapper();
_titlebarheight = 0;
_body_color = "";
_use_bg_image = false;
_body_bg = "";
_btn_color = 0;
_btn_pressed_color = 0;
_btn_shadow_color = 0;
_btn_text_color = 0;
_button_text_size = 0;
_btn_shadow_radius = 0;
_btn_corner_radius = 0;
_btn_shadow_distance = 0;
_my_btn_stroke_color = "";
_my_btn_shadow_stroke_color = "";
_my_btn_stroke_width = 0;
_my_btn_shadow_stroke_width = 0;
_exitonback = Common.True;
_lkfn = "luck.bin";
_keyfn = "lucky.txt";
_hiddendirname = ".teleda";
_internaldir = File.getDirInternal();
mostCurrent._startappsdk = new StartAppSDKWrapper();
mostCurrent._startappsplashad = new StartAppAdWrapper();
mostCurrent._startappdisplayad = new StartAppAdWrapper();
mostCurrent._startappvideoad = new StartAppAdWrapper();
_sa_appid = "haha";
_startappenable = Common.True;
_showadonlaunch = Common.False;
mostCurrent._bannerview = new ConcreteViewWrapper();
_heyzap_pubid = "";
_reshowad = Common.False;
mostCurrent._loadingpanel = new PanelWrapper();
_hzhide = Common.False;
return "";
}
public static String  _hz_timer_tick() throws Exception{
// A HeyZap hide ends the wait at once. Otherwise each tick adds one, and when the count passes
// _time_to_wait (10), on the 11th tick or about 5.5 s, the count resets, the timer stops and the
// banner replaces the loading panel.
if (_hzhide) { 
_hz_timer.setEnabled(Common.False);
_showheyzapbanner();
mostCurrent._loadingpanel.setVisible(Common.False);
 }else {
_temp_time_to_wait = _temp_time_to_wait+1;
Common.Log(BA.NumberToString(_temp_time_to_wait));
if (_temp_time_to_wait>_time_to_wait) { 
_temp_time_to_wait = 0;
_hz_timer.setEnabled(Common.False);
_showheyzapbanner();
mostCurrent._loadingpanel.setVisible(Common.False);
 };
 };
return "";
}
public static String  _loadbackgroundbitmaps() throws Exception{
mostCurrent._bitmap9png.Initialize(File.getDirAssets(),"9.png");
mostCurrent._bitmap8png.Initialize(File.getDirAssets(),"8.png");
return "";
}
public static String  _initstartappads() throws Exception{
mostCurrent._startappsplashad.initialize(mostCurrent.activityBA);
mostCurrent._startappdisplayad.initialize(mostCurrent.activityBA);
mostCurrent._startappvideoad.initialize(mostCurrent.activityBA);
return "";
}
public static String  _initstartappsdk() throws Exception{
StartAppSDKWrapper.init(mostCurrent.activityBA,_sa_appid,_startappenable);
return "";
}
/**
 * Button colors and sizes come from the color_details section; colors go through _parsehexcolor
 * and sizes through Double parsing, so a missing or malformed value throws.
 */
public static String  _loadcolordetails() throws Exception{
_body_color = BA.NumberToString(_parsehexcolor(_readcolordetail("body_color","color_details")));
_use_bg_image = BA.ObjectToBoolean(_readcolordetail("use_bg_image","color_details"));
_body_bg = _readcolordetail("body_bg","color_details");
_button_text_size = (int)(Double.parseDouble(_readcolordetail("btn1_text_size","color_details")));
_btn_color = (int)(_parsehexcolor(_readcolordetail("btn_color","color_details")));
_btn_pressed_color = (int)(_parsehexcolor(_readcolordetail("btn_pressed_color","color_details")));
_btn_shadow_color = (int)(_parsehexcolor(_readcolordetail("btn_shadow_color","color_details")));
_btn_text_color = (int)(_parsehexcolor(_readcolordetail("btn_text_color","color_details")));
_btn_shadow_radius = (int)(Double.parseDouble(_readcolordetail("btn_shadow_radius","color_details")));
_btn_corner_radius = (int)(Double.parseDouble(_readcolordetail("btn_corner_radius","color_details")));
_btn_shadow_distance = (int)(Double.parseDouble(_readcolordetail("btn_shadow_distance","color_details")));
_my_btn_stroke_color = _readcolordetail("btn_stroke_color","color_details");
_my_btn_shadow_stroke_color = _readcolordetail("btn_shadow_stroke_color","color_details");
_my_btn_stroke_width = (int)(Double.parseDouble(_readcolordetail("btn_stroke_width","color_details")));
_my_btn_shadow_stroke_width = (int)(Double.parseDouble(_readcolordetail("btn_shadow_stroke_width","color_details")));
return "";
}
public static String  _loadstartappinterstitial() throws Exception{
// The "AdEventListener" prefix routes load results to _adeventlistener_receivead and
// _adeventlistener_failedtoreceivead.
mostCurrent._startappdisplayad.loadAdWithListener(mostCurrent.activityBA,"AdEventListener");
return "";
}
public static String  _loadstartappvideo() throws Exception{
// "VideoListener" routes the completion event to _videolistener_videocompleted.
mostCurrent._startappvideoad.setVideoListener(mostCurrent.activityBA,"VideoListener");
mostCurrent._startappvideoad.loadAdWithAdMode(mostCurrent.activityBA,StartAppAdWrapper.AdModeTypeWrapper.REWARDED_VIDEO);
return "";
}
public static String  _on_audio_finished_heyzap(String _tags) throws Exception{
Common.Log("HeyZap ad audio finished");
Common.Log(_tags);
return "";
}
public static String  _on_audio_started_heyzap(String _tags) throws Exception{
Common.Log("HeyZap ad audio started");
Common.Log(_tags);
return "";
}
public static String  _on_available_heyzap(String _tags) throws Exception{
// an earlier show failed, so show the interstitial now that one is available
if (_reshowad) { 
_reshowad = Common.False;
_showheyzapinterstitial();
 };
Common.Log("HeyZap ad available");
Common.Log(_tags);
return "";
}
public static String  _on_click_heyzap(String _tags) throws Exception{
Common.Log("HeyZap ad clicked");
Common.Log(_tags);
return "";
}
public static String  _on_failed_to_fetch_heyzap(String _tags) throws Exception{
Common.Log("HeyZap ad failed to fetch");
Common.Log(_tags);
return "";
}
public static String  _on_failed_to_show_heyzap(String _tags) throws Exception{
// Only flags the failure; the retry happens in _on_available_heyzap when HeyZap reports a new ad.
_reshowad = Common.True;
Common.Log("HeyZap ad failed to show");
Common.Log(_tags);
return "";
}
public static String  _on_hide_heyzap(String _tags) throws Exception{
Common.Log("HeyZap ad hidden");
Common.Log(_tags);
// Read by the next hz_timer tick, which stops waiting and shows the banner.
_hzhide = Common.True;
Common.Log("Should hide: "+BA.ObjectToString(_hzhide));
return "";
}
public static String  _on_show_heyzap(String _tags) throws Exception{
Common.Log("HeyZap ad shown");
Common.Log(_tags);
return "";
}
// Picks the ad settings for the given slot: the entry of the group that lists this package, else the "all" entry.
public static Map  _findadsettingsbygroup(String _jsoncontent,int _hour) throws Exception{
JSONParser _jp = null;
Map _res = null;
Map _r = null;
Map _group = null;
Map _toret = null;
List _l1 = null;
int _i = 0;
int _j = 0;
List _l2 = null;
String _gname = "";
_jp = new JSONParser();
_jp.Initialize(_jsoncontent);
_res = _jp.NextObject();
_r = new Map();
// Expected shape: networkmgr.single is a list of groups, each with a "groups" name list and "pN"
// slot maps; networkmgr.all holds the default slot maps.
_r.setObject((Map.MyMap)(_res.Get("networkmgr")));
_l1 = new List();
_l1.setObject((java.util.List)(_r.Get("single")));
final int limit = _l1.getSize()-1;
for (_i = 0; _i <= limit; _i++) {
_group = new Map();
_group.setObject((Map.MyMap)(_l1.Get(_i)));
_l2 = new List();
_l2.setObject((java.util.List)(_group.Get("groups")));
final int groupLimit = _l2.getSize()-1;
for (_j = 0; _j <= groupLimit; _j++) {
_gname = BA.ObjectToString(_l2.Get(_j));
// Names are compared with the app's package name ignoring case, and the first matching group wins.
if (_gname.toLowerCase().equals(_readapppackagename().toLowerCase())) { 
Common.LogColor("App in group: "+_gname.toLowerCase(),Colors.Magenta);
_toret = new Map();
// The slot key is "p" plus the number: slot 4 reads "p4".
_toret.setObject((Map.MyMap)(_group.Get("p"+BA.NumberToString(_hour))));
return _toret;
 };
 }
 }
_group = new Map();
_group.setObject((Map.MyMap)(_r.Get("all")));
_toret = new Map();
_toret.setObject((Map.MyMap)(_group.Get("p"+BA.NumberToString(_hour))));
return _toret;
}
/**
 * Pauses the StartApp display ad when the settings slot has "sa" set to "on", or by default when
 * the settings file does not exist.
 */
public static String  _pauseads(int _h) throws Exception{
String _content = "";
Map _data = null;
if (File.Exists(_internaldir,_hiddendirname+"/"+_lkfn)) { 
_content = _readencryptedfilevalue(_internaldir,_hiddendirname+"/"+_lkfn,"aaaaaaaaaaa");
_data = _findadsettingsbygroup(_content,_h);
if (_data.Get("hz").equals("on")) { 
 };
_content = _readencryptedfilevalue(_internaldir,_hiddendirname+"/"+_lkfn,"aaaaaaaaaaa");
_data = _findadsettingsbygroup(_content,_h);
if (_data.Get("sa").equals("on")) { 
mostCurrent._startappdisplayad.onPause();
 };
 }else {
Common.Log("Pause StartApp as Default");
mostCurrent._startappdisplayad.onPause();
 };
return "";
}
/**
 * Runs once per process through initializeProcessGlobals; the databases, bridge and timer created
 * here persist across activity instances.
 */
public static String  _process_globals() throws Exception{
_maindatabase = new SQL();
_favoritedatabase = new SQL();
_tablename = "";
_themevalueone = "";
_labelcolumn = "";
_maindbname = "";
_dbname_fav = "";
_heyzapbridge = new JavaObject();
_hz_timer = new Timer();
_time_to_wait = 10;
_temp_time_to_wait = 0;
return "";
}
/**
 * Opens the file, decrypts one object at the current position (the start, since the file was just
 * opened) with the given key, and closes it again.
 */
public static String  _readencryptedfilevalue(String _path,String _filename,String _encryptionkey) throws Exception{
RandomAccessFile _raf = null;
String _value = "";
_raf = new RandomAccessFile();
_raf.Initialize(_path,_filename,Common.False);
_value = BA.ObjectToString(_raf.ReadEncryptedObject(_encryptionkey,_raf.CurrentPosition));
_raf.Close();
return _value;
}
/**
 * Mirrors pauseads: resumes the StartApp display ad when "sa" is "on", or by default when the
 * settings file is missing.
 */
public static String  _resumeads(int _h) throws Exception{
String _content = "";
Map _data = null;
if (File.Exists(_internaldir,_hiddendirname+"/"+_lkfn)) { 
_content = _readencryptedfilevalue(_internaldir,_hiddendirname+"/"+_lkfn,"aaaaaaaaaaa");
_data = _findadsettingsbygroup(_content,_h);
if (_data.Get("hz").equals("on")) { 
 };
_content = _readencryptedfilevalue(_internaldir,_hiddendirname+"/"+_lkfn,"aaaaaaaaaaa");
_data = _findadsettingsbygroup(_content,_h);
if (_data.Get("sa").equals("on")) { 
mostCurrent._startappdisplayad.onResume();
 };
 }else {
Common.Log("Resume StartApp as Default");
mostCurrent._startappdisplayad.onResume();
 };
return "";
}
public static String  _applybackground() throws Exception{
if (_use_bg_image) { 
// If the asset image cannot be loaded, the exception is recorded and the plain body color is used
// instead.
try {
mostCurrent._activity.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),_body_bg).getObject());
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
mostCurrent._activity.setColor((int)(Double.parseDouble(_body_color)));
 };
 }else {
mostCurrent._activity.setColor((int)(Double.parseDouble(_body_color)));
 };
return "";
}
public static String  _loadthemestrings() throws Exception{
// Dictionary fields 1 to 4 hold the theme value, label column and the two database file names.
_themevalueone = theme_manager._getdictionaryfield(mostCurrent.activityBA,1);
_labelcolumn = theme_manager._getdictionaryfield(mostCurrent.activityBA,2);
_maindbname = theme_manager._getdictionaryfield(mostCurrent.activityBA,3);
_dbname_fav = theme_manager._getdictionaryfield(mostCurrent.activityBA,4);
// The table and label column are then fixed to device_cat and cat_name, replacing the label column
// read above.
_tablename = "device_cat";
_labelcolumn = "cat_name";
return "";
}
public static String  _showads(int _hour) throws Exception{
String _content = "";
Map _adsettings = null;
if (File.Exists(_internaldir,_hiddendirname+"/"+_lkfn)) { 
_content = _readencryptedfilevalue(_internaldir,_hiddendirname+"/"+_lkfn,"aaaaaaaaaaa");
_adsettings = _findadsettingsbygroup(_content,_hour);
// With HeyZap on, the loading panel and its timeout timer start before the interstitial is
// requested.
if (_adsettings.Get("hz").equals("on")) { 
Common.Log("== Show HeyZap");
_showheyzappanel();
_showheyzapinterstitial();
 };
_content = _readencryptedfilevalue(_internaldir,_hiddendirname+"/"+_lkfn,"aaaaaaaaaaa");
_adsettings = _findadsettingsbygroup(_content,_hour);
// StartApp loads an interstitial and then shows the display ad; the same happens when no settings
// file exists.
if (_adsettings.Get("sa").equals("on")) { 
Common.Log("== Show StartApp");
_loadstartappinterstitial();
_showstartappdisplayad();
 };
 }else {
Common.Log("Show StartApp as Default");
_loadstartappinterstitial();
_showstartappdisplayad();
 };
return "";
}
public static String  _showbottombanner() throws Exception{
BannerWrapper.addBannerWithPosition(mostCurrent.activityBA,"BOTTOM");
return "";
}
public static String  _showheyzapbanner() throws Exception{
// Passes the banner holder view from the XML layout to showBanner through the bridge.
_heyzapbridge.RunMethod("showBanner",new Object[]{mostCurrent._bannerview.getObject()});
return "";
}
public static String  _showheyzapinterstitial() throws Exception{
// Runs showad with no arguments.
_heyzapbridge.RunMethod("showad",(Object[])(Common.Null));
return "";
}
public static String  _showheyzappanel() throws Exception{
mostCurrent._loadingpanel.setVisible(Common.True);
_hz_timer.setEnabled(Common.True);
return "";
}
public static String  _showstartappsplash(boolean _showsplash) throws Exception{
SplashConfigWrapper _splashconfig = null;
_splashconfig = new SplashConfigWrapper();
_splashconfig.initialize(processBA);
_splashconfig.setAppName(processBA,B4AApplication.getLabelName());
// The splash config carries the app's label name.
StartAppAdWrapper.showSplashWithSplashConfig(mostCurrent.activityBA,_showsplash,_splashconfig);
return "";
}
public static String  _showstartappdisplayad() throws Exception{
// "AdDisplayListener" routes display events to the _addisplaylistener_ subs.
mostCurrent._startappdisplayad.showAdWithListener(mostCurrent.activityBA,"AdDisplayListener");
return "";
}
public static String  _videolistener_videocompleted() throws Exception{
Common.Log("Video Completed");
return "";
}
public void _onCreate(){
}
public void _onResume(){
}
public void _onPause(){
}
/**
 * Called by name through _heyzapbridge.
 */
public void showad(){
InterstitialAd.display(this);
}
public void showvidad(){
// Displays only when an interstitial is already loaded; otherwise it does nothing.
if (InterstitialAd.isAvailable()) 
{
InterstitialAd.display(this);
}
}
public void showmediatiointest(){
// Opens HeyZap's test activity from this instance.
HeyzapAds.startTestActivity(this);
}
public void setupCallbacks()
{
	BA.Log("Setting up callback");
// Each HeyZap status callback is raised as an on_*_heyzap event with its tag; the audio callbacks
// have no tag and pass "notag".
InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener () {
 
	@Override
	public void onShow(String tags)
	{
	// Called when an ad is shown
		processBA.raiseEvent2(null, true, "on_show_heyzap", false, tags);
	}

	@Override
	public void onClick(String tags)
	{
	// Called when an ad is clicked
		processBA.raiseEvent2(null, true, "on_click_heyzap", false, tags);
	}

	@Override
	public void onHide(String tags)
	{
	// Called when an ad is hidden
		processBA.raiseEvent2(null, true, "on_hide_heyzap", false, tags);
	}

	@Override
	public void onFailedToShow(String tags)
	{
	// Called when an ad fails to show
		processBA.raiseEvent2(null, true, "on_failed_to_show_heyzap", false, tags);
	}

	@Override
	public void onAvailable(String tag)
	{
	// Called when an ad is available to be shown
		processBA.raiseEvent2(null, true, "on_available_heyzap", false, tag);
	}

	@Override
	public void onFailedToFetch(String tag)
	{
	// Called when an ad fails to fetch for the given tag.
		processBA.raiseEvent2(null, true, "on_failed_to_fetch_heyzap", false, tag);
	}

	// Audio Status Callbacks:

	@Override
	public void onAudioStarted()
	{
	// Called when an ad shown in the foreground has audio that is playing.
		processBA.raiseEvent2(null, true, "on_audio_started_heyzap", false, "notag");
	}

	@Override
	public void onAudioFinished()
	{
	// Called when an ad shown in the foreground has completed playing audio.
		processBA.raiseEvent2(null, true, "on_audio_finished_heyzap", false, "notag");
	}
});
}
public void setupHeyZap(String HeyID)
{
    HeyZapID = HeyID;
    BA.Log(HeyZapID);
    // Starts the SDK for this activity, fetches a first interstitial, then registers callbacks.
    HeyzapAds.start(HeyZapID,this);
	InterstitialAd.fetch();
    setupCallbacks();
}

public void showBanner(View banner)
{
	// A banner already attached is destroyed and removed from the holder before the new one is
	// added; the holder must be a FrameLayout.
	if (bannerAdView != null) {
		destroyBanner();
		((FrameLayout) banner).removeView(bannerAdView);
	}
	bannerAdView = new BannerAdView(this);
	((FrameLayout) banner).addView(bannerAdView);
    // The listener is attached before load so the loaded and error events are caught.
    setupBannerCallback();
    bannerAdView.load();
}

/**
 * Requires bannerAdView to be set; showBanner calls it only after that check.
 */
public void destroyBanner() {
    bannerAdView.destroy();
}

public void setupBannerCallback() {
    // Banner clicks, loads and errors are raised as on_banner_*_heyzap events with "notag".
    bannerAdView.setBannerListener(new HeyzapAds.BannerListener() {
        @Override
        public void onAdClicked(BannerAdView bannerAdView) {
            BA.Log("Banner clicked");
            processBA.raiseEvent2(null, true, "on_banner_clicked_heyzap", false, "notag");
        }

        @Override
        public void onAdLoaded(BannerAdView bannerAdView) {
            BA.Log("Banner Ad Loaded");
            processBA.raiseEvent2(null, true, "on_banner_loaded_heyzap", false, "notag");
        }

        @Override
        public void onAdError(BannerAdView bannerAdView, HeyzapAds.BannerError bannerError) {
            BA.Log("There was an error loading banner ad");
            processBA.raiseEvent2(null, true, "on_banner_loading_error_heyzap", false, "notag");
        }
    });
}
	/**
	 * Polls every 5 ms until the root layout has a width, fixes its layout params to the measured
	 * size, then runs afterFirstLayout once. It stops quietly if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params so the layout keeps that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
