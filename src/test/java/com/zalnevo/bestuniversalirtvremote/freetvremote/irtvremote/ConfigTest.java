/*
 * Checks the helper modules behind the screens: the first-run database copy, the dictionary and
 * font settings of theme_manager, colour parsing in several modules, button backgrounds for each
 * state, tiled bitmaps, asset settings, store links, a config read and the date stamp. Each test
 * first opens the device-type screen, so the helpers get a live activity BA.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfigTest extends AppCase {
	private static BA ba() throws Exception {
		// Opening the type screen runs the whole start-up, so the BA has a context and the process
		// globals are set.
		return openTypes().activityBA;
	}

	private static byte[] bytes(String dir, String name) throws Exception {
		return Files.readAllBytes(Paths.get(dir, name));
	}

	@Test
	public void firstRunCopiesTheDatabaseOnceAndLeavesAnExistingOneAlone() throws Exception {
		BA ba = ba();
		String dir = File.getDirDefaultExternal();
		byte[] shipped = Files.readAllBytes(Paths.get("src/main/assets/dict.db"));
		// A dict.db that is already there, even with other text, must be left alone; only after it
		// is deleted is the shipped asset copied, byte for byte.
		File.WriteString(dir, "dict.db", "kept");
		moretools.initializeDatabase(ba);
		assertEquals("kept", File.ReadString(dir, "dict.db"));

		File.Delete(dir, "dict.db");
		moretools.initializeDatabase(ba);
		assertArrayEquals(shipped, bytes(dir, "dict.db"));
	}

	@Test
	public void dictionaryFieldsAreFixedButForTheTwoReadFromTheThemeFile() throws Exception {
		BA ba = ba();
		String[] fields = new String[8];
		// Reads fields 0 to 7 and compares them as one array, so a change at any index shows which
		// position moved.
		for (int i = 0; i < fields.length; i++)
			fields[i] = theme_manager._getdictionaryfield(ba, i);
		assertArrayEquals(new String[] { "", "Definition", "mainWord", "dict.db", "", "dict.zip", "false", "" }, fields);
	}

	@Test
	public void languageFontsSwapUnlessTheCurrentFileIsThePrimaryOne() throws Exception {
		BA ba = ba();
		// With the default current file, language 0 uses the system font and language 1
		// droidsans.ttf; after the current file is set to "second" the two swap.
		assertEquals("", theme_manager._getlangfont(ba, 0));
		assertEquals("droidsans.ttf", theme_manager._getlangfont(ba, 1));
		assertTrue(theme_manager._usessystemfont(ba, 0));

		theme_manager._setcurrentfilename(ba, "second");
		assertEquals("second", theme_manager._getcurrentfilename(ba, ""));
		assertEquals("droidsans.ttf", theme_manager._getlangfont(ba, 0));
		assertEquals("", theme_manager._getlangfont(ba, 1));
	}

	@Test
	public void colourStringsParseWithAndWithoutAlpha() throws Exception {
		BA ba = ba();
		// Hex strings without alpha get FF, so #FF8000 becomes 0xFFFF8000; the alpha variant puts
		// in the given alpha instead, so 0x40 gives 0x40FF8000.
		assertEquals(0xFFFF8000, (int) kuler.parseHexColor(ba, "#FF8000"));
		assertEquals(0x40FF8000, (int) kuler.parseHexColorWithAlpha(ba, "#FF8000", 0x40));
		assertEquals(0xFF0080FF, (int) theme_manager._stringtorgb(ba, "#0080FF"));
		assertEquals(0x800080FF, (int) theme_manager._stringtoargb(ba, "#0080FF", 0x80));
		assertEquals(0xFF123456, (int) choosedevices._parsehexcolor("#123456"));
		assertEquals(0xFF654321, (int) devices._parsehexcolor("#654321"));
		// The search theme's background colour, which customlist uses for its scroll view.
		assertEquals("#1E2A38", theme_manager._getsearchtheme(ba, 0).Get("background_color"));
	}

	/**
	 * Sets the drawable's state and reads the colour of the GradientDrawable that the state
	 * selects.
	 */
	private static int colour(StateListDrawable states, int... state) {
		states.setState(state);
		return ((GradientDrawable) states.getCurrent()).getColor().getDefaultColor();
	}

	@Test
	public void buttonBackgroundsFollowThePressedEnabledAndDisabledStates() throws Exception {
		BA ba = ba();
		ConcreteViewWrapper button = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), new View(ba.context));
		kuler.setButtonBackground(ba, button, 0xFF112233, 0xFF445566, 4, "#778899", 2);
		StateListDrawable states = (StateListDrawable) button.getObject().getBackground();
		// Pressed with enabled gives the pressed colour, enabled alone gives the normal colour,
		// and no state gives the fixed grey 0xFFCACACA.
		assertEquals(0xFF445566, colour(states, android.R.attr.state_pressed, android.R.attr.state_enabled));
		assertEquals(0xFF112233, colour(states, android.R.attr.state_enabled));
		assertEquals(0xFFCACACA, colour(states));

		// The state background uses tvsetting's pressed colour when pressed and stays transparent
		// otherwise.
		sombitsig._applystatebackground(ba, button);
		states = (StateListDrawable) button.getObject().getBackground();
		assertEquals(tvsetting._pressed_color, colour(states, android.R.attr.state_pressed, android.R.attr.state_enabled));
		assertEquals(Common.Colors.Transparent, colour(states, android.R.attr.state_enabled));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tiledBitmapsRepeatTheImageOverTheWholeArea() throws Exception {
		choosedevices screen = openTypes();
		BA ba = screen.activityBA;
		int blue = Common.LoadBitmap(File.getDirAssets(), "9.png").getObject().getPixel(10, 10);
		// A 130 by 70 area tiled from 9.png; the test expects the pattern to repeat every 64
		// pixels in both directions and pixel (62, 10) to be transparent.
		Bitmap tiled = theme_manager._createtileddrawable(ba, "9.png", 130, 70).getObject().getBitmap();
		assertEquals(130, tiled.getWidth());
		assertEquals(blue, tiled.getPixel(10, 10));
		assertEquals(blue, tiled.getPixel(64 + 10, 64 + 5));
		assertEquals(0, tiled.getPixel(62, 10));

		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "");
		screen._activity.AddView(panel.getObject(), 0, 0, 100, 50);
		// Tiling onto a panel sizes the bitmap to the panel, 100 wide, so the panel is added with
		// its size first.
		theme_manager._tilebackgroundimage(ba, "8.png", AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), panel.getObject()));
		Bitmap background = ((BitmapDrawable) panel.getObject().getBackground()).getBitmap();
		assertEquals(100, background.getWidth());
		assertEquals(Common.LoadBitmap(File.getDirAssets(), "8.png").getObject().getPixel(32, 32), background.getPixel(32, 32));
		assertTrue(background.getPixel(32, 32) != 0);
	}

	private static String lastLink() {
		// Takes the next started activity, checks that it is a view intent and returns its link.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		return started.getDataString();
	}

	@Test
	public void settingsPackageNameStoreLinksAndTimestamp() throws Exception {
		BA ba = ba();
		// Reads one key from a named section of the asset settings.
		assertEquals("#2F6FA7", kuler.readAssetSetting(ba, "title_bar_color", "color_details"));
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sombitsig._getpackagename(ba));

		kuler.openAppInStore(ba, "some.app");
		// An app id becomes a market details link, and a publisher name becomes a market search
		// link.
		assertEquals("market://details?id=some.app", lastLink());
		kuler.openDeveloperPage(ba, "Maker");
		assertEquals("market://search?q=pub:Maker", lastLink());
		sombitsig._openmarketlisting(ba, "other.app");
		assertEquals("market://details?id=other.app", lastLink());

		// The config file is written to the default external folder and read back by its key.
		File.WriteString(File.getDirDefaultExternal(), "config.json", "{\"mode\":\"night\"}");
		assertEquals("night", sombitsig._read_config_ma(ba, "mode", "config.json"));
		// The stamp is today's date as yyyyMMdd, so the test builds the same format to compare.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), kuler.buildTimestamp(ba));
	}

	@Test
	public void aHiddenEncryptedReadGivesNothingWithoutCrashingTheCaller() throws Exception {
		// Reading a hidden encrypted file gives an empty string and throws nothing.
		assertEquals("", kuler.loadEncryptedFile(ba(), "setting"));
	}
}
