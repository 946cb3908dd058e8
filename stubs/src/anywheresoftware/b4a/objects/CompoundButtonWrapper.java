/* Stand-in for the B4A runtime's CompoundButtonWrapper, written for this project (not the real library). */
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
		@Override
		public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			if (!keepOldObject)
				setObject(new CheckBox(ba.context));
			super.innerInitialize(ba, eventName, keepOldObject);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
