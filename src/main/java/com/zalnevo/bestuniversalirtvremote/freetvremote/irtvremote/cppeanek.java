/*
 * Keeps two static flags that other modules read and write; the service itself cannot be bound,
 * and main's initializeProcessGlobals sets both back to false and 0 once per process.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service module whose flags the device screens set. */
public class cppeanek extends Service {
	public static boolean _serviceactive = false;
	public static int _servicestate = 0;

	public static Class<?> getObject() {
		return cppeanek.class;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null means no client can bind, so the class is used only through its static fields.
		return null;
	}

	public static String _process_globals() throws Exception {
		_serviceactive = false;
		_servicestate = 0;
		return "";
	}
}
