/*
 * Base for the app tests. Before each test it resets the static first-run flags, so main,
 * choosedevices and devices behave as in a new process. It also gives helpers that open screens
 * through AppStart, read and tap customlist rows by their text, answer modal dialogs and read the
 * saved remote list.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Each test starts a new process of the app from main, as Android would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	@Before
	public void newProcess() {
		// These statics outlive a test in the same JVM; without this reset a later test would skip
		// the process globals and the first-time setup.
		main.isFirst = true;
		main.processGlobalsRun = false;
		choosedevices.isFirst = true;
		devices.isFirst = true;
	}

	/** Launches the app and returns the device-type screen that main starts. */
	static choosedevices openTypes() throws Exception {
		AppStart.launch();
		return (choosedevices) AppStart.follow();
	}

	/** Opens the app and taps the device type with that label. */
	static devices openDevices(String type) throws Exception {
		tapRow(openTypes()._customlist, type);
		return (devices) AppStart.follow();
	}

	static List<View> rows(customlist list) {
		// The rows are the children of the scroll view's single inner panel, in the order they
		// were added.
		ViewGroup inner = (ViewGroup) list._sv.getObject().getChildAt(0);
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < inner.getChildCount(); i++)
			rows.add(inner.getChildAt(i));
		return rows;
	}

	static List<String> rowTexts(customlist list) {
		List<String> texts = new ArrayList<String>();
		for (View row : rows(list))
			texts.add(String.join(" ", textsOf(row)));
		return texts;
	}

	private static List<String> textsOf(View v) {
		List<String> out = new ArrayList<String>();
		// Visibility is checked only on TextViews; hidden groups are still searched.
		if (v instanceof android.widget.TextView && v.getVisibility() == View.VISIBLE)
			out.add(((android.widget.TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(textsOf(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	static void tapRow(customlist list, String text) {
		for (View row : rows(list))
			if (textsOf(row).contains(text)) {
				// performClick returns true only when a click listener ran, so a row with no
				// handler fails here.
				assertTrue(row.performClick());
				return;
			}
		// The failure lists every row's text to show what the list held.
		throw new AssertionError("no row " + text + " in " + rowTexts(list));
	}

	/**
	 * Answers the next modal dialog from inside its message loop: records the text it shows, types a new one if given,
	 * and presses the button.
	 */
	static void answerNextDialog(final int button, final String typed, final String[] shown) {
		// Posted before the tap because the dialog is modal and runs its own message loop; the
		// posted task runs inside that loop, after the dialog is shown.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				// The dialog must hold an EditText; shown[0] gets its text before any typing, such
				// as the prefilled device name.
				EditText edit = find(d.getWindow().getDecorView());
				shown[0] = edit.getText().toString();
				if (typed != null)
					edit.setText(typed);
				// The visibility check makes the test fail if that button is hidden, instead of
				// clicking it anyway.
				assertEquals(View.VISIBLE, d.getButton(button).getVisibility());
				d.getButton(button).performClick();
			}
		});
	}

	/**
	 * Searches depth first and returns the first EditText it finds, or null if there is none.
	 */
	private static EditText find(View v) {
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = find(((ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	static JSONObject remoteList() throws Exception {
		// The saved remotes are one JSON file in the app's default external folder.
		return new JSONObject(File.ReadString(File.getDirDefaultExternal(), "remotelist.db"));
	}

	static void assertRemote(JSONObject remote, String name, String cat, String catFolder, String brand, String brandFolder) throws Exception {
		assertEquals(name, remote.getString("name"));
		assertEquals(cat, remote.getString("device_cat"));
		assertEquals(catFolder, remote.getString("device_cat_folder"));
		assertEquals(brand, remote.getString("device_brand"));
		assertEquals(brandFolder, remote.getString("device_brand_folder"));
		// Every saved remote is expected to have an empty model folder.
		assertEquals("", remote.getString("device_model_folder"));
	}

}
