/*
 * Drives the app end to end through its screens: start-up, the device-type list, the device list
 * and its search, the remote-name dialog, back presses with the service flags, installed apps and
 * the ad setup. Each test opens screens with AppStart.follow and calls AppStart.settle between
 * actions, so pending looper work and the search thread finish before the assertions run.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class AppFlowTest extends AppCase {
	@Test
	public void startMakesTheProcessGlobalsOnceAndTheRemoteListThenOpensTheDeviceTypes() throws Exception {
		AppStart.launch();
		// Start-up makes the search thread, and the same object must still be there after the type
		// screen opens, so that screen does not replace it.
		Threading searchThread = devices.searchThread;
		assertNotNull(searchThread);
		// A nonzero pressed colour shows that tvsetting's process globals ran.
		assertTrue(tvsetting._pressed_color != 0);
		assertEquals("{\"remotes\":[],\"status\":{\"active_remote_index\":0}}", remoteList().toString());
		assertTrue(AppStart.follow() instanceof choosedevices);
		assertSame(searchThread, devices.searchThread);
	}

	@Test
	public void deviceTypesListTheCategoriesAndATapOpensThatType() throws Exception {
		choosedevices types = openTypes();
		assertTrue(AppStart.texts(types).contains("Select a device type!"));
		// One row per category, in this fixed order.
		assertEquals(Arrays.asList("TV", "Set-top Box", "DVD Player", "Projector", "Air Conditioner"), rowTexts(types._customlist));

		tapRow(types._customlist, "DVD Player");
		// Tapping a type fills the static id, name and folder of devices before that screen
		// starts, and finishes the type screen.
		assertEquals("3", devices._cat_id);
		assertEquals("DVD Player", devices._cat_name);
		assertEquals("dvd", devices._cat_folder);
		assertTrue(types.isFinishing());
		assertTrue(AppStart.follow() instanceof devices);
	}

	@Test
	public void devicesListExactlyTheDevicesOfTheChosenType() throws Exception {
		devices screen = openDevices("Projector");
		assertTrue(AppStart.texts(screen).contains("Choose a device"));
		assertEquals(Arrays.asList("Epson", "BenQ", "Optoma"), rowTexts(screen.deviceList));
	}

	@Test
	public void searchNarrowsTheListAndClosingBringsAllBack() throws Exception {
		devices screen = openDevices("TV");
		assertFalse(screen._edittext1.getVisible());

		// The first tap shows the search box, hides the title and swaps the button's icon for the
		// close bitmap.
		assertTrue(screen._button1.getObject().performClick());
		assertTrue(screen._edittext1.getVisible());
		assertFalse(screen.titleLabel.getVisible());
		assertSame(screen.closeIconBitmap.getObject(), ((BitmapDrawable) screen._button1.getObject().getBackground()).getBitmap());

		screen._edittext1.getObject().setText("sam");
		// settle lets the filter run before the rows are read.
		AppStart.settle();
		// "sam" matches "Samsung" although its S is upper case, so matching ignores case; "on"
		// then matches inside "Sony" and "Panasonic", so it is not a prefix match.
		assertEquals(Arrays.asList("Samsung"), rowTexts(screen.deviceList));
		screen._edittext1.getObject().setText("on");
		AppStart.settle();
		assertEquals(Arrays.asList("Sony", "Panasonic"), rowTexts(screen.deviceList));

		// A second tap closes the search: the box is hidden and emptied, the title and search icon
		// come back, and all five TV rows are listed again.
		assertTrue(screen._button1.getObject().performClick());
		AppStart.settle();
		assertFalse(screen._edittext1.getVisible());
		assertTrue(screen.titleLabel.getVisible());
		assertEquals("", screen._edittext1.getText());
		assertSame(screen.searchIconBitmap.getObject(), ((BitmapDrawable) screen._button1.getObject().getBackground()).getBitmap());
		assertEquals(Arrays.asList("Samsung", "LG", "Sony", "Philips", "Panasonic"), rowTexts(screen.deviceList));
	}

	@Test
	public void okOnTheNameDialogSavesTheRemoteAndMakesItActive() throws Exception {
		devices screen = openDevices("TV");
		String[] shown = new String[1];
		// Types "Living room" and presses OK in the name dialog that the next tap opens.
		answerNextDialog(DialogInterface.BUTTON_POSITIVE, "Living room", shown);
		tapRow(screen.deviceList, "LG");
		// The dialog is prefilled with the tapped device's name.
		assertEquals("LG", shown[0]);
		JSONObject list = remoteList();
		assertEquals(1, list.getJSONArray("remotes").length());
		assertRemote(list.getJSONArray("remotes").getJSONObject(0), "Living room", "TV", "tv", "LG", "lg");
		// The new remote becomes the active one: index 0 for the first remote, 1 for the second.
		assertEquals(0, list.getJSONObject("status").getInt("active_remote_index"));
		assertEquals("New remote control created successfully! You can use it now!", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());

		screen = openDevices("Air Conditioner");
		// With nothing typed, the prefilled name Gree is saved.
		answerNextDialog(DialogInterface.BUTTON_POSITIVE, null, shown);
		tapRow(screen.deviceList, "Gree");
		list = remoteList();
		assertEquals(2, list.getJSONArray("remotes").length());
		assertRemote(list.getJSONArray("remotes").getJSONObject(1), "Gree", "Air Conditioner", "ac", "Gree", "gree");
		assertEquals(1, list.getJSONObject("status").getInt("active_remote_index"));
	}

	@Test
	public void cancelOnTheNameDialogWritesNothing() throws Exception {
		devices screen = openDevices("TV");
		String before = File.ReadString(File.getDirDefaultExternal(), "remotelist.db");
		// The neutral button cancels: the file text stays the same and the screen stays open.
		answerNextDialog(DialogInterface.BUTTON_NEUTRAL, "Bedroom", new String[1]);
		tapRow(screen.deviceList, "Sony");
		assertEquals(before, File.ReadString(File.getDirDefaultExternal(), "remotelist.db"));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void backRestartsTheServiceWithItsFlagsAndFinishes() throws Exception {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		choosedevices types = openTypes();
		// Opening the type screen starts cpstartneak while _serviceenabled is still false.
		assertEquals(cpstartneak.class.getName(), app.getNextStartedService().getComponent().getClassName());
		assertFalse(cpstartneak._serviceenabled);
		// Back on the type screen starts the service again with enabled true and state 4, then
		// finishes the screen.
		pressBack(types);
		assertEquals(cpstartneak.class.getName(), app.getNextStartedService().getComponent().getClassName());
		assertTrue(cpstartneak._serviceenabled);
		assertEquals(4, cpstartneak._servicestate);
		assertTrue(types.isFinishing());

		devices screen = openDevices("TV");
		// Takes every queued service start off the list, so the next check sees only the one that
		// back causes.
		while (app.getNextStartedService() != null) {
		}
		// Set to true first to show that back on the device screen clears it, while both services
		// get state 5.
		cppeanek._serviceactive = true;
		pressBack(screen);
		assertEquals(cpstartneak.class.getName(), app.getNextStartedService().getComponent().getClassName());
		assertTrue(cpstartneak._serviceenabled);
		assertEquals(5, cpstartneak._servicestate);
		assertEquals(5, cppeanek._servicestate);
		assertFalse(cppeanek._serviceactive);
		assertTrue(screen.isFinishing());
	}

	private static void pressBack(Activity screen) throws Exception {
		// Calls onKeyDown directly with a back key-down event, then settles so the service start
		// and the finish are recorded.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppStart.settle();
	}

	@Test
	public void installedAppsAreListedWithTheirIcons() throws Exception {
		devices screen = openDevices("TV");
		// The list is cleared first, so the installed-app rows are the only ones and row 0 is the
		// first app.
		screen.deviceList._clear();
		devices._loadinstalledapps();
		assertTrue(rowTexts(screen.deviceList).contains("1. IR TV Remote"));
		View row = rows(screen.deviceList).get(0);
		// The icon is found as row panel, then the caller's panel inside it, then that panel's
		// first child.
		ImageView icon = (ImageView) ((android.view.ViewGroup) ((android.view.ViewGroup) row).getChildAt(0)).getChildAt(0);
		assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
	}

	@Test
	public void adsAreSetUpThroughTheStandInsAndLeaveTheScreensWorking() throws Exception {
		// The publisher id read from the asset settings must match what each screen stores.
		String pubId = kuler.readAssetSetting(null, "heyzap_pubid", "ad_details");
		choosedevices types = openTypes();
		assertEquals(pubId, types.HeyZapID);
		// Pausing and resuming each screen must leave it working; the device list still has five
		// rows afterwards.
		types.onPause();
		types.onResume();
		AppStart.settle();
		devices screen = openDevicesFrom(types, "TV");
		assertEquals(pubId, screen.HeyZapID);
		assertNotNull(screen.bannerView.getObject());
		screen.onPause();
		screen.onResume();
		AppStart.settle();
		assertEquals(5, rowTexts(screen.deviceList).size());

		// A second launch in the same JVM, without a reset, still gives both screens the same id.
		choosedevices again = openTypes();
		assertEquals(pubId, again.HeyZapID);
		assertEquals(pubId, openDevicesFrom(again, "TV").HeyZapID);
	}

	private static devices openDevicesFrom(choosedevices types, String type) throws Exception {
		tapRow(types._customlist, type);
		return (devices) AppStart.follow();
	}
}
