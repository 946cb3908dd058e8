package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import anywheresoftware.b4a.BA;

public class tverka {
	/** The key of the encrypted files is hidden: none is given. */
	public static String _getencryptionkey(BA _ba, String _name) throws Exception {
		return "";
	}
}
