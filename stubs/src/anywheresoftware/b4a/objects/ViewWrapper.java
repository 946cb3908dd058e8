/* Stand-in for the B4A runtime's ViewWrapper, written for this project (not the real library): a view, its place in a BALayout and its click event. */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Subclasses make their view unless keepOldObject; here the events are hooked. */
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		// Only the click event is hooked in this stub; B4A's views also raise (event)_longclick
		// when that sub exists.
		if (ba.subExists(eventName + "_click")) {
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		}
	}

	private BALayout.LayoutParams place() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams lp = place();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		getObject().requestLayout();
	}

	public int getLeft() {
		return place().left;
	}

	public void setLeft(int left) {
		place().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return place().top;
	}

	public void setTop(int top) {
		place().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null || lp.width < 0 ? getObject().getWidth() : lp.width;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null || lp.height < 0 ? getObject().getHeight() : lp.height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}
}
