/*
 * Holds the enabled flag and state number of a service that cannot be bound; back presses on the
 * screens set them before starting it, and main resets them once per process.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service module started by the device screens, which set its flags. */
public class cpstartneak extends Service {
	public static boolean _serviceenabled = false;
	public static int _servicestate = 0;

	public static Class<?> getObject() {
		return cpstartneak.class;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static String _process_globals() throws Exception {
		_serviceenabled = false;
		_servicestate = 0;
		return "";
	}
}
