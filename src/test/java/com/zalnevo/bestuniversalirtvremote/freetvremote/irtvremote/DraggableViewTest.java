/*
 * Drags a label's drag panel with three touches and checks where the label and the panel end up.
 * After the move the label follows the pointer. After the release, the panel lands centred on the
 * place stored in main's prev fields.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Test;

public class DraggableViewTest extends AppCase {
	/**
	 * The down and event times are both zero. Dispatching straight to the view lets its touch
	 * listener see x and y exactly as given.
	 */
	private static void touch(View v, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void aMoveDragsTheViewAndAReleaseCentresThePanelOnThePreviousPlace() throws Exception {
		choosedevices screen = openTypes();
		LabelWrapper label = new LabelWrapper();
		label.Initialize(screen.activityBA, "");
		screen._activity.AddView(label.getObject(), 50, 60, 100, 40);
		ConcreteViewWrapper view = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), label.getObject());
		draggableview drag = new draggableview();
		drag._initialize(screen.activityBA, screen._activity, view, "", "", "");
		main.prevLeft = 200;
		main.prevTop = 300;
		main.prevWidth = 60;
		main.prevHeight = 80;
		View panel = drag.dragPanel.getObject();

		touch(panel, MotionEvent.ACTION_DOWN, 10, 10);
		touch(panel, MotionEvent.ACTION_MOVE, 30, 50);
		// The move shifts the label by the pointer's offset from the down point, (30-10, 50-10) =
		// (20, 40), so (50, 60) becomes (70, 100).
		assertEquals(70, view.getLeft());
		assertEquals(100, view.getTop());
		assertEquals(70, drag.dragPanel.getLeft());
		assertEquals(100, drag.dragPanel.getTop());

		touch(panel, MotionEvent.ACTION_UP, 35, 50);
		// The release shifts the label once more by the offset from the down point, (35-10, 50-10)
		// = (25, 40), so (70, 100) becomes (95, 140).
		assertEquals(95, view.getLeft());
		assertEquals(140, view.getTop());
		// The expected values centre a 100 by 40 box on the 60 by 80 rectangle at (200, 300):
		// 200+30-50 = 180 and 300+40-20 = 320.
		assertEquals(200 + 30 - 50, drag.dragPanel.getLeft());
		assertEquals(300 + 40 - 20, drag.dragPanel.getTop());
	}
}
