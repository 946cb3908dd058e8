/*
 * Holds the pressed-state colour that state backgrounds use; it is made when process globals run,
 * with alpha 128 of 255, so it is about half opaque.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import anywheresoftware.b4a.keywords.Common;

public class tvsetting {
	public static int _pressed_color = 0;

	public static String _process_globals() throws Exception {
		_pressed_color = Common.Colors.ARGB(128, 242, 163, 58);
		return "";
	}
}
