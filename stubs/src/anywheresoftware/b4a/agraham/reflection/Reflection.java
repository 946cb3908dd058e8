/* Stand-in for agraham's Reflection library, written for this project (not the real library). */
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	/** Raises sub(view, action, x, y, event) for each touch of Target; the sub's answer says if it was handled. */
	public void SetOnTouchListener(final BA ba, final String sub) {
		((View) Target).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				Object handled = ba.raiseEvent2(v, false, sub, false, v, event.getAction(), event.getX(), event.getY(), event);
				return Boolean.TRUE.equals(handled);
			}
		});
	}
}
