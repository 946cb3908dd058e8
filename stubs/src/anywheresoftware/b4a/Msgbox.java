/* Stand-in for the B4A runtime's Msgbox, written for this project (not the real library): runs the main thread's messages for modal dialogs. */
package anywheresoftware.b4a;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfNotWaiting) {
	}

	/** Takes the next message of this thread's queue (waiting for one if none is due) and handles it. */
	public static void dispatchNext() {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message msg = (Message) next.invoke(Looper.myQueue());
			if (msg != null && msg.getTarget() != null)
				msg.getTarget().dispatchMessage(msg);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
