/* Stand-in for the B4A runtime's ActivityWrapper, written for this project (not the real library): the activity's root BALayout and its layouts. */
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String name) {
	}

	public CharSequence getTitle() {
		return ba.activity.getTitle();
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * Inflates res/layout/(name).xml at the activity's size and moves its views into the activity at the places
	 * they got. A view with an id is bound to the activity's field _(id), its events raised as (id)_click, ...
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		int id = ba.context.getResources().getIdentifier(name, "layout", BA.packageName);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
		BALayout vg = getObject();
		root.measure(View.MeasureSpec.makeMeasureSpec(vg.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(vg.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, vg.getWidth(), vg.getHeight());
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			AddView(v, v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
			if (v.getId() == View.NO_ID)
				continue;
			String idName = ba.context.getResources().getResourceEntryName(v.getId());
			Field field;
			try {
				field = ba.activity.getClass().getField("_" + idName);
			} catch (NoSuchFieldException e) {
				continue;
			}
			@SuppressWarnings("unchecked")
			ViewWrapper<View> wrapper = (ViewWrapper<View>) field.get(ba.activity);
			wrapper.setObject(v);
			wrapper.innerInitialize(ba, idName, true);
		}
	}
}
