/* Stand-in for the B4A runtime's Gravity keywords, written for this project (not the real library). */
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
			LEFT = android.view.Gravity.LEFT, FILL = android.view.Gravity.FILL;
}
