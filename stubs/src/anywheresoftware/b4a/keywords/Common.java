/* Stand-in for the B4A runtime's Common keywords, written for this project (not the real library). */
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1f;
	public static File File;
	public static Bit Bit;
	public static Colors Colors;
	public static DateTime DateTime;
	private static ProgressDialog progressDialog;

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.Initialize(dir, fileName);
		return bw;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = LoadBitmap(dir, fileName);
		Bitmap b = bw.getObject();
		float scale = Math.min(1f, Math.min((float) maxWidth / b.getWidth(), (float) maxHeight / b.getHeight()));
		bw.setObject(Bitmap.createScaledBitmap(b, Math.max(1, (int) (b.getWidth() * scale)), Math.max(1, (int) (b.getHeight() * scale)), true));
		return bw;
	}

	/** activity is an activity class (from getObject) or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity));
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, (Class<?>) service));
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text, true);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/** Handles the messages that are due on the main thread, then returns. */
	public static void DoEvents() {
		while (!Looper.myQueue().isIdle())
			Msgbox.dispatchNext();
	}

	public static void Log(String message) {
		BA.Log(message);
	}

	/**
	 * In this stub the color is ignored and the message is logged like Log. In B4A the color sets
	 * how the message shows in the IDE's logs.
	 */
	public static void LogColor(String message, int color) {
		BA.Log(message);
	}

	public static Exception LastException(BA ba) {
		return (ba.processBA == null ? ba : ba.processBA).getLastException();
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		return callSub(component, sub, argument);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) throws Exception {
		return callSub(component, sub, argument1, argument2);
	}

	/** component: a module's class (static subs) or a class module's instance. */
	private static Object callSub(Object component, String sub, Object... args) throws Exception {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterTypes().length == args.length) {
				try {
					return m.invoke(component instanceof Class ? null : component, args);
				} catch (java.lang.reflect.InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		return null;
	}
}
