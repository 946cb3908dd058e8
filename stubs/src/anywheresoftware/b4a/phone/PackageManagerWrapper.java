/* Stand-in for the B4A runtime's PackageManagerWrapper, written for this project (not the real library), on Android's PackageManager. */
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	private static PackageManager pm() {
		return BA.applicationContext.getPackageManager();
	}

	/** The package names of the installed packages. */
	public List GetInstalledPackages() {
		List names = new List();
		names.Initialize();
		for (PackageInfo info : pm().getInstalledPackages(0))
			names.Add(info.packageName);
		return names;
	}

	public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
		return pm().getApplicationLabel(pm().getApplicationInfo(packageName, 0)).toString();
	}

	public Drawable GetApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
		return pm().getApplicationInfo(packageName, 0).loadIcon(pm());
	}
}
