package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app under Robolectric as Android would. It launches main, follows each activity that a screen
 * starts, lets the looper, the timers and the search thread run, prints what each screen shows and saves a picture
 * of it under target/screens. It taps nothing. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		int n = 0;
		// follow() takes each started intent only once, so the walk ends at the first screen that
		// starts nothing.
		for (Activity screen = launch(); screen != null; screen = follow()) {
			n++;
			System.out.println("== Screen " + n + ": " + screen.getClass().getSimpleName());
			for (String text : texts(screen))
				System.out.println("   " + text);
			System.out.println("   picture: " + picture(screen, n + "-" + screen.getClass().getSimpleName()));
		}
	}

	/** Launches main as Android launches the app's launcher activity. */
	public static Activity launch() throws InterruptedException {
		// setup() runs create, start and resume and makes the window visible, so the first layout
		// can happen.
		Activity a = Robolectric.buildActivity(main.class).setup().get();
		settle();
		return a;
	}

	/** Starts the activity that the last screen asked for, if any, and lets it settle. */
	public static Activity follow() throws Exception {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next == null)
			return null;
		@SuppressWarnings("unchecked")
		Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(cls, next).setup().get();
		settle();
		return a;
	}

	/** Runs the main looper, advancing its clock, until the search thread has ended and nothing is due. */
	public static void settle() throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Ends after 10 quiet rounds in a row, about 100 ms of looper time, or after 3000 rounds,
		// 30 s, if work never stops.
		for (int quiet = 0, i = 0; quiet < 10 && i < 3000; i++) {
			looper.idleFor(Duration.ofMillis(10));
			// The looper clock does not drive the search thread, so this real sleep lets that
			// thread make progress.
			Thread.sleep(1);
			// Because && binds tighter than ||, this is busy while the search thread runs or the
			// looper still has due work.
			boolean busy = devices.searchThread != null && devices.searchThread.getRunning() || !looper.isIdle();
			quiet = busy ? 0 : quiet + 1;
		}
	}

	/** The texts that the screen shows, in drawing order. */
	public static List<String> texts(Activity a) {
		List<String> out = new ArrayList<String>();
		collect(a.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// A hidden view hides its whole subtree, so its children are not visited.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	private static File picture(Activity a, String name) throws Exception {
		View root = a.getWindow().getDecorView();
		// createBitmap throws on a zero size, so the decor view must already be laid out; NATIVE
		// graphics mode gives real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The screens.dir system property overrides the target folder.
		File file = new File(System.getProperty("screens.dir", "target/screens"), name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
