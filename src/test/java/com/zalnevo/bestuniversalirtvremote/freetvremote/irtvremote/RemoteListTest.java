/*
 * Checks how the devices screen keeps its saved remotes. Each test starts from three added remotes
 * and reads the stored list back as JSON to check names, fields and the status entry's
 * active_remote_index. Within a test the calls run in sequence, so each expected index follows
 * from the steps before it.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RemoteListTest extends AppCase {
	@Before
	public void threeSavedRemotes() throws Exception {
		openDevices("TV");
		devices._addremotetolist("Hall", "TV", "tv", "Samsung", "samsung");
		devices._addremotetolist("Box", "Set-top Box", "settopbox", "Humax", "humax");
		devices._addremotetolist("Cinema", "DVD Player", "dvd", "Denon", "denon");
	}

	private static int active() throws Exception {
		return remoteList().getJSONObject("status").getInt("active_remote_index");
	}

	/**
	 * Joins the stored names with commas in list order, so an empty list gives "".
	 */
	private static String names() throws Exception {
		JSONArray remotes = remoteList().getJSONArray("remotes");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < remotes.length(); i++)
			sb.append(i == 0 ? "" : ",").append(remotes.getJSONObject(i).getString("name"));
		return sb.toString();
	}

	@Test
	public void savedRemotesAreSetActiveLoadedRenamedAndDeleted() throws Exception {
		// After the three adds the active index is 2, the last remote added.
		assertEquals(2, active());
		devices._setactiveremote(1);
		assertEquals(1, active());
		assertEquals("", devices._loadremotelist());

		String before = File.ReadString(File.getDirDefaultExternal(), "remotelist.db");
		String[] shown = new String[1];
		// The neutral button is the one DialogResponse calls CANCEL. So the rename is dropped,
		// shown[0] stays empty and the stored file keeps exactly the same text.
		answerNextDialog(DialogInterface.BUTTON_NEUTRAL, "Den", shown);
		devices._renameremote("Den", 1);
		assertEquals("Remote Control Name", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("", shown[0]);
		assertEquals(before, File.ReadString(File.getDirDefaultExternal(), "remotelist.db"));

		devices._deleteremote(0);
		assertEquals("Box,Cinema", names());
		// Deleting index 0, below the active index 1, moves the active index down to 0, so it
		// still points at Box.
		assertEquals(0, active());
		JSONObject first = remoteList().getJSONArray("remotes").getJSONObject(0);
		assertRemote(first, "Box", "Set-top Box", "settopbox", "Humax", "humax");
	}

	@Test
	public void deletingTheActiveRemoteOrLeavingTheIndexOutsideMovesIt() throws Exception {
		devices._deleteremote(2);
		assertEquals("Hall,Box", names());
		// Deleting the active entry when it was the last one moves the index to the new last
		// entry, 1.
		assertEquals(1, active());

		devices._setactiveremote(0);
		devices._deleteremote(1);
		// Deleting an entry after the active one leaves the index where it was.
		assertEquals(0, active());

		devices._addremotetolist("Cinema", "DVD Player", "dvd", "Denon", "denon");
		devices._deleteremote(0);
		assertEquals("Cinema", names());
		// The re-added Cinema slides down to index 0 and the active index ends there.
		assertEquals(0, active());

		devices._deleteremote(0);
		assertEquals("", names());
		// Once the list is empty the active index stays at 0.
		assertEquals(0, active());
	}
}
