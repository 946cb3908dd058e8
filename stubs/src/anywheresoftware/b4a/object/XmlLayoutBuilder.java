/* Stand-in for the B4A XmlLayoutBuilder library, written for this project (not the real library): Android XML layouts by name. */
package anywheresoftware.b4a.object;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	public void LoadXmlLayout(BA ba, ViewGroup parent, String layoutFile) {
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(layoutFile, "layout", BA.packageName), parent, true);
	}

	public View GetView(BA ba, String id) {
		return ba.activity.findViewById(ba.context.getResources().getIdentifier(id, "id", BA.packageName));
	}
}
