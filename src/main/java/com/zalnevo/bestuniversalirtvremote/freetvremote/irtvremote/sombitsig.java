/*
 * Static helpers for the remote's screens. One gives a view a background that shows the colour
 * held in tvsetting's pressed colour only while the view is pressed. One reads the app's package
 * name by reflection, and one opens that package's store page, falling back to a web address. The
 * last reads one key from a JSON file in external storage. The methods share no state, so they can
 * be called in any order.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

public class sombitsig  {

/**
 * Single instance through which the module references below are reached, such as the tvsetting
 * colour read by _applystatebackground.
 */
private static sombitsig mostCurrent = new sombitsig();
public Common __c = null;
public dateutils _dateutils = null;
public httputils2service _httputilsservice = null;
public main _main = null;
public tvsetting _tvsetting = null;
public bitconvert _bitconvert = null;
public bridging _bridging = null;
public signalcal _signalcal = null;
public cppeanek _cppeanek = null;
public cpstartneak _cpstartneak = null;
public choosedevices _choosedevices = null;
public devices _devices = null;
public kuler _kuler = null;
public tverka _tverka = null;
public moretools _moretools = null;
public theme_manager _theme_manager = null;

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * The states are added in order because an Android StateListDrawable uses the first entry whose
 * states match. Pressed has to come before enabled; otherwise an enabled view being pressed would
 * match the enabled entry and never show the pressed colour.
 */
public static String  _applystatebackground(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _c) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawreleased = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawpressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordrawdisabled = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _statelistdr = null;
_colordrawreleased = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colordrawpressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colordrawdisabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_statelistdr = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
// Only the pressed state is coloured; enabled and disabled stay transparent
_colordrawpressed.Initialize(mostCurrent._tvsetting._pressed_color,0);
_colordrawreleased.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,0);
_colordrawdisabled.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,0);
_statelistdr.Initialize();
_statelistdr.AddState(_statelistdr.State_Pressed,_colordrawpressed.getObject());
_statelistdr.AddState(_statelistdr.State_Enabled,_colordrawreleased.getObject());
// A negated state constant matches views that are not enabled; the catch-all entry covers any
// state none of the earlier entries matched.
_statelistdr.AddState(-_statelistdr.State_Enabled,_colordrawdisabled.getObject());
_statelistdr.AddCatchAllState(_colordrawreleased.getObject());
_c.setBackground(_statelistdr.getObject());
return "";
}
/**
 * Reads the static packageName field of the BA class through reflection and returns it as text.
 */
public static String  _getpackagename(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector1 = null;
_reflector1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
return BA.ObjectToString(_reflector1.GetStaticField("anywheresoftware.b4a.BA","packageName"));
}
/**
 * The catch only covers the market link; the web-address fallback is outside any try, so if no app
 * can open it either, its exception reaches the caller.
 */
public static String  _openmarketlisting(anywheresoftware.b4a.BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// Falls back to the web store page when the market link can't be opened
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"market://details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"http://play.google.com/store/apps/details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_i.getObject()));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the whole file from the default external folder and parses it as one JSON object. Only the
 * key lookup is inside the try, so a missing file or bad JSON throws to the caller. An absent key
 * gives "" through GetDefault; for example, with {"a":"x"} the key "a" returns "x" and "b" returns
 * "".
 */
public static String  _read_config_ma(anywheresoftware.b4a.BA _ba,String _keyvalue,String _keyfilen) throws Exception{
String _str = "";
String _filedata = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
_str = "";
_filedata = "";
_filedata = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_keyfilen);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_filedata);
_map = _parser.NextObject();
try {
_str = BA.ObjectToString(_map.GetDefault(_keyvalue,""));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
_str = "";
 };
return _str;
}
}
