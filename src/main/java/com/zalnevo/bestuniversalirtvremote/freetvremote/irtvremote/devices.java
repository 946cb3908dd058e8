/*
 * Shows the device list for one category of a TV-remote app: the user searches devices stored in
 * an SQLite table, picks one and names it, and the choice is appended to the JSON remote list on
 * external storage before the activity closes. The Android lifecycle methods at the top drive the
 * B4A runtime, which raises the lowercase underscore subs below as events, beginning with _globals
 * and _activity_create once the first layout has been measured. Searching runs on a background
 * thread that posts each matching row to the UI thread and waits on a semaphore until that row has
 * been added. A timer starts each new search only after the previous thread has ended. Ad setup
 * reads asset settings and an encrypted file, and covers the screen with a loading panel while a
 * Heyzap interstitial is pending; the instance methods at the end are reached through a JavaObject
 * bridge.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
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

/**
 * Implements B4AActivity so the runtime can host it and add menu items; most state is static so it
 * lives for the whole process across recreated instances, while instance fields hold the views of
 * one instance, reached through mostCurrent.
 */
public class devices extends Activity implements B4AActivity {
	/**
	 * Set once WaitForLayout sees a non-zero width and reset in each onCreate, so every new
	 * instance waits for its own first layout; WaitForLayout stops polling once it is true.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
	/**
	 * Points at the instance now in the foreground; onPause sets it to null and onCreate/onResume
	 * set it again, and every static sub below reaches views through it, so those subs dereference
	 * null if they run while paused.
	 */
	public static devices mostCurrent;
    /**
     * Held weakly so a paused, non-finishing instance can be finished by the next onCreate without
     * this field keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Process-wide runtime context created only on the first onCreate; events, timers and the
	 * search thread are registered on it, so it outlives single activity instances.
	 */
	public static BA processBA;
	/**
	 * True until the first activity_create has run; it is passed to that event as FirstTime, which
	 * gates the one-time thread and database setup.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	public static String pendingKeyword = "";
	/**
	 * Background search worker; _searchmonitor_tick starts it on Thread_Sub1, and its end is
	 * reported through _thread1_ended because Initialise gave it the name Thread1.
	 */
	public static Threading searchThread = null;
	/**
	 * Passes control back and forth between the search thread and _update1_kh: the thread waits on
	 * it after posting a row, and the UI side unlocks it after adding that row.
	 */
	public static Threading.SemaphoreWrapper resultSemaphore = null;
	public static Threading.SemaphoreWrapper idleSemaphore = null;
	/**
	 * Ticks every 10 ms while enabled; a text change enables it and the tick disables it again
	 * once a new search thread has started.
	 */
	public static Timer searchTimer = null;
	/**
	 * Set by the search thread after it delivers a row and cleared in _thread1_ended; while it is
	 * true the timer keeps ticking without starting another thread.
	 */
	public static boolean searchRunning = false;
	public static String byteSeed = "";
	/**
	 * tableName, searchColumn and labelColumn are joined into every SQL text below as they stand,
	 * while user text only travels as a bound ? argument.
	 */
	public static String tableName = "";
	public static String labelColumn = "";
	public static String searchColumn = "";
	public static String mainDbName = "";
	public static String _dbname_fav = "";
	/**
	 * Category of the list being shown: _cat_id filters each category query by cat_id, and the
	 * name and folder go into the new remote record.
	 */
	public static String _cat_name = "";
	public static String _cat_folder = "";
	public static String _cat_id = "";
	/**
	 * Opened from external storage on the first activity_create only; being static, the open
	 * handle is reused by later instances in the same process.
	 */
	public static SQL mainDatabase = null;
	public static SQL favoriteDatabase = null;
	public static String searchWord = "";
	public static String oldText = "";
	public static String newText = "";
	public static boolean listReady = false;
	/**
	 * Height of the title bar including its shadow, computed in _setuptitlebar; it sizes the
	 * search button and offsets the device list, so it has to be set before those steps run.
	 */
	public static int itemHeight = 0;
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
	public static JavaObject heyzapBridge = null;
	/**
	 * Polls every 500 ms while the loading panel is shown and ends the wait either when a Heyzap
	 * hide event has arrived or when its tick count passes _time_to_wait.
	 */
	public static Timer _hz_timer = null;
	/**
	 * Limit in ticks for _hz_timer: with 10 and 500 ms ticks, the panel is hidden on the 11th
	 * tick, about 5.5 seconds after it appears.
	 */
	public static int _time_to_wait = 0;
	public static int _temp_time_to_wait = 0;
	/**
	 * Spacing around the search box and button, set to 5 dip in _globals before activity_create
	 * uses it.
	 */
	public static int margin = 0;
	public static boolean exitOnBack = false;
	public static String luckFileName = "";
	public static String luckyFileName = "";
	public static String hiddenDirName = "";
	public static String internalDir = "";
	public static String _sa_appid = "";
	public static boolean startAppSplashEnabled = false;
	public static boolean showAdOnLaunch = false;
	public static String _heyzap_pubid = "";
	/**
	 * Set when showing a Heyzap interstitial fails; the next availability event clears it and
	 * tries once more.
	 */
	public static boolean heyzapRetryNeeded = false;
	/**
	 * Set by the Heyzap hide event; the next _hz_timer tick then stops the timer, shows the banner
	 * and hides the loading panel.
	 */
	public static boolean heyzapHideRequested = false;
	public String HeyZapID;
    ActivityWrapper _activity;
	BA activityBA;
	private BannerAdView bannerAdView;
	BALayout layout;
    /**
     * Filled by addMenuItem; onCreateOptionsMenu turns the entries into real menu items, and null
     * means none were added and no menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Caches whether an activity_keypress sub exists so the lookup runs only on the first key
	 * press; null means not checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public LabelWrapper titleLabel = null;
	/**
	 * Device list whose events use the custlv prefix given in _initialize; rows come from
	 * _update1_kh and clicks arrive in _custlv_itemclick.
	 */
	public customlist deviceList = null;
	/**
	 * Shared by the row builders, which re-initialize it for every row, so after a list fill it
	 * refers only to the title label of the last row built.
	 */
	public LabelWrapper itemTitleLabel = null;
	public ButtonWrapper _button1 = null;
	public CanvasWrapper.BitmapWrapper serverIconBitmap = null;
	public BitmapDrawable appIconDrawable = null;
	public ProgressBarWrapper _progressbar1 = null;
	public LabelWrapper _label1 = null;
	public EditTextWrapper _edittext1 = null;
	public CompoundButtonWrapper.CheckBoxWrapper _chkaddicon = null;
	public CanvasWrapper.BitmapWrapper searchIconBitmap = null;
	public CanvasWrapper.BitmapWrapper closeIconBitmap = null;
	public StartAppSDKWrapper startAppSdk = null;
	public StartAppAdWrapper startAppSplashAd = null;
	public StartAppAdWrapper startAppDisplayAd = null;
	public StartAppAdWrapper startAppVideoAd = null;
	/**
	 * Wraps the banner7 view from layout7; showBanner casts it to FrameLayout and puts the Heyzap
	 * banner inside it.
	 */
	public ConcreteViewWrapper bannerView = null;
	/**
	 * Full-screen black cover with a centred Loading label, shown while a launch interstitial is
	 * pending.
	 */
	public PanelWrapper loadingPanel = null;
	public dateutils _dateutils = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
	public sombitsig _sombitsig = null;
	public tvsetting _tvsetting = null;
	public bitconvert _bitconvert = null;
	public bridging _bridging = null;
	public signalcal _signalcal = null;
	public cppeanek _cppeanek = null;
	public cpstartneak _cpstartneak = null;
	public choosedevices _choosedevices = null;
	public kuler _kuler = null;
	public tverka _tverka = null;
	public moretools _moretools = null;
	public theme_manager _theme_manager = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Registers this activity's package and class with the runtime; loadHtSubs lets event
			// names be resolved to the static subs below.
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote", "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote.devices");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is handed to BALayout so dip values can be converted to pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (devices).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// The no-title feature and full-screen flags are set before setContentView, because
		// Android only accepts requestFeature before content is added.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Cleared until afterFirstLayout creates the new activity context, so nothing uses the
        // previous instance's context in the meantime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet in onCreate; WaitForLayout polls for it and is posted here
        // only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the first measure pass has not happened yet, so the check is
			// retried after 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			} else {
				// Copies the measured size into the layout params, fixing it, so the percentage
				// values computed in activity_create are based on this measured size.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the wait; only the current instance
        // goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote", "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote.devices");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The shell-mode branch raises SHELL and CREATE for the runtime shell and reinitializes
        // the activity wrapper for it; normal runs skip it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote.devices", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals, and both before activity_create, because
        // the create sub reads the margin, timers and wrappers they create.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (devices) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event so later instances receive FirstTime false.
		isFirst = false;
		// If the create event finished or replaced the activity, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (devices) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items added during create show up; the method is called
        // through reflection and only from API 11 on.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	/**
	 * Items collected here become real menu entries in onCreateOptionsMenu, which Android calls
	 * after create.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only if an actionbarhomeclick sub exists; reflection
            // failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Only items flagged addToBar are placed in the action bar, and only when
				        // there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime's locale to match the lowercase names
			// used for raising; a click raises name_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button carries the fixed id android.R.id.home; any other item goes to
    // the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown, whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;

 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return devices.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Order of handling: a hook may consume the key first, then activity_keypress, and only
		// then the default Activity handling.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is handled by a posted runnable after returning true, so the
			// system sees the key as consumed and the sub runs right after this call returns.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false on Back finishes the activity, which
			// is why _activity_keypress returning false closes this screen.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same convention as for keypress: null or true means the key was handled.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the latest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity is still null when the activity pauses before its first layout finished, so
        // there is nothing to report then.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (devices) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing: true when the activity is finishing, for example after Back,
        // and false when it only goes to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Static subs must not touch views after this point; onResume restores mostCurrent.
        mostCurrent = null;
        // Only a non-finishing instance is remembered, so onCreate can finish it if a new instance
        // is created.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here so it runs after onResume
        	// returns; ResumeMessage drops it if another instance has become current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Compares against a weak reference, so a queued message for a replaced instance does
			// nothing.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (devices) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime hands the result to the call that started the other activity; the hook
		// receives only the two codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which creates this instance's view wrappers; it runs before
		// activity_create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Object[] args;
		// Only the first permission and its grant state are forwarded; an empty permissions array
		// becomes the pair empty string and false.
		if (permissions.length > 0) {
			args = new Object[] {permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED};
		} else {
			args = new Object[] {"", false};
		}
		// Queued through the runtime's cross-thread event path instead of being raised inside this
		// callback.
		processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
	}

public static void initializeProcessGlobals() {
             try {
                // Finds the main class by the app's package name and runs its
                // initializeProcessGlobals; any failure is rethrown unchecked and ends the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// The title bar comes first because it sets itemHeight, which the button and list geometry below
// depend on.
_setuptitlebar();
// Colours are loaded before _applybackground reads _body_color and _use_bg_image.
_loadcolordetails();
_applybackground();
mostCurrent.searchIconBitmap = Common.LoadBitmap(File.getDirAssets(),"abc_ic_search.png");
mostCurrent.closeIconBitmap = Common.LoadBitmap(File.getDirAssets(),"ivclose.png");
// Timer ticks go to searchmonitor_tick; the timer stays disabled until a text change enables it.
searchTimer.Initialize(processBA,"searchmonitor",10);
// The applist layout supplies the designer views, such as _edittext1, _button1 and _chkaddicon,
// used from here on.
mostCurrent._activity.LoadLayout("applist",mostCurrent.activityBA);
kuler.setButtonBackground(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._edittext1.getObject()),Colors.DarkGray,Colors.White,Common.DipToCurrent(10),BA.NumberToString(Colors.DarkGray),0);
mostCurrent._edittext1.setTextColor(Colors.White);
// Example: with itemHeight 50 dip and margin 5 dip the button is a 40 dip square, top 5 dip, with
// its right edge 5 dip from the screen edge.
mostCurrent._button1.setWidth(itemHeight-margin*2);
mostCurrent._button1.setHeight(mostCurrent._button1.getWidth());
mostCurrent._button1.setText("");
mostCurrent._button1.SetBackgroundImage(mostCurrent.searchIconBitmap.getObject());
mostCurrent._button1.setTop(margin);
mostCurrent._button1.setLeft(Common.PerXToCurrent(100,mostCurrent.activityBA)-(mostCurrent._button1.getWidth()+margin));
// The search box fills the rest of the row: 100%x minus the button and three margins (left,
// between, right), so 100%x − 55 dip in the example above; it stays hidden until the button is
// pressed.
mostCurrent._edittext1.setWidth(Common.PerXToCurrent(100,mostCurrent.activityBA)-mostCurrent._button1.getWidth()-margin*3);
mostCurrent._edittext1.setHeight(mostCurrent._button1.getHeight());
mostCurrent._edittext1.setTop(margin);
mostCurrent._edittext1.setLeft(margin);
mostCurrent._edittext1.setVisible(false);
// The thread wrapper is static, so it is initialized only once per process.
if (_firsttime) {
searchThread.Initialise(processBA,"Thread1");
 };
mostCurrent.deviceList._initialize(mostCurrent.activityBA,getObject(),"custlv");
// The list sits directly under the title bar and leaves 60 dip free at the bottom of the screen.
mostCurrent._activity.AddView(mostCurrent.deviceList._asview().getObject(),0,itemHeight,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA)-(Common.DipToCurrent(60)+itemHeight));
mostCurrent.deviceList._prepare();
// Database names have to be known before the databases are opened below.
_loaddatabasenames();
moretools.initializeDatabase(mostCurrent.activityBA);
// The favourites database is copied from assets on first use; an existing copy is never
// overwritten.
if (!File.Exists(File.getDirDefaultExternal(),_dbname_fav)) {
File.Copy(File.getDirAssets(),_dbname_fav,File.getDirDefaultExternal(),_dbname_fav);
 };
// Opened only on FirstTime; later instances reuse the static handles.
if (_firsttime) {
mainDatabase.Initialize(File.getDirDefaultExternal(),mainDbName,true);
favoriteDatabase.Initialize(File.getDirDefaultExternal(),_dbname_fav,true);
 };
// Runs the empty-text search, which stops any running search and fills the list with every device
// of the category.
_clearsearch();
// Starts the cpstartneak service and sets flags on it and on cppeanek; the Back handler sets
// _serviceenabled to true instead.
Common.StartService(mostCurrent.activityBA,cpstartneak.getObject());
cpstartneak._serviceenabled = false;
cpstartneak._servicestate = 5;
cppeanek._servicestate = 5;
// The app id read from the ad_details settings has to be set before _initstartappsdk passes it to
// the SDK.
_sa_appid = _readassetsetting("startapp_appid","ad_details");
_initstartappads();
_initstartappsdk();
showAdOnLaunch = _firsttime;
_addstartappbanner();
// The banner container comes from an XML layout resource loaded into the activity, and its banner7
// view is wrapped for showBanner.
XmlLayoutBuilder builder = new XmlLayoutBuilder();
builder.LoadXmlLayout(mostCurrent.activityBA,mostCurrent._activity.getObject(),"layout7");
mostCurrent.bannerView.setObject(builder.GetView(mostCurrent.activityBA,"banner7"));
_heyzap_pubid = _readassetsetting("heyzap_pubid","ad_details");
// Binding the JavaObject to this context lets RunMethod call the instance method setupHeyZap
// further down with the publisher id.
heyzapBridge.InitializeContext(processBA);
heyzapBridge.RunMethod("setupHeyZap",new Object[]{_heyzap_pubid});
// The loading panel is created after all other views so BringToFront leaves it on top, and its
// timer has to exist before _showlaunchads may start it.
_setuploadingpanel();
// Passes 5 as the key number that every ad check looks up.
_showlaunchads(5);
return "";
}
/**
 * On Back, the service flags are set and cpstartneak is started again; returning false lets
 * HandleKeyDelayed finish the activity, and other keys reach the default Activity handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
exitOnBack = false;
cppeanek._serviceactive = false;
Common.StartService(mostCurrent.activityBA,cpstartneak.getObject());
cpstartneak._serviceenabled = true;
cpstartneak._servicestate = 5;
cppeanek._servicestate = 5;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a user close stops the search: the loop interrupts the thread until getRunning reports
// false, then clears the list. A plain background pause leaves the search running.
if (_userclosed) {
boolean stopped = false;
while (!stopped) {
searchThread.Interrupt();
if (searchThread.getRunning()) {
Common.Log("Still running.......");
searchThread.Interrupt();
continue;
 };
mostCurrent.deviceList._clear();
Common.Log("Stopped...");
stopped = true;
 }
 };
// Ads are paused on every pause, whether or not the user closed the activity.
_pauseads(5);
return "";
}
public static String  _activity_resume() throws Exception{
_resumeads(5);
return "";
}
/**
 * Subs named addisplaylistener_* receive the display-ad events because _showstartappdisplayad
 * registers the AdDisplayListener prefix.
 */
public static String  _addisplaylistener_adclicked(AdWrapper _ad) throws Exception{
Common.Log("Ad Clicked");
return "";
}
public static String  _addisplaylistener_addisplayed(AdWrapper _ad) throws Exception{
Common.Log("Ad Displayed");
return "";
}
/**
 * When the display ad closes, the loading cover is removed and the Heyzap banner is shown.
 */
public static String  _addisplaylistener_adhidden(AdWrapper _ad) throws Exception{
Common.Log("Ad Hidden");
mostCurrent.loadingPanel.setVisible(false);
_showheyzapbanner();
return "";
}
public static String  _addisplaylistener_adnotdisplayed(AdWrapper _ad) throws Exception{
Common.Log("Ad Not Displayed: "+_ad.getNotDisplayedReason());
return "";
}
public static String  _setuploadingpanel() throws Exception{
LabelWrapper _loadinglabel = null;
int _w = 0;
int _h = 0;
// The timer is created here but only started by _showloadingpanel.
_hz_timer.Initialize(processBA,"hz_timer",500);
mostCurrent.loadingPanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent.loadingPanel.getObject(),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent.loadingPanel.setColor(Colors.Black);
_loadinglabel = new LabelWrapper();
_loadinglabel.Initialize(mostCurrent.activityBA,"");
_w = Common.DipToCurrent(300);
_h = Common.DipToCurrent(70);
_loadinglabel.setText("Loading...");
_loadinglabel.setGravity(Gravity.CENTER);
_loadinglabel.setTextSize(24);
_loadinglabel.setTextColor(Colors.White);
// Centres the label: on a 360 dip wide screen, left = 180 − 150 = 30 dip; the top is found the
// same way from the screen height and the 70 dip label height.
mostCurrent.loadingPanel.AddView(_loadinglabel.getObject(),(int) (Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)2-_w/(double)2),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)/(double)2-_h/(double)2),_w,_h);
mostCurrent.loadingPanel.setVisible(false);
mostCurrent.loadingPanel.BringToFront();
return "";
}
/**
 * Appends a remote built from the chosen device to the JSON in remotelist.db and makes it the
 * active one: with 3 remotes, the new one lands at index 3 and active_remote_index becomes 3. The
 * model folder is stored empty, and the file must already hold remotes and status entries.
 */
public static String  _addremotetolist(String _devicename,String _devicecat,String _devicecatfolder,String _devicebrand,String _devicebrandfolder) throws Exception{
Map _rmtctrlobj = null;
JSONParser.JSONGenerator _jgen = null;
String _jrawdata = "";
JSONParser _jparser = null;
List _remotes = null;
Map _remoteindex = null;
Map _status = null;
int _newdeviceindex = 0;
_rmtctrlobj = new Map();
_rmtctrlobj.Initialize();
_rmtctrlobj.Put("device_brand_folder",_devicebrandfolder);
_rmtctrlobj.Put("device_model_folder","");
_rmtctrlobj.Put("device_brand",_devicebrand);
_rmtctrlobj.Put("name",_devicename);
_rmtctrlobj.Put("device_cat",_devicecat);
_rmtctrlobj.Put("device_cat_folder",_devicecatfolder);
// The whole file is read, changed in memory and rewritten; if reading or parsing throws, nothing
// is written.
_jrawdata = File.ReadString(File.getDirDefaultExternal(),"remotelist.db");
_jparser = new JSONParser();
_jparser.Initialize(_jrawdata);
_remoteindex = _jparser.NextObject();
_remotes = new List();
_remotes.setObject((java.util.List)(_remoteindex.Get("remotes")));
_remotes.Add(_rmtctrlobj.getObject());
if (_remotes.getSize()>0) {
_newdeviceindex = _remotes.getSize()-1;
 }else {
_newdeviceindex = 0;
 };
_status = new Map();
_status.setObject((Map.MyMap) (_remoteindex.Get("status")));
_status.Put("active_remote_index",_newdeviceindex);
_jgen = new JSONParser.JSONGenerator();
_jgen.Initialize(_remoteindex);
// Written back as indented JSON with 4 spaces per level.
File.WriteString(File.getDirDefaultExternal(),"remotelist.db",_jgen.ToPrettyString(4));
return "";
}
/**
 * Builds the title bar from the color_details settings: a shadow panel, the bar panel and the
 * title label, added in that order so the label is drawn on top.
 */
public static String  _setuptitlebar() throws Exception{
PanelWrapper _p = null;
PanelWrapper _bgshadow = null;
String _shadow_color = "";
int _box_shadow_radius = 0;
String _box_shadow_stroke_color = "";
int _box_shadow_stroke_width = 0;
String _box_bg_color = "";
int _box_corner_radius = 0;
String _box_stroke_color = "";
int _box_stroke_width = 0;
String _textcolorstr = "";
int _box_shadow_distance = 0;
_p = new PanelWrapper();
_bgshadow = new PanelWrapper();
_shadow_color = BA.NumberToString(kuler.parseHexColor(mostCurrent.activityBA,kuler.readAssetSetting(mostCurrent.activityBA,"title_bar_shadow_color","color_details")));
_box_shadow_radius = (int) (Double.parseDouble(kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_shadow_radius","color_details")));
_box_shadow_stroke_color = kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_shadow_stroke_color","color_details");
_box_shadow_stroke_width = (int) (Double.parseDouble(kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_shadow_stroke_width","color_details")));
_box_bg_color = BA.NumberToString(kuler.parseHexColor(mostCurrent.activityBA,kuler.readAssetSetting(mostCurrent.activityBA,"title_bar_color","color_details")));
_box_corner_radius = (int) (Double.parseDouble(kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_corner_radius","color_details")));
_box_stroke_color = kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_stroke_color","color_details");
_box_stroke_width = (int) (Double.parseDouble(kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_stroke_width","color_details")));
_textcolorstr = BA.NumberToString(kuler.parseHexColor(mostCurrent.activityBA,kuler.readAssetSetting(mostCurrent.activityBA,"title_bar_text_color","color_details")));
_box_shadow_distance = (int) (Double.parseDouble(kuler.readAssetSetting(mostCurrent.activityBA,"titlebar_shadow_distance","color_details")));
mostCurrent.titleLabel.Initialize(mostCurrent.activityBA,"");
_p.Initialize(mostCurrent.activityBA,"");
_bgshadow.Initialize(mostCurrent.activityBA,"");
// Views are added at a temporary 10 dip size and positioned afterwards with SetLayout.
mostCurrent._activity.AddView(_bgshadow.getObject(),0,0,Common.DipToCurrent(10),Common.DipToCurrent(10));
mostCurrent._activity.AddView(_p.getObject(),0,0,Common.DipToCurrent(10),Common.DipToCurrent(10));
mostCurrent._activity.AddView(mostCurrent.titleLabel.getObject(),0,0,Common.DipToCurrent(10),Common.DipToCurrent(10));
_bgshadow.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(50));
_bgshadow.setColor((int) (Double.parseDouble(_shadow_color)));
kuler.setButtonBackground(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _bgshadow.getObject()),(int) (Double.parseDouble(_shadow_color)),(int) (Double.parseDouble(_shadow_color)),_box_shadow_radius,_box_shadow_stroke_color,_box_shadow_stroke_width);
_p.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(45));
_p.setColor((int) (Double.parseDouble(_box_bg_color)));
kuler.setButtonBackground(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _p.getObject()),(int) (Double.parseDouble(_box_bg_color)),(int) (Double.parseDouble(_box_bg_color)),_box_corner_radius,_box_stroke_color,_box_stroke_width);
mostCurrent.titleLabel.SetLayout(Common.DipToCurrent(10),0,Common.PerXToCurrent(100,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.DipToCurrent(45));
mostCurrent.titleLabel.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent.titleLabel.setText(mostCurrent._activity.getTitle());
// The second setText replaces the activity title, so the bar always reads Choose a device.
mostCurrent.titleLabel.setText("Choose a device");
mostCurrent.titleLabel.setTextColor((int) (Double.parseDouble(_textcolorstr)));
mostCurrent.titleLabel.setTextSize(16);
mostCurrent.titleLabel.setTypeface(TypefaceWrapper.LoadFromAssets("droidsans.ttf"));
// The shadow panel reaches below the 45 dip bar by the shadow distance, so 5 dip gives 50 dip, and
// that total becomes itemHeight.
_bgshadow.setHeight(_p.getHeight()+Common.DipToCurrent(_box_shadow_distance));
itemHeight = _bgshadow.getHeight();
return "";
}
public static String  _adeventlistener_failedtoreceivead(AdWrapper _ad) throws Exception{
Common.Log("StartApp Interstitial Ad Failed To Receive! : "+_ad.getErrorMessage());
return "";
}
public static String  _adeventlistener_receivead(AdWrapper _ad) throws Exception{
Common.Log("StartApp Interstitial Ad Received!");
return "";
}
/**
 * Toggles search mode: showing the box hides the title and swaps the button image for the close
 * icon; hiding it clears the typed text and brings back the title and search icon.
 */
public static String  _button1_click() throws Exception{
if (!mostCurrent._edittext1.getVisible()) {
mostCurrent._edittext1.setVisible(true);
mostCurrent.titleLabel.setVisible(false);
mostCurrent._edittext1.RequestFocus();
mostCurrent._button1.setText("");
mostCurrent._button1.SetBackgroundImage(mostCurrent.closeIconBitmap.getObject());
 }else {
mostCurrent._edittext1.setVisible(false);
mostCurrent.titleLabel.setVisible(true);
mostCurrent._edittext1.setText("");
mostCurrent._button1.setText("");
mostCurrent._button1.SetBackgroundImage(mostCurrent.searchIconBitmap.getObject());
 };
return "";
}
/**
 * Seeds remotelist.db from assets only when it is absent, so an existing list is never replaced.
 */
public static String  _copyremotelistifmissing() throws Exception{
if (!File.Exists(File.getDirDefaultExternal(),"remotelist.db")) {
File.Copy(File.getDirAssets(),"remotelist.db",File.getDirDefaultExternal(),"remotelist.db");
 };
return "";
}
/**
 * Builds one list row: an icon at the left, the title beside it, and a small label that is added
 * but kept hidden.
 */
public static PanelWrapper  _createlistitempanel(CanvasWrapper.BitmapWrapper _imgbitmap,String _txt,String _txtsmall,int _itemwidth,int _panelheight,CanvasWrapper.BitmapWrapper _fimgcheckbitmap,CanvasWrapper.BitmapWrapper _fimglevelbitmap) throws Exception{
PanelWrapper _itemabs = null;
ImageViewWrapper _iconimg = null;
LabelWrapper _versionlbl = null;
int _iconsize = 0;
int _imgmargin = 0;
int _titletop = 0;
int _fixwidth = 0;
_itemabs = new PanelWrapper();
_itemabs.Initialize(mostCurrent.activityBA,"");
_iconimg = new ImageViewWrapper();
_iconimg.Initialize(mostCurrent.activityBA,"");
_iconimg.setTag("ivappicon");
_iconimg.setBitmap(_imgbitmap.getObject());
_iconimg.setGravity(Gravity.FILL);
mostCurrent.itemTitleLabel.Initialize(mostCurrent.activityBA,"");
_versionlbl = new LabelWrapper();
mostCurrent.itemTitleLabel.setGravity(Gravity.LEFT);
// Titles over 60 characters are cut: a 75-character name shows its first 60 characters plus ...,
// 63 characters in all.
if (_txt.length()>60) {
mostCurrent.itemTitleLabel.setText(_txt.substring(0,60)+"...");
 }else {
mostCurrent.itemTitleLabel.setText(_txt);
 };
mostCurrent.itemTitleLabel.setTextSize(18);
mostCurrent.itemTitleLabel.setTextColor((int) (mostCurrent.deviceList._parsecolor(mostCurrent.deviceList._app_title_text_color)));
_versionlbl.Initialize(mostCurrent.activityBA,"");
mostCurrent.itemTitleLabel.setGravity(Gravity.LEFT);
_versionlbl.setText(_txtsmall);
_versionlbl.setTextSize(12);
_versionlbl.setTextColor(Colors.Gray);
// The icon is 20 dip smaller than the row height, so 60 dip in an 80 dip row.
_iconsize = mostCurrent.deviceList._itemheight-Common.DipToCurrent(20);
// Icon and title are centred vertically inside the list row.
_imgmargin = (int) ((mostCurrent.deviceList._itemheight-_iconsize)/(double)2);
// The title label is 60 dip tall, so in an 80 dip row its top is at 10 dip.
_titletop = (int) ((mostCurrent.deviceList._itemheight-Common.DipToCurrent(60))/(double)2);
_itemabs.AddView(_iconimg.getObject(),_imgmargin,_imgmargin,_iconsize,_iconsize);
// Usable width is the list width minus its left and right item spacing; the title then gives up
// the icon width, the icon margin and another 12 dip.
_fixwidth = mostCurrent.deviceList._asview().getWidth()-(Common.DipToCurrent(mostCurrent.deviceList._item_left_spacing)+Common.DipToCurrent(mostCurrent.deviceList._item_right_spacing));
_itemabs.AddView(mostCurrent.itemTitleLabel.getObject(),_iconimg.getLeft()+_iconimg.getWidth()+_imgmargin,_titletop,_fixwidth-(_imgmargin+(Common.DipToCurrent(10)+_iconimg.getWidth())+Common.DipToCurrent(2)),Common.DipToCurrent(60));
mostCurrent.itemTitleLabel.setGravity(Gravity.CENTER_VERTICAL);
_itemabs.AddView(_versionlbl.getObject(),Common.DipToCurrent(107),mostCurrent.deviceList._itemheight-Common.DipToCurrent(25),mostCurrent.deviceList._asview().getWidth()-Common.DipToCurrent(85)-Common.DipToCurrent(20),_panelheight-Common.DipToCurrent(37));
_versionlbl.setVisible(false);
return _itemabs;
}
/**
 * Simpler row: the icon sits 5 dip from the top-left corner and is 10 dip smaller than the row,
 * and the title starts 5 dip after it; unlike the other builder this one creates a fresh title
 * wrapper every time.
 */
public static PanelWrapper  _createsimpleitempanel(CanvasWrapper.BitmapWrapper _imgbitmap,String _txt,String _txtsmall,int _itemwidth,int _panelheight) throws Exception{
PanelWrapper _itemabs = null;
ImageViewWrapper _iconimg = null;
LabelWrapper _versionlbl = null;
int _iconsize = 0;
int _fixwidth = 0;
_itemabs = new PanelWrapper();
_itemabs.Initialize(mostCurrent.activityBA,"");
_iconimg = new ImageViewWrapper();
_iconimg.Initialize(mostCurrent.activityBA,"");
_iconimg.setTag("ivappicon");
_iconimg.setBitmap(_imgbitmap.getObject());
_iconimg.setGravity(Gravity.FILL);
mostCurrent.itemTitleLabel = new LabelWrapper();
mostCurrent.itemTitleLabel.Initialize(mostCurrent.activityBA,"");
_versionlbl = new LabelWrapper();
mostCurrent.itemTitleLabel.setGravity(Gravity.LEFT);
if (_txt.length()>60) {
mostCurrent.itemTitleLabel.setText(_txt.substring(0,60)+"...");
 }else {
mostCurrent.itemTitleLabel.setText(_txt);
 };
mostCurrent.itemTitleLabel.setTextSize(18);
mostCurrent.itemTitleLabel.setTextColor((int) (mostCurrent.deviceList._parsecolor(mostCurrent.deviceList._app_title_text_color)));
_versionlbl.Initialize(mostCurrent.activityBA,"");
mostCurrent.itemTitleLabel.setGravity(Gravity.LEFT);
_versionlbl.setText(_txtsmall);
_versionlbl.setTextSize(12);
_versionlbl.setTextColor(Colors.Gray);
_iconsize = mostCurrent.deviceList._itemheight-Common.DipToCurrent(10);
_itemabs.AddView(_iconimg.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(5),_iconsize,_iconsize);
_fixwidth = mostCurrent.deviceList._asview().getWidth()-(Common.DipToCurrent(mostCurrent.deviceList._item_left_spacing)+Common.DipToCurrent(mostCurrent.deviceList._item_right_spacing));
_itemabs.AddView(mostCurrent.itemTitleLabel.getObject(),_iconimg.getLeft()+_iconimg.getWidth()+Common.DipToCurrent(5),Common.DipToCurrent(5),_fixwidth-(Common.DipToCurrent(10)+_iconimg.getWidth()+Common.DipToCurrent(5)+Common.DipToCurrent(2)),Common.DipToCurrent(60));
_itemabs.AddView(_versionlbl.getObject(),Common.DipToCurrent(107),mostCurrent.deviceList._itemheight-Common.DipToCurrent(25),mostCurrent.deviceList._asview().getWidth()-Common.DipToCurrent(85)-Common.DipToCurrent(20),_panelheight-Common.DipToCurrent(37));
_versionlbl.setVisible(false);
return _itemabs;
}
/**
 * The value is the device name stored with the clicked row; this sub gathers the category and
 * device folder and opens the naming dialog.
 */
public static String  _custlv_itemclick(int _position,Object _value) throws Exception{
String _devicebrand = "";
String _cat_folder_value = "";
String _cat_name_value = "";
String _device_folder = "";
List _new_remote_setup = null;
_devicebrand = BA.ObjectToString(_value);
Common.Log(_devicebrand);
_finddevicefolder(_devicebrand,_cat_id);
_cat_folder_value = _cat_folder;
_cat_name_value = _cat_name;
// The device folder comes from the main table; when no row matches, it is an empty string.
_device_folder = _finddevicefolder(_devicebrand,_cat_id);
Common.Log(_devicebrand+": "+_cat_folder_value+"/"+_device_folder);
// Positional list read by _shownewremotedialog: 0 category name, 1 category folder, 2 device name,
// 3 device folder.
_new_remote_setup = new List();
_new_remote_setup.Initialize();
_new_remote_setup.Add(_cat_name_value);
_new_remote_setup.Add(_cat_folder_value);
_new_remote_setup.Add(_devicebrand);
_new_remote_setup.Add(_device_folder);
_shownewremotedialog(_new_remote_setup);
return "";
}
public static String  _renameremote(String _rname,int _posindex) throws Exception{
String _jrawdata = "";
JSONParser _jparser = null;
Map _remoteindex = null;
List _remotes = null;
Map _remoteobj = null;
String _aresult = "";
_jrawdata = File.ReadString(File.getDirDefaultExternal(),"remotelist.db");
_jparser = new JSONParser();
_jparser.Initialize(_jrawdata);
_remoteindex = _jparser.NextObject();
_remotes = new List();
_remotes.setObject((java.util.List)(_remoteindex.Get("remotes")));
_remoteobj = new Map();
_remoteobj.setObject((Map.MyMap) (_remotes.Get(_posindex)));
BA.ObjectToString(_remoteobj.Get("name"));
_aresult = BA.NumberToString(new InputDialog().Show("Enter the name for your new remote...","Remote Control Name","OK","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null)));
if ((_aresult).equals(BA.NumberToString(DialogResponse.POSITIVE))) {
Common.Log("Positive");
 }else if((_aresult).equals(BA.NumberToString(DialogResponse.CANCEL))) {
Common.Log("Cancel");
 }else if((_aresult).equals(BA.NumberToString(DialogResponse.NEGATIVE))) {
Common.Log("Negative");
 };
return "";
}
/**
 * Each text change stops any running search, clears the list and enables the timer, which starts a
 * fresh search once the old thread has ended.
 */
public static String  _edittext1_textchanged(String _old,String _new) throws Exception{
// oldText and newText only record the last change; the search thread reads the box text itself.
oldText = _old;
newText = _new;
Common.Log("Old_____: "+_old);
Common.Log("New_____: "+_new);
searchWord = mostCurrent._edittext1.getText();
boolean stopped = false;
while (!stopped) {
searchThread.Interrupt();
if (searchThread.getRunning()) {
Common.Log("Still running.......");
searchThread.Interrupt();
continue;
 };
mostCurrent.deviceList._clear();
Common.Log("Stopped...");
stopped = true;
 }
if (!searchTimer.getEnabled()) {
searchTimer.setEnabled(true);
 };
mostCurrent.deviceList._asview().setVisible(true);
return "";
}
/**
 * Returns device_folder for the device name within the category; with several matching rows the
 * last one wins, and with none the result is an empty string.
 */
public static String  _finddevicefolder(String _devicename,String _catid) throws Exception{
String _query = "";
String _device_folder = "";
SQL.CursorWrapper _cursor = null;
_query = "SELECT device_folder FROM "+tableName+" WHERE cat_id=? AND device_name=?;";
_device_folder = "";
_cursor = new SQL.CursorWrapper();
_cursor.setObject(mainDatabase.ExecQuery2(_query,new String[]{String.valueOf(_catid),String.valueOf(_devicename)}));
Common.Log("Word to search: "+searchWord);
Common.Log("======Row counts: "+BA.NumberToString(_cursor.getRowCount()));
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
Common.Log("************************");
Common.Log(_cursor.GetString("device_folder"));
_device_folder = _cursor.GetString("device_folder");
 }
_cursor.Close();
return _device_folder;
}
/**
 * Expects #RRGGBB: the first character is skipped and each pair is read as hex, so #FF8000 gives
 * 255, 128, 0. Shorter strings throw from substring, and the result is always opaque because
 * Colors.RGB is used.
 */
public static double  _parsehexcolor(String _hexcolorstr) throws Exception{
int _r = 0;
int _g = 0;
int _b = 0;
_r = Bit.ParseInt(_hexcolorstr.substring(1,3),16);
_g = Bit.ParseInt(_hexcolorstr.substring(3,5),16);
_b = Bit.ParseInt(_hexcolorstr.substring(5,7),16);
return Colors.RGB(_r,_g,_b);
}
/**
 * Reads the setting JSON asset, parsed again on each call, and returns the value for the key
 * inside the given category as a string.
 */
public static String  _readsettingfromassets(String _key,String _category) throws Exception{
String _jrawdata = "";
JSONParser _jparser = null;
Map _r = null;
Map _color_details = null;
_jrawdata = File.ReadString(File.getDirAssets(),"setting");
_jparser = new JSONParser();
_jparser.Initialize(_jrawdata);
_r = _jparser.NextObject();
_color_details = new Map();
_color_details.setObject((Map.MyMap) (_r.Get(_category)));
return BA.ObjectToString(_color_details.Get(_key));
}
/**
 * Reads the package name from the runtime's static field through reflection.
 */
public static String  _readapppackagename() throws Exception{
return BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA","packageName"));
}
/**
 * Same lookup as _readsettingfromassets, used here for the ad_details entries.
 */
public static String  _readassetsetting(String _key,String _category) throws Exception{
String _jrawdata = "";
JSONParser _jparser = null;
Map _r = null;
Map _adsettings = null;
_jrawdata = File.ReadString(File.getDirAssets(),"setting");
_jparser = new JSONParser();
_jparser.Initialize(_jrawdata);
_r = _jparser.NextObject();
_adsettings = new Map();
_adsettings.setObject((Map.MyMap) (_r.Get(_category)));
return BA.ObjectToString(_adsettings.Get(_key));
}
/**
 * Runs for each new instance before activity_create: it creates fresh view wrappers on mostCurrent
 * and resets the per-instance values.
 */
public static String  _globals() throws Exception{
mostCurrent.titleLabel = new LabelWrapper();
mostCurrent.deviceList = new customlist();
mostCurrent.itemTitleLabel = new LabelWrapper();
margin = Common.DipToCurrent(5);
itemHeight = 0;
mostCurrent._button1 = new ButtonWrapper();
mostCurrent.serverIconBitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent.appIconDrawable = new BitmapDrawable();
mostCurrent._progressbar1 = new ProgressBarWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._edittext1 = new EditTextWrapper();
mostCurrent._chkaddicon = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent.searchIconBitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent.closeIconBitmap = new CanvasWrapper.BitmapWrapper();
exitOnBack = true;
luckFileName = "luck.bin";
luckyFileName = "lucky.txt";
hiddenDirName = ".teleda";
// internalDir, hiddenDirName and luckFileName together form the path of the encrypted settings
// file that the ad subs check.
internalDir = File.getDirInternal();
mostCurrent.startAppSdk = new StartAppSDKWrapper();
mostCurrent.startAppSplashAd = new StartAppAdWrapper();
mostCurrent.startAppDisplayAd = new StartAppAdWrapper();
mostCurrent.startAppVideoAd = new StartAppAdWrapper();
_sa_appid = "haha";
startAppSplashEnabled = true;
showAdOnLaunch = false;
mostCurrent.bannerView = new ConcreteViewWrapper();
_heyzap_pubid = "";
heyzapRetryNeeded = false;
mostCurrent.loadingPanel = new PanelWrapper();
heyzapHideRequested = false;
return "";
}
/**
 * Called every 500 ms: a hide request ends the wait at once; otherwise the counter climbs and the
 * wait ends once it passes _time_to_wait.
 */
public static String  _hz_timer_tick() throws Exception{
if (heyzapHideRequested) {
_hz_timer.setEnabled(false);
_showheyzapbanner();
mostCurrent.loadingPanel.setVisible(false);
 }else {
_temp_time_to_wait = _temp_time_to_wait+1;
Common.Log(BA.NumberToString(_temp_time_to_wait));
// With _time_to_wait 10 the counter reaches 11 on the 11th tick; it is reset to 0 so a later
// _showloadingpanel waits the full time again.
if (_temp_time_to_wait>_time_to_wait) {
_temp_time_to_wait = 0;
_hz_timer.setEnabled(false);
_showheyzapbanner();
mostCurrent.loadingPanel.setVisible(false);
 };
 };
return "";
}
/**
 * All three ad objects are initialized here so the later load and show calls act on live objects.
 */
public static String  _initstartappads() throws Exception{
mostCurrent.startAppSplashAd.initialize(mostCurrent.activityBA);
mostCurrent.startAppDisplayAd.initialize(mostCurrent.activityBA);
mostCurrent.startAppVideoAd.initialize(mostCurrent.activityBA);
return "";
}
public static String  _initstartappsdk() throws Exception{
// The boolean turns on the SDK's own splash; _globals sets it to true.
StartAppSDKWrapper.init(mostCurrent.activityBA,_sa_appid,startAppSplashEnabled);
return "";
}
/**
 * Reads body and button styling from color_details; each hex colour goes through _parsehexcolor
 * and each size is parsed as a double and then truncated, so 12.7 becomes 12.
 */
public static String  _loadcolordetails() throws Exception{
_body_color = BA.NumberToString(_parsehexcolor(_readsettingfromassets("body_color","color_details")));
_use_bg_image = BA.ObjectToBoolean(_readsettingfromassets("use_bg_image","color_details"));
_body_bg = _readsettingfromassets("body_bg","color_details");
_button_text_size = (int) (Double.parseDouble(_readsettingfromassets("btn1_text_size","color_details")));
_btn_color = (int) (_parsehexcolor(_readsettingfromassets("btn_color","color_details")));
_btn_pressed_color = (int) (_parsehexcolor(_readsettingfromassets("btn_pressed_color","color_details")));
_btn_shadow_color = (int) (_parsehexcolor(_readsettingfromassets("btn_shadow_color","color_details")));
_btn_text_color = (int) (_parsehexcolor(_readsettingfromassets("btn_text_color","color_details")));
_btn_shadow_radius = (int) (Double.parseDouble(_readsettingfromassets("btn_shadow_radius","color_details")));
_btn_corner_radius = (int) (Double.parseDouble(_readsettingfromassets("btn_corner_radius","color_details")));
_btn_shadow_distance = (int) (Double.parseDouble(_readsettingfromassets("btn_shadow_distance","color_details")));
_my_btn_stroke_color = _readsettingfromassets("btn_stroke_color","color_details");
_my_btn_shadow_stroke_color = _readsettingfromassets("btn_shadow_stroke_color","color_details");
_my_btn_stroke_width = (int) (Double.parseDouble(_readsettingfromassets("btn_stroke_width","color_details")));
_my_btn_shadow_stroke_width = (int) (Double.parseDouble(_readsettingfromassets("btn_shadow_stroke_width","color_details")));
return "";
}
/**
 * Asks for a remote name with the device name filled in; on OK the remote is saved, a toast is
 * shown and the activity finishes, while Cancel or No only log.
 */
public static String  _shownewremotedialog(List _new_remote_setting) throws Exception{
InputDialog _ib = null;
String _aresult = "";
_ib = new InputDialog();
// Index 2 holds the device name, which becomes the suggested remote name.
_ib.setInput(BA.ObjectToString(_new_remote_setting.Get(2)));
_aresult = BA.NumberToString(_ib.Show("Enter the name for your new remote...","Remote Control Name","OK","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null)));
if ((_aresult).equals(BA.NumberToString(DialogResponse.POSITIVE))) {
Common.Log("Positive");
_addremotetolist(_ib.getInput(),BA.ObjectToString(_new_remote_setting.Get(0)),BA.ObjectToString(_new_remote_setting.Get(1)),BA.ObjectToString(_new_remote_setting.Get(2)),BA.ObjectToString(_new_remote_setting.Get(3)));
Common.ToastMessageShow("New remote control created successfully! You can use it now!",true);
mostCurrent._activity.Finish();
 }else if((_aresult).equals(BA.NumberToString(DialogResponse.CANCEL))) {
Common.Log("Cancel");
 }else if((_aresult).equals(BA.NumberToString(DialogResponse.NEGATIVE))) {
Common.Log("Negative");
 };
return "";
}
/**
 * Returns its argument unchanged; it is used when composing row titles.
 */
public static String  _passthrough(String _keywords) throws Exception{
return _keywords;
}
/**
 * The AdEventListener prefix routes load results to _adeventlistener_receivead and
 * _adeventlistener_failedtoreceivead.
 */
public static String  _loadstartappinterstitial() throws Exception{
mostCurrent.startAppDisplayAd.loadAdWithListener(mostCurrent.activityBA,"AdEventListener");
return "";
}
public static String  _loadremotelist() throws Exception{
String _jrawdata = "";
JSONParser _jparser = null;
Map _remoteindex = null;
List _remotes = null;
Map _remoteobj = null;
Map _status = null;
int _activeremoteindex = 0;
_jrawdata = File.ReadString(File.getDirDefaultExternal(),"remotelist.db");
_jparser = new JSONParser();
_jparser.Initialize(_jrawdata);
_remoteindex = _jparser.NextObject();
_remotes = new List();
_remotes.setObject((java.util.List)(_remoteindex.Get("remotes")));
_remoteobj = new Map();
final int size = _remotes.getSize();
for (int _i = 0; _i < size; _i++) {
_remoteobj.setObject((Map.MyMap) (_remotes.Get(_i)));
BA.ObjectToString(_remoteobj.Get("device_brand_folder"));
BA.ObjectToString(_remoteobj.Get("device_model_folder"));
BA.ObjectToString(_remoteobj.Get("device_brand"));
BA.ObjectToString(_remoteobj.Get("name"));
BA.ObjectToString(_remoteobj.Get("device_cat"));
BA.ObjectToString(_remoteobj.Get("device_cat_folder"));
 }
_status = new Map();
_status.setObject((Map.MyMap) (_remoteindex.Get("status")));
_activeremoteindex = (int) (BA.ObjectToNumber(_status.Get("active_remote_index")));
return "";
}
/**
 * Loads in rewarded-video mode; completion arrives in _videolistener_videocompleted through the
 * VideoListener prefix.
 */
public static String  _loadstartappvideo() throws Exception{
mostCurrent.startAppVideoAd.setVideoListener(mostCurrent.activityBA,"VideoListener");
mostCurrent.startAppVideoAd.loadAdWithAdMode(mostCurrent.activityBA,StartAppAdWrapper.AdModeTypeWrapper.REWARDED_VIDEO);
return "";
}
public static String  _on_audio_finished_heyzap(String _tag) throws Exception{
Common.Log("HeyZap ad audio finished");
Common.Log(_tag);
return "";
}
public static String  _on_audio_started_heyzap(String _tag) throws Exception{
Common.Log("HeyZap ad audio started");
Common.Log(_tag);
return "";
}
/**
 * A failed show has left heyzapRetryNeeded set, so the next available ad is shown once and the
 * flag is cleared.
 */
public static String  _on_available_heyzap(String _tag) throws Exception{
if (heyzapRetryNeeded) {
heyzapRetryNeeded = false;
_showheyzapinterstitial();
 };
Common.Log("");
Common.Log(_tag);
return "";
}
public static String  _on_click_heyzap(String _tag) throws Exception{
Common.Log("");
Common.Log(_tag);
return "";
}
public static String  _on_failed_to_fetch_heyzap(String _tag) throws Exception{
Common.Log("");
Common.Log(_tag);
return "";
}
public static String  _on_failed_to_show_heyzap(String _tag) throws Exception{
heyzapRetryNeeded = true;
Common.Log("");
Common.Log(_tag);
return "";
}
/**
 * Only sets the flag; the loading panel is removed on the next hz_timer tick, up to 500 ms later.
 */
public static String  _on_hide_heyzap(String _tag) throws Exception{
Common.Log("");
Common.Log(_tag);
heyzapHideRequested = true;
Common.Log("Should hide: "+BA.ObjectToString(heyzapHideRequested));
return "";
}
public static String  _on_show_heyzap(String _tag) throws Exception{
Common.Log("");
Common.Log(_tag);
return "";
}
/**
 * Picks ad settings from the JSON text: the first entry under single whose groups list contains
 * this app's package name, compared case-insensitively, decides; otherwise the all map is used.
 * Either way the number becomes a string key, so 5 becomes "5".
 */
public static Map  _findadsettingsbygroup(String _jsoncontent,int _hour) throws Exception{
JSONParser _jparser = null;
Map _root = null;
Map _networks = null;
List _single = null;
Map _entry = null;
List _groups = null;
String _agroup = "";
Map _result = null;
Map _all = null;
_jparser = new JSONParser();
_jparser.Initialize(_jsoncontent);
_root = _jparser.NextObject();
_networks = new Map();
_networks.setObject((Map.MyMap) (_root.Get("")));
_single = new List();
_single.setObject((java.util.List)(_networks.Get("single")));
final int limit = _single.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
_entry = new Map();
_entry.setObject((Map.MyMap) (_single.Get(_i)));
_groups = new List();
_groups.setObject((java.util.List)(_entry.Get("groups")));
final int groupLimit = _groups.getSize()-1;
for (int _gp = 0; _gp <= groupLimit; _gp++) {
_agroup = BA.ObjectToString(_groups.Get(_gp));
// The package name is read and lowercased again for each group compared.
if (_agroup.toLowerCase().equals(_readapppackagename().toLowerCase())) {
Common.LogColor("App in group: "+_agroup.toLowerCase(),Colors.Magenta);
_result = new Map();
_result.setObject((Map.MyMap) (_entry.Get(""+BA.NumberToString(_hour))));
return _result;
 };
 }
 }
_all = new Map();
_all.setObject((Map.MyMap) (_networks.Get("all")));
_result = new Map();
_result.setObject((Map.MyMap) (_all.Get(""+BA.NumberToString(_hour))));
return _result;
}
/**
 * Does nothing unless the encrypted settings file exists; each check decrypts and parses the file
 * again before deciding whether to pause the display ad.
 */
public static String  _pauseads(int _hour) throws Exception{
if (File.Exists(internalDir,hiddenDirName+"/"+luckFileName)) {
if (_findadsettingsbygroup(_readencryptedfilevalue(internalDir,hiddenDirName+"/"+luckFileName,"aaaaaaaaaaa"),_hour).Get("").equals("")) {
 };
if (_findadsettingsbygroup(_readencryptedfilevalue(internalDir,hiddenDirName+"/"+luckFileName,"aaaaaaaaaaa"),_hour).Get("").equals("")) {
mostCurrent.startAppDisplayAd.onPause();
 };
 };
return "";
}
/**
 * Runs once per process before any activity globals; it creates the static thread, semaphores,
 * timers and database objects and resets the search and styling state.
 */
public static String  _process_globals() throws Exception{
pendingKeyword = "";
searchThread = new Threading();
resultSemaphore = new Threading.SemaphoreWrapper();
idleSemaphore = new Threading.SemaphoreWrapper();
searchTimer = new Timer();
searchRunning = false;
byteSeed = BA.__b(new byte[]{}, 871109);
tableName = "";
labelColumn = "";
searchColumn = "";
mainDbName = "";
_dbname_fav = "";
_cat_name = "";
_cat_folder = "";
_cat_id = "";
mainDatabase = new SQL();
favoriteDatabase = new SQL();
searchWord = "";
oldText = "";
newText = "";
listReady = true;
itemHeight = 0;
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
heyzapBridge = new JavaObject();
_hz_timer = new Timer();
// Ten ticks of 500 ms bound the loading wait.
_time_to_wait = 10;
_temp_time_to_wait = 0;
return "";
}
/**
 * Runs a search and adds a full row for each result, loading the icon bitmap from assets again for
 * every row.
 */
public static String  _listsearchresults(String _keyword) throws Exception{
List _results = null;
_results = _searchdevices(_keyword);
final int limit = _results.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
Common.Log("result"+BA.NumberToString(_i)+" :"+BA.ObjectToString(_results.Get(_i)));
mostCurrent.serverIconBitmap = Common.LoadBitmap(File.getDirAssets(),"servericon.txt");
mostCurrent.deviceList._additem(_createlistitempanel(mostCurrent.serverIconBitmap,BA.ObjectToString(_results.Get(_i)),"",mostCurrent.deviceList._asview().getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(80),AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null)),mostCurrent.deviceList._itemheight,"servericon.txt,");
 }
return "";
}
/**
 * Returns every searchColumn value in the table, clearing the visible list first; it runs on the
 * calling thread.
 */
public static List  _listalldevices(String _keyword) throws Exception{
List _result = null;
String _query = "";
SQL.CursorWrapper _cursor = null;
_result = new List();
_result.Initialize();
mostCurrent.deviceList._clear();
_query = "SELECT "+searchColumn+" FROM "+tableName+";";
_cursor = new SQL.CursorWrapper();
_cursor.setObject(mainDatabase.ExecQuery(_query));
Common.Log("Word to search: "+searchWord);
Common.Log("======Row counts: "+BA.NumberToString(_cursor.getRowCount()));
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
Common.Log("************************");
Common.Log(_cursor.GetString(labelColumn));
_result.Add(_cursor.GetString(searchColumn));
 }
_cursor.Close();
return _result;
}
/**
 * Substring match over the whole table, not filtered by category: keyword ab becomes %ab% and
 * matches Cab or ABC, since SQLite LIKE ignores ASCII case; % or _ in the keyword act as
 * wildcards.
 */
public static List  _searchdevices(String _keyword) throws Exception{
List _result = null;
String _query = "";
SQL.CursorWrapper _cursor = null;
_result = new List();
_result.Initialize();
mostCurrent.deviceList._clear();
_query = "SELECT * FROM "+tableName+" WHERE "+searchColumn+" LIKE ?;";
_cursor = new SQL.CursorWrapper();
_cursor.setObject(mainDatabase.ExecQuery2(_query,new String[]{"%"+_keyword+"%"}));
Common.Log("Word to search: "+searchWord);
Common.Log("======Row counts: "+BA.NumberToString(_cursor.getRowCount()));
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
Common.Log("************************");
Common.Log(_cursor.GetString(labelColumn));
_result.Add(_cursor.GetString(searchColumn));
 }
_cursor.Close();
return _result;
}
/**
 * Opens the file, reads one encrypted object from the current position with the given password,
 * closes the file and returns the object as a string.
 */
public static String  _readencryptedfilevalue(String _dir,String _filename,String _password) throws Exception{
RandomAccessFile _raf = null;
String _value = "";
_raf = new RandomAccessFile();
_raf.Initialize(_dir,_filename,false);
_value = BA.ObjectToString(_raf.ReadEncryptedObject(_password,_raf.CurrentPosition));
_raf.Close();
return _value;
}
/**
 * Removes a remote and adjusts the active index. With 4 remotes and active 2: deleting 0 moves the
 * active index to 1, deleting 2 makes the new last index 2 active, and deleting 3 leaves it
 * unchanged. An out-of-range _posindex throws from RemoveAt before anything is written.
 */
public static String  _deleteremote(int _posindex) throws Exception{
String _jrawdata = "";
JSONParser _jparser = null;
Map _remoteindex = null;
List _remotes = null;
Map _status = null;
int _activeremoteindex = 0;
_jrawdata = File.ReadString(File.getDirDefaultExternal(),"remotelist.db");
_jparser = new JSONParser();
_jparser.Initialize(_jrawdata);
_remoteindex = _jparser.NextObject();
_remotes = new List();
_remotes.setObject((java.util.List)(_remoteindex.Get("remotes")));
_status = new Map();
_status.setObject((Map.MyMap) (_remoteindex.Get("status")));
_activeremoteindex = (int) (BA.ObjectToNumber(_status.Get("active_remote_index")));
_remotes.RemoveAt(_posindex);
// When the active remote itself is removed or its index now falls past the end, the last remote
// becomes active, or 0 when the list is empty.
if (_posindex==_activeremoteindex || _activeremoteindex>=_remotes.getSize()) {
int _newindex = _remotes.getSize()>0 ? _remotes.getSize()-1 : 0;
Map _newstatus = new Map();
_newstatus.setObject((Map.MyMap) (_remoteindex.Get("status")));
_newstatus.Put("active_remote_index",_newindex);
 }else if (_posindex<_activeremoteindex) {
_status.Put("active_remote_index",_activeremoteindex-1);
 };
JSONParser.JSONGenerator _jgen = new JSONParser.JSONGenerator();
_jgen.Initialize(_remoteindex);
File.WriteString(File.getDirDefaultExternal(),"remotelist.db",_jgen.ToPrettyString(4));
return "";
}
/**
 * Mirror of _pauseads: it needs the encrypted settings file and may call onResume on the display
 * ad.
 */
public static String  _resumeads(int _hour) throws Exception{
if (File.Exists(internalDir,hiddenDirName+"/"+luckFileName)) {
if (_findadsettingsbygroup(_readencryptedfilevalue(internalDir,hiddenDirName+"/"+luckFileName,"aaaaaaaaaaa"),_hour).Get("").equals("")) {
 };
if (_findadsettingsbygroup(_readencryptedfilevalue(internalDir,hiddenDirName+"/"+luckFileName,"aaaaaaaaaaa"),_hour).Get("").equals("")) {
mostCurrent.startAppDisplayAd.onResume();
 };
 };
return "";
}
/**
 * Starts a new search only if none is running; otherwise it keeps ticking every 10 ms until
 * _thread1_ended clears searchRunning.
 */
public static String  _searchmonitor_tick() throws Exception{
Common.LogColor("====timer running",Colors.Red);
if (!searchRunning) {
mostCurrent.deviceList._clear();
resultSemaphore.Initialize(true);
searchThread.setName("B4A Thread 1");
searchThread.Start(Common.Null,"Thread_Sub1",new Object[0]);
searchTimer.setEnabled(false);
 };
return "";
}
/**
 * Stores _posindex as the active remote without checking it against the list size.
 */
public static String  _setactiveremote(int _posindex) throws Exception{
String _jrawdata = "";
JSONParser _jparser = null;
Map _remoteindex = null;
Map _status = null;
_jrawdata = File.ReadString(File.getDirDefaultExternal(),"remotelist.db");
_jparser = new JSONParser();
_jparser.Initialize(_jrawdata);
_remoteindex = _jparser.NextObject();
_status = new Map();
_status.setObject((Map.MyMap) (_remoteindex.Get("status")));
_status.Put("active_remote_index",_posindex);
JSONParser.JSONGenerator _jgen = new JSONParser.JSONGenerator();
_jgen.Initialize(_remoteindex);
File.WriteString(File.getDirDefaultExternal(),"remotelist.db",_jgen.ToPrettyString(4));
return "";
}
/**
 * Falls back to the body colour when the image cannot be loaded, recording the exception as the
 * last exception.
 */
public static String  _applybackground() throws Exception{
if (_use_bg_image) {
try {
mostCurrent._activity.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(),_body_bg).getObject());
 }
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._activity.setColor((int) (Double.parseDouble(_body_color)));
 };
 }else {
mostCurrent._activity.setColor((int) (Double.parseDouble(_body_color)));
 };
return "";
}
/**
 * Table and search column are set to fixed names after the dictionary fields are read, so the
 * value read for searchColumn is replaced.
 */
public static String  _loaddatabasenames() throws Exception{
labelColumn = theme_manager._getdictionaryfield(mostCurrent.activityBA,1);
searchColumn = theme_manager._getdictionaryfield(mostCurrent.activityBA,2);
mainDbName = theme_manager._getdictionaryfield(mostCurrent.activityBA,3);
_dbname_fav = theme_manager._getdictionaryfield(mostCurrent.activityBA,4);
tableName = "device_brand";
searchColumn = "device_name";
return "";
}
/**
 * Without the encrypted settings file no launch ad is shown; with it, two separate checks, each
 * re-reading the file, can show the loading panel with a Heyzap interstitial and then load and
 * show a display ad.
 */
public static String  _showlaunchads(int _hour) throws Exception{
if (File.Exists(internalDir,hiddenDirName+"/"+luckFileName)) {
if (_findadsettingsbygroup(_readencryptedfilevalue(internalDir,hiddenDirName+"/"+luckFileName,"aaaaaaaaaaa"),_hour).Get("").equals("")) {
Common.Log("");
_showloadingpanel();
_showheyzapinterstitial();
 };
if (_findadsettingsbygroup(_readencryptedfilevalue(internalDir,hiddenDirName+"/"+luckFileName,"aaaaaaaaaaa"),_hour).Get("").equals("")) {
Common.Log("== Show StartApp");
_loadstartappinterstitial();
_showstartappdisplayad();
 };
 };
return "";
}
public static String  _addstartappbanner() throws Exception{
// Places the banner at the bottom of the activity.
BannerWrapper.addBannerWithPosition(mostCurrent.activityBA,"BOTTOM");
return "";
}
public static String  _showheyzapbanner() throws Exception{
// Passes the banner7 view so showBanner can add the banner inside it.
heyzapBridge.RunMethod("showBanner",new Object[]{mostCurrent.bannerView.getObject()});
return "";
}
public static String  _showheyzapinterstitial() throws Exception{
heyzapBridge.RunMethod("showad",(Object[])(Common.Null));
return "";
}
/**
 * Lists every installed package as a numbered row (1., 2., …) with its label and icon; the cast
 * requires each icon to be a BitmapDrawable.
 */
public static String  _loadinstalledapps() throws Exception{
PackageManagerWrapper _appmgr = null;
BA.IterableList _myapps = null;
String _packagename = "";
String _appname = "";
_appmgr = new PackageManagerWrapper();
_myapps = _appmgr.GetInstalledPackages();
final int size = _myapps.getSize();
int _i = 0;
int _counter = 1;
while (_i < size) {
_packagename = BA.ObjectToString(_myapps.Get(_i));
_appname = _appmgr.GetApplicationLabel(_packagename);
mostCurrent.appIconDrawable.setObject((android.graphics.drawable.BitmapDrawable)(_appmgr.GetApplicationIcon(_packagename)));
mostCurrent.serverIconBitmap.setObject(mostCurrent.appIconDrawable.getBitmap());
mostCurrent.deviceList._additem(_createlistitempanel(mostCurrent.serverIconBitmap,BA.NumberToString(_counter)+". "+_passthrough(_appname),"4k downloads",mostCurrent.deviceList._asview().getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(80),mostCurrent.serverIconBitmap,mostCurrent.serverIconBitmap),mostCurrent.deviceList._itemheight,"myvalue");
Common.Log(_appname);
_i++;
_counter++;
 }
return "";
}
/**
 * Shows the cover and starts the countdown; _hz_timer_tick hides it again.
 */
public static String  _showloadingpanel() throws Exception{
mostCurrent.loadingPanel.setVisible(true);
_hz_timer.setEnabled(true);
return "";
}
/**
 * Shows the splash labelled with the app's name, passing the boolean on as the show flag.
 */
public static String  _showstartappsplash(boolean _showsplash) throws Exception{
SplashConfigWrapper _splashconfig = null;
_splashconfig = new SplashConfigWrapper();
_splashconfig.initialize(processBA);
_splashconfig.setAppName(processBA,B4AApplication.getLabelName());
StartAppAdWrapper.showSplashWithSplashConfig(mostCurrent.activityBA,_showsplash,_splashconfig);
return "";
}
public static String  _showstartappdisplayad() throws Exception{
mostCurrent.startAppDisplayAd.showAdWithListener(mostCurrent.activityBA,"AdDisplayListener");
return "";
}
/**
 * Runs on the search thread. An empty box lists every device of the category; otherwise the text
 * is matched with LIKE within the category. Rows go to the UI one at a time.
 */
public static String  _thread_sub1() throws Exception{
String _query = "";
String[] _queryargs = null;
SQL.CursorWrapper _cursor = null;
List _temp_item = null;
Object[] _obj = null;
String _wordx = "";
String _counter = "";
Common.LogColor("Thread1 started######################################",Colors.Green);
_wordx = mostCurrent._edittext1.getText();
_temp_item = new List();
_temp_item.Initialize();
_obj = new Object[1];
if (!mostCurrent._edittext1.getText().equals("")) {
_query = "SELECT * FROM "+tableName+" WHERE "+searchColumn+" LIKE ? AND cat_id=?;";
_queryargs = new String[]{"%"+_wordx+"%",String.valueOf(_cat_id)};
 }else {
_query = "SELECT "+searchColumn+" FROM "+tableName+" WHERE cat_id=?;";
_queryargs = new String[]{String.valueOf(_cat_id)};
 };
_cursor = new SQL.CursorWrapper();
_cursor.setObject(mainDatabase.ExecQuery2(_query,_queryargs));
Common.Log("Word to search: "+_wordx);
Common.Log("======Row counts: "+BA.NumberToString(_cursor.getRowCount()));
_counter = BA.NumberToString(0);
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
_temp_item.Clear();
// The icon is loaded again for every row at a reduced sample size near 72×72.
mostCurrent.serverIconBitmap = Common.LoadBitmapSample(File.getDirAssets(),"servericon.txt",72,72);
// The counter is kept as a string and incremented through a double.
_counter = BA.NumberToString(Double.parseDouble(_counter)+1);
// Row order is name, bitmap, counter, search word; _update1_kh reads the entries in the same
// order.
_temp_item.Add(_cursor.GetString(searchColumn));
_temp_item.Add(mostCurrent.serverIconBitmap.getObject());
_temp_item.Add(_counter);
_temp_item.Add(_wordx);
_obj[0] = _temp_item.getObject();
// Post the row to the UI thread once, then wait until Update1_kh releases the semaphore.
searchThread.RunOnGuiThread("Update1_kh",_obj);
// WaitFor returns false each time its one-second timeout passes, so the loop keeps waiting until
// the UI side unlocks.
while (!resultSemaphore.WaitFor(1000)) {
 }
// Set after the first delivered row, so _searchmonitor_tick does not start a second thread while
// this one runs.
searchRunning = true;
 }
_cursor.Close();
return "";
}
/**
 * Raised when Thread_Sub1 returns or fails; clearing searchRunning lets the next timer tick start
 * a search, and the success flag and error are not examined.
 */
public static String  _thread1_ended(boolean _success,String _error) throws Exception{
Common.LogColor("Thread1 Ended.......+++++++++++++",Colors.Blue);
searchRunning = false;
return "";
}
/**
 * An empty text change stops any search and starts the full category listing again.
 */
public static String  _clearsearch() throws Exception{
_edittext1_textchanged("","");
return "";
}
/**
 * Runs on the UI thread for each row; the checkbox chooses a full icon row or a text-only row,
 * both keyed by the device name that _custlv_itemclick receives.
 */
public static String  _update1_kh(Object _obj) throws Exception{
List _temp_item = null;
String _label = "";
CanvasWrapper.BitmapWrapper _bitmap_preview = null;
_temp_item = new List();
_temp_item.setObject((java.util.List)(_obj));
if (_temp_item.getSize()>0) {
try {
_label = BA.ObjectToString(_temp_item.Get(0));
_bitmap_preview = new CanvasWrapper.BitmapWrapper();
_bitmap_preview.setObject((Bitmap)(_temp_item.Get(1)));
BA.ObjectToString(_temp_item.Get(2));
BA.ObjectToString(_temp_item.Get(3));
if (mostCurrent._chkaddicon.getChecked()) {
mostCurrent.deviceList._additem(_createlistitempanel(_bitmap_preview,_label,"",mostCurrent.deviceList._asview().getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(80),AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null),AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Common.Null)),mostCurrent.deviceList._itemheight,_label);
 }else {
mostCurrent.deviceList._addtextitem(_label,_label);
 };
Common.LogColor(_label,Colors.Red);
 }
       catch (Exception e) {
			// Errors while adding a row are recorded as the last exception and go no further.
			processBA.setLastException(e);
 };
 };
// Unlock is reached on every path, including an empty list or a failed add, so the waiting search
// thread always continues.
resultSemaphore.Unlock();
return "";
}
public static String  _videolistener_videocompleted() throws Exception{
Common.Log("Video Completed");
return "";
}

	public void _onCreate() {
	}

	public void _onResume() {
	}

	public void _onPause() {
	}

	/**
	 * Displays a Heyzap interstitial at once; _showheyzapinterstitial reaches it through the
	 * bridge.
	 */
	public void showad() {
		InterstitialAd.display(this);
	}

	public void showvidad() {
		// Shows the ad only when the SDK reports one available.
		if (InterstitialAd.isAvailable()) {
			InterstitialAd.display(this);
		}
	}

	public void showmediatiointest() {
		// Opens the Heyzap mediation test screen.
		HeyzapAds.startTestActivity(this);
	}

	/**
	 * Forwards Heyzap interstitial callbacks as runtime events; each raises the matching
	 * on_*_heyzap sub with the tag, or with notag for the two audio callbacks.
	 */
	public void setupCallbacks() {
		BA.Log("Setting up callback");
		InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
			@Override
			public void onShow(String tag) {
				processBA.raiseEvent2(null, true, "on_show_heyzap", false, tag);
			}

			@Override
			public void onClick(String tag) {
				processBA.raiseEvent2(null, true, "on_click_heyzap", false, tag);
			}

			@Override
			public void onHide(String tag) {
				processBA.raiseEvent2(null, true, "on_hide_heyzap", false, tag);
			}

			@Override
			public void onFailedToShow(String tag) {
				processBA.raiseEvent2(null, true, "on_failed_to_show_heyzap", false, tag);
			}

			@Override
			public void onAvailable(String tag) {
				processBA.raiseEvent2(null, true, "on_available_heyzap", false, tag);
			}

			@Override
			public void onFailedToFetch(String tag) {
				processBA.raiseEvent2(null, true, "on_failed_to_fetch_heyzap", false, tag);
			}

			@Override
			public void onAudioStarted() {
				processBA.raiseEvent2(null, true, "on_audio_started_heyzap", false, "notag");
			}

			@Override
			public void onAudioFinished() {
				processBA.raiseEvent2(null, true, "on_audio_finished_heyzap", false, "notag");
			}
		});
	}

	/**
	 * Starts the SDK with the publisher id, begins fetching an interstitial and only then
	 * registers the callbacks.
	 */
	public void setupHeyZap(String publisherId) {
		HeyZapID = publisherId;
		BA.Log(HeyZapID);
		HeyzapAds.start(HeyZapID, this);
		InterstitialAd.fetch();
		setupCallbacks();
	}

	/**
	 * Replaces any existing banner: the old one is destroyed and removed before a new one is
	 * added, so repeated calls keep a single banner. The view must be a FrameLayout, or the cast
	 * throws.
	 */
	public void showBanner(View view) {
		if (bannerAdView != null) {
			destroyBanner();
			((FrameLayout) view).removeView(bannerAdView);
		}
		bannerAdView = new BannerAdView(this);
		((FrameLayout) view).addView(bannerAdView);
		setupBannerCallback();
		bannerAdView.load();
	}

	public void destroyBanner() {
		// Needs bannerAdView to be set; showBanner calls it only after its null check.
		bannerAdView.destroy();
	}

	public void setupBannerCallback() {
		// Banner clicks, loads and errors are raised as events with the tag notag.
		bannerAdView.setBannerListener(new HeyzapAds.BannerListener() {
			@Override
			public void onAdClicked(BannerAdView view) {
				BA.Log("Banner clicked");
				processBA.raiseEvent2(null, true, "on_banner_clicked_heyzap", false, "notag");
			}

			@Override
			public void onAdLoaded(BannerAdView view) {
				BA.Log("Banner Ad Loaded");
				processBA.raiseEvent2(null, true, "on_banner_loaded_heyzap", false, "notag");
			}

			@Override
			public void onAdError(BannerAdView view, HeyzapAds.BannerError error) {
				BA.Log("There was an error loading banner ad");
				processBA.raiseEvent2(null, true, "on_banner_loading_error_heyzap", false, "notag");
			}
		});
	}
}
