/*
 * Static helpers for a code module: a state-dependent rounded button background, turning "#RRGGBB"
 * strings into colour ints, reading an encrypted asset and a JSON settings asset, making a compact
 * date stamp, and opening Play Store pages. The methods share no state apart from packageManager
 * and constantText, which are set in _process_globals. Each one takes the caller's BA and uses it
 * for starting activities, recording exceptions and reaching the decryption key.
 * setButtonBackground relies on parseHexColor for its border colour.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

public class kuler
{
  private static kuler mostCurrent = new kuler();
  public static PackageManagerWrapper packageManager = null;
  public static String constantText = "";
  public Common __c = null;
  public dateutils dateUtils = null;
  public httputils2service httpUtilsService = null;
  public main mainModule = null;
  public sombitsig sombitsigModule = null;
  public tvsetting tvSettingModule = null;
  public bitconvert bitConvertModule = null;
  public bridging bridgingModule = null;
  public signalcal signalCalModule = null;
  public cppeanek cppeanekModule = null;
  public cpstartneak cpStartNeakModule = null;
  public choosedevices chooseDevicesModule = null;
  public devices devicesModule = null;
  public tverka tverkaModule = null;
  public moretools moreToolsModule = null;
  public theme_manager _theme_manager = null;

  public kuler() {}

public static Object getObject()
  {
    // A code module has no instance to hand out, so any call fails at once.
    throw new RuntimeException("Code module does not support this method.");}

public static String setButtonBackground(BA ___c,
ConcreteViewWrapper _btn,
int _normalcolor,
int _pressedcolor,
int _roundradius,
String _strcolor,
int _strokewidth)
  throws Exception
  {
    anywheresoftware.b4a.objects.drawable.ColorDrawable _cd_pressed = null;
    anywheresoftware.b4a.objects.drawable.ColorDrawable _cd_normal = null;
    anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
    anywheresoftware.b4a.objects.drawable.ColorDrawable _cd_disabled = null;
    _cd_pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
    _cd_pressed.Initialize(_pressedcolor,_roundradius);
    _cd_normal = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
    /*---------------------------------------
     * Initialize2(Color, Radius, BorderWidth, BorderColor)*/
    _cd_normal.Initialize2(_normalcolor,_roundradius,_strokewidth,(int) (parseHexColor(___c,_strcolor)));
    _states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
    _cd_disabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
    _cd_disabled.Initialize(Common.Colors.RGB(202,202,202),_roundradius);
    _states.Initialize();
    // StateListDrawable uses the first state that matches, so pressed must come before enabled;
    // otherwise a pressed enabled button would match enabled and show the normal colour.
    _states.AddState(android.R.attr.state_pressed,_cd_pressed.getObject());
    _states.AddState(android.R.attr.state_enabled,_cd_normal.getObject());
    // A negative attribute matches when that state is absent, so this entry covers a disabled
    // button with a fixed light grey.
    _states.AddState(-android.R.attr.state_enabled,_cd_disabled.getObject());
    //fallback for any state not matched above
    _states.AddCatchAllState(_cd_normal.getObject());
    _btn.setBackground(_states.getObject());
    return "";
  }

public static String loadEncryptedFile(BA ___c,String _filename)
  throws Exception
  {
    RandomAccessFile _raf = null;
    String _decryptedstr = "";
    // RandomAccessFile opens a real file path, so the asset is first copied into the internal
    // folder, overwriting any earlier copy. A failed copy is outside the try and reaches the
    // caller.
    anywheresoftware.b4a.objects.streams.File.Copy(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_filename,anywheresoftware.b4a.objects.streams.File.getDirInternal(),_filename);
    _decryptedstr = "";
    try {
      _raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
      _raf.Initialize(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_filename,false);
      // Reads one encrypted object from the start of the file, using the key from tverka, and
      // converts it to a string.
      _decryptedstr = BA.ObjectToString(_raf.ReadEncryptedObject(tverka._getencryptionkey(___c,""),_raf.CurrentPosition));
      _raf.Close();
    } catch (Exception e11) {
		(___c.processBA == null ? ___c : ___c.processBA).setLastException(e11);
      Common.Log(Common.LastException(___c).getMessage());
    }
    return _decryptedstr;
  }

public static String buildTimestamp(BA ___c)
  throws Exception
  {
    // This changes the process-wide DateTime formats, so later Date and Time calls anywhere use
    // them too.
    anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
    anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("");
    // With an empty time format the time part is empty, so the result is the yyyy-MM-dd date plus
    // a trailing dash; removing every dash leaves an eight-digit yyyyMMdd string.
    return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"-"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).replace("-","");
  }

public static double parseHexColor(BA ___c,
String _strcolor)
  throws Exception
  {
    int _r = 0;
    int _g = 0;
    int _b = 0;
    // The first character (such as '#') is skipped, and three two-digit hex pairs follow; the
    // string needs at least 7 characters. Example: "#FF8000" gives r=255, g=128, b=0, an opaque
    // orange.
    _r = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_strcolor.substring(1,3),16);
    _g = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_strcolor.substring(3,5),16);
    _b = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_strcolor.substring(5,7),16);
    return anywheresoftware.b4a.keywords.Common.Colors.RGB(_r,_g,_b);
  }

public static double parseHexColorWithAlpha(BA ___c,
String _strcolor,
int _a)
  throws Exception
  {
    int _r = 0;
    int _g = 0;
    int _b = 0;
    _r = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_strcolor.substring(1,3),16);
    _g = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_strcolor.substring(3,5),16);
    _b = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_strcolor.substring(5,7),16);
    // Same parsing as parseHexColor, but the alpha (0 to 255) comes from _a instead of being fully
    // opaque.
    return anywheresoftware.b4a.keywords.Common.Colors.ARGB(_a,_r,_g,_b);
  }

public static String readAssetSetting(BA ___c,String _key,String _category)
  throws Exception
  {
    String _settingtext = "";
    anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
    anywheresoftware.b4a.objects.collections.Map _map1 = null;
    anywheresoftware.b4a.objects.collections.Map _localmap = null;
    // The "setting" asset is read and parsed again on every call; it must hold a JSON object whose
    // categories are nested objects.
    _settingtext = anywheresoftware.b4a.objects.streams.File.ReadString(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"setting");
    _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
    _parser.Initialize(_settingtext);
    _map1 = _parser.NextObject();
    _localmap = new anywheresoftware.b4a.objects.collections.Map();
    _localmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap) (_map1.Get((Object)(_category))));
    return BA.ObjectToString(_localmap.Get((Object)(_key)));
  }

public static String openDeveloperPage(BA ___c,
String _devid)
  throws Exception
  {
    anywheresoftware.b4a.objects.IntentWrapper _in = null;
    try {
      _in = new anywheresoftware.b4a.objects.IntentWrapper();
      _in.Initialize(_in.ACTION_VIEW,"market://search?q=pub:"+_devid);
      anywheresoftware.b4a.keywords.Common.StartActivity(___c,(Object)(_in.getObject()));
    } catch (Exception e6) {
		(___c.processBA == null ? ___c : ___c.processBA).setLastException(e6);
      _in = new anywheresoftware.b4a.objects.IntentWrapper();
      _in.Initialize(_in.ACTION_VIEW,"http://play.google.com/store/apps/developer?id="+_devid);
      anywheresoftware.b4a.keywords.Common.StartActivity(___c,(Object)(_in.getObject()));
    }
    return "";
  }

public static String _process_globals()
  throws Exception
  {
    // These statics are filled once per process by _process_globals, not by the helpers.
    packageManager = new PackageManagerWrapper();
    constantText = BA.__b(new byte[] {}, 550046);
    return "";
  }

public static String openAppInStore(BA ___c,
String _id)
  throws Exception
  {
    anywheresoftware.b4a.objects.IntentWrapper _in = null;
    try {
      _in = new anywheresoftware.b4a.objects.IntentWrapper();
      // Same two-step approach as openDeveloperPage, aimed at one app's details page.
      _in.Initialize(_in.ACTION_VIEW,"market://details?id="+_id);
      anywheresoftware.b4a.keywords.Common.StartActivity(___c,(Object)(_in.getObject()));
    } catch (Exception e6) {
		(___c.processBA == null ? ___c : ___c.processBA).setLastException(e6);
      _in = new anywheresoftware.b4a.objects.IntentWrapper();
      _in.Initialize(_in.ACTION_VIEW,"http://play.google.com/store/apps/details?id="+_id);
      anywheresoftware.b4a.keywords.Common.StartActivity(___c,(Object)(_in.getObject()));
    }
    return "";
  }
}
