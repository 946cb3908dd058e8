/*
 * Reads the JSON config stored as search_theme.db and hands out pieces of it: source and target
 * font names, system-font flags, dictionary fields and per-theme maps. It also holds helpers for
 * tiling an asset bitmap and parsing hex colour strings. Every config reader repeats the same load
 * step: when _useinternalcopy is set, the asset is copied to internal storage and decrypted with
 * _readencryptedstring; otherwise the asset is read as plain text. Nothing is cached, so each call
 * reads and parses the file again. _process_globals sets the static fields, and
 * _setcurrentfilename must run before _getlangfont for the font order to reflect the current file.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

public class theme_manager  {

private static theme_manager mostCurrent = new theme_manager();
/**
 * _getlangfont compares this key with _activefilename; when the two are equal, the fonts keep the
 * order they have in the config.
 */
public static String _primarylanguagekey = "";
public static String _secondarylanguagekey = "";
/**
 * Written only by _setcurrentfilename; _getlangfont copies it into _activefilename on each call.
 */
public static String _currentfilename = "";
/**
 * Together with _selectedtargetfont, holds the fonts picked by the last _getlangfont call; they
 * stay set after it returns.
 */
public static String _selectedsourcefont = "";
public static String _selectedtargetfont = "";
public static String _activefilename = "";
/**
 * Chooses the decrypted internal copy (true) or the plain asset (false) in every config reader;
 * _process_globals sets it to false.
 */
public static boolean _useinternalcopy = false;
public Common __c = null;
public dateutils _dateutils = null;
public httputils2service _httputilsservice = null;
public main _main = null;
public sombitsig _sombitsig = null;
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

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _donothing(anywheresoftware.b4a.BA _ba) throws Exception{
return "";
}
/**
 * Loads the asset bitmap and stamps copies of it, unscaled, into a new mutable bitmap of _width by
 * _height, then wraps the result as a drawable. Example: a 100x50 tile with a 250x120 target draws
 * at x = 0, 100, 200 and y = 0, 50, 100, so 9 copies; the last column and row run past the edge
 * and the canvas clips them.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _createtileddrawable(anywheresoftware.b4a.BA _ba,String _path,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _dest = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rsrc = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rdest = null;
int _x = 0;
int _y = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path);
_dest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_dest.InitializeMutable(_width,_height);
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize2(_dest.getObject());
_rsrc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rdest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The source rectangle always covers the whole tile; the destination starts the same size and is
// only moved, which keeps every copy at its original scale.
_rsrc.Initialize(0,0,_bmp.getWidth(),_bmp.getHeight());
_rdest.Initialize(0,0,_bmp.getWidth(),_bmp.getHeight());
// Repeat the bitmap over the whole destination, tile by tile
for (_x = 0; _x < _width; _x += _bmp.getWidth()) {
_rdest.setLeft(_x);
// Right and bottom are recomputed from the new left and top so each destination rectangle stays
// exactly one tile wide and high.
_rdest.setRight(_rdest.getLeft()+_bmp.getWidth());
for (_y = 0; _y < _height; _y += _bmp.getHeight()) {
_rdest.setTop(_y);
_rdest.setBottom(_rdest.getTop()+_bmp.getHeight());
_c.DrawBitmap(_bmp.getObject(),_rsrc.getObject(),_rdest.getObject());
 }
 }
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize(_dest.getObject());
return _bd;
}
/**
 * Does the same tiling as _createtileddrawable, but the size comes from the panel's width and
 * height at call time, and the bitmap is set straight as the panel's background instead of being
 * returned.
 */
public static String  _tilebackgroundimage(anywheresoftware.b4a.BA _ba,String _imagefilename,anywheresoftware.b4a.objects.ConcreteViewWrapper _mypanel) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _dest = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rsrc = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rdest = null;
int _x = 0;
int _y = 0;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilename);
_dest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_dest.InitializeMutable(_mypanel.getWidth(),_mypanel.getHeight());
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize2(_dest.getObject());
_rsrc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rdest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rsrc.Initialize(0,0,_bmp.getWidth(),_bmp.getHeight());
_rdest.Initialize(0,0,_bmp.getWidth(),_bmp.getHeight());
// Repeat the bitmap over the whole panel, tile by tile
for (_x = 0; _x < _mypanel.getWidth(); _x += _bmp.getWidth()) {
_rdest.setLeft(_x);
_rdest.setRight(_rdest.getLeft()+_bmp.getWidth());
for (_y = 0; _y < _mypanel.getHeight(); _y += _bmp.getHeight()) {
_rdest.setTop(_y);
_rdest.setBottom(_rdest.getTop()+_bmp.getHeight());
_c.DrawBitmap(_bmp.getObject(),_rsrc.getObject(),_rdest.getObject());
 }
 }
_mypanel.SetBackgroundImage(_dest.getObject());
return "";
}
/**
 * Index 0 returns the source-side font and any other index returns the target side. Example: if
 * the current file name equals _primarylanguagekey, index 0 gives src_lang_font; for any other
 * name, index 0 gives tgt_lang_font. The chosen pair is also kept in the _selected fields.
 */
public static String  _getlangfont(anywheresoftware.b4a.BA _ba,int _index) throws Exception{
String _filedata = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _map_langfont = null;
anywheresoftware.b4a.objects.collections.Map _map_source = null;
String _src_lang_font = "";
String _use_defaut_system_font_for_src = "";
anywheresoftware.b4a.objects.collections.Map _map_target = null;
String _tgt_lang_font = "";
String _use_defaut_system_font_for_tgt = "";
_filedata = "";
_activefilename = _currentfilename;
// Errors from both the copy and the decryption are only logged, so a failed copy still lets an
// existing internal copy be read; the parse below then works on whatever _filedata holds.
if (_useinternalcopy) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_theme.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"search_theme.db");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.Log(Common.LastException(_ba).getMessage());
 };
try {
_filedata = _readencryptedstring(_ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"search_theme.db","");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.Log(Common.LastException(_ba).getMessage());
 };
 }else {
_filedata = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_theme.db");
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_filedata);
_map = _parser.NextObject();
_map_langfont = new anywheresoftware.b4a.objects.collections.Map();
// Expects the config shaped as lang_font, holding source and target objects, each with a font name
// and a system-font flag.
_map_langfont.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map.Get((Object)("lang_font"))));
_map_source = new anywheresoftware.b4a.objects.collections.Map();
_map_source.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map_langfont.Get((Object)("source"))));
_src_lang_font = BA.ObjectToString(_map_source.Get((Object)("src_lang_font")));
_use_defaut_system_font_for_src = BA.ObjectToString(_map_source.Get((Object)("use_defaut_system_font_for_src")));
_map_target = new anywheresoftware.b4a.objects.collections.Map();
_map_target.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map_langfont.Get((Object)("target"))));
_tgt_lang_font = BA.ObjectToString(_map_target.Get((Object)("tgt_lang_font")));
_use_defaut_system_font_for_tgt = BA.ObjectToString(_map_target.Get((Object)("use_defaut_system_font_for_tgt")));
// Source and target fonts swap places unless the active file is the primary one
if (_activefilename.equals(_primarylanguagekey)) { 
_selectedsourcefont = _src_lang_font;
_selectedtargetfont = _tgt_lang_font;
 }else {
_selectedsourcefont = _tgt_lang_font;
_selectedtargetfont = _src_lang_font;
 };
if (_index==0) { 
return _selectedsourcefont;
 }else {
return _selectedtargetfont;
 }
}
/**
 * Runs the same load, parse and lang_font lookups as _getlangfont but keeps the values in local
 * variables and changes no static field; errors while reading the plain asset or parsing reach the
 * caller.
 */
public static String  _loadfontconfig(anywheresoftware.b4a.BA _ba) throws Exception{
String _filedata = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _map_langfont = null;
anywheresoftware.b4a.objects.collections.Map _map_source = null;
String _src_lang_font = "";
String _use_defaut_system_font_for_src = "";
anywheresoftware.b4a.objects.collections.Map _map_target = null;
String _tgt_lang_font = "";
String _use_defaut_system_font_for_tgt = "";
_filedata = "";
if (_useinternalcopy) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_theme.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"search_theme.db");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.Log(Common.LastException(_ba).getMessage());
 };
try {
_filedata = _readencryptedstring(_ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"search_theme.db","");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.Log(Common.LastException(_ba).getMessage());
 };
 }else {
_filedata = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_theme.db");
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_filedata);
_map = _parser.NextObject();
_map_langfont = new anywheresoftware.b4a.objects.collections.Map();
_map_langfont.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map.Get((Object)("lang_font"))));
_map_source = new anywheresoftware.b4a.objects.collections.Map();
_map_source.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map_langfont.Get((Object)("source"))));
_src_lang_font = BA.ObjectToString(_map_source.Get((Object)("src_lang_font")));
_use_defaut_system_font_for_src = BA.ObjectToString(_map_source.Get((Object)("use_defaut_system_font_for_src")));
_map_target = new anywheresoftware.b4a.objects.collections.Map();
_map_target.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map_langfont.Get((Object)("target"))));
_tgt_lang_font = BA.ObjectToString(_map_target.Get((Object)("tgt_lang_font")));
_use_defaut_system_font_for_tgt = BA.ObjectToString(_map_target.Get((Object)("use_defaut_system_font_for_tgt")));
return "";
}
/**
 * Maps a field number to a dictionary setting. Numbers outside 0 to 6 fall through to the final
 * empty result. Example: 3 returns "dict.db"; 6 with use_Zfile true in the config returns the
 * boolean converted to text by BA.ObjectToString.
 */
public static String  _getdictionaryfield(anywheresoftware.b4a.BA _ba,int _fieldtype) throws Exception{
String _filedata = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _map_nullobject = null;
String _definition = "";
String _definitioncolumnname = "";
String _dbname = "";
String _keywordcolumnname = "";
String _tablename = "";
String _zfilename = "";
boolean _use_zfile = false;
_filedata = "";
if (_useinternalcopy) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_theme.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"search_theme.db");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.Log(Common.LastException(_ba).getMessage());
 };
try {
_filedata = _readencryptedstring(_ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"search_theme.db","");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.Log(Common.LastException(_ba).getMessage());
 };
 }else {
_filedata = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_theme.db");
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_filedata);
_map = _parser.NextObject();
_map_nullobject = new anywheresoftware.b4a.objects.collections.Map();
_map_nullobject.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map.Get((Object)(""))));
_definition = BA.ObjectToString(_map_nullobject.Get((Object)("")));
_definitioncolumnname = BA.ObjectToString(_map_nullobject.Get((Object)("definitionColumnName")));
_dbname = BA.ObjectToString(_map_nullobject.Get((Object)("dbName")));
_keywordcolumnname = BA.ObjectToString(_map_nullobject.Get((Object)("keyWordColumnName")));
_tablename = BA.ObjectToString(_map_nullobject.Get((Object)("tableName")));
_zfilename = BA.ObjectToString(_map_nullobject.Get((Object)("zFileName")));
_use_zfile = BA.ObjectToBoolean(_map_nullobject.Get((Object)("use_Zfile")));
// Fields 0 to 4 are fixed values; only 5 and 6 come from the config
if (_fieldtype==0) { 
return "";
 }else if(_fieldtype==1) { 
return "Definition";
 }else if(_fieldtype==2) { 
return "mainWord";
 }else if(_fieldtype==3) { 
return "dict.db";
 }else if(_fieldtype==4) { 
return "";
 }else if(_fieldtype==5) { 
return _zfilename;
 }else if(_fieldtype==6) { 
return BA.ObjectToString(_use_zfile);
 }
return "";
}
/**
 * Returns the map stored under searchviewtheme with the key "theme" plus the number; for example,
 * 2 looks up "theme2". The chosen number is also logged in blue.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getsearchtheme(anywheresoftware.b4a.BA _ba,int _selectedtheme) throws Exception{
String _filedata = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _map_theme = null;
anywheresoftware.b4a.objects.collections.Map _cursearchthememap = null;
_filedata = "";
if (_useinternalcopy) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_theme.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"search_theme.db");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.Log(Common.LastException(_ba).getMessage());
 };
try {
_filedata = _readencryptedstring(_ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"search_theme.db","");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.Log(Common.LastException(_ba).getMessage());
 };
 }else {
_filedata = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_theme.db");
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_filedata);
_map = _parser.NextObject();
_map_theme = new anywheresoftware.b4a.objects.collections.Map();
_map_theme.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map.Get((Object)("searchviewtheme"))));
anywheresoftware.b4a.keywords.Common.LogColor("============= selectedtheme: "+BA.NumberToString(_selectedtheme),anywheresoftware.b4a.keywords.Common.Colors.Blue);
_cursearchthememap = new anywheresoftware.b4a.objects.collections.Map();
_cursearchthememap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map_theme.Get((Object)("theme"+BA.NumberToString(_selectedtheme)))));
return _cursearchthememap;
}
public static String  _getcurrentfilename(anywheresoftware.b4a.BA _ba,String _fname) throws Exception{
return _currentfilename;
}
/**
 * Side 0 reads the source entry's flag and any other value reads the target's. Unlike
 * _getlangfont, this does not swap by file name, so side 0 always means the config's source entry.
 */
public static boolean  _usessystemfont(anywheresoftware.b4a.BA _ba,int _side) throws Exception{
String _filedata = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _map_langfont = null;
anywheresoftware.b4a.objects.collections.Map _map_source = null;
String _src_lang_font = "";
String _use_defaut_system_font_for_src = "";
anywheresoftware.b4a.objects.collections.Map _map_target = null;
String _tgt_lang_font = "";
String _use_defaut_system_font_for_tgt = "";
_filedata = "";
if (_useinternalcopy) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_theme.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"search_theme.db");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.Log(Common.LastException(_ba).getMessage());
 };
try {
_filedata = _readencryptedstring(_ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"search_theme.db","");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.Log(Common.LastException(_ba).getMessage());
 };
 }else {
_filedata = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_theme.db");
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_filedata);
_map = _parser.NextObject();
_map_langfont = new anywheresoftware.b4a.objects.collections.Map();
_map_langfont.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map.Get((Object)("lang_font"))));
_map_source = new anywheresoftware.b4a.objects.collections.Map();
_map_source.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map_langfont.Get((Object)("source"))));
_src_lang_font = BA.ObjectToString(_map_source.Get((Object)("src_lang_font")));
_use_defaut_system_font_for_src = BA.ObjectToString(_map_source.Get((Object)("use_defaut_system_font_for_src")));
_map_target = new anywheresoftware.b4a.objects.collections.Map();
_map_target.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_map_langfont.Get((Object)("target"))));
_tgt_lang_font = BA.ObjectToString(_map_target.Get((Object)("tgt_lang_font")));
_use_defaut_system_font_for_tgt = BA.ObjectToString(_map_target.Get((Object)("use_defaut_system_font_for_tgt")));
if (_side==0) { 
return BA.ObjectToBoolean(_use_defaut_system_font_for_src);
 }else {
return BA.ObjectToBoolean(_use_defaut_system_font_for_tgt);
 }
}
/**
 * Resets all statics; the two language keys come from BA.__b calls, and _useinternalcopy starts
 * false, so config readers use the plain asset until it is changed.
 */
public static String  _process_globals() throws Exception{
_primarylanguagekey = BA.__b(new byte[]{}, 383504);
_secondarylanguagekey = BA.__b(new byte[]{}, 196972);
_currentfilename = "";
_selectedsourcefont = "";
_selectedtargetfont = "";
_activefilename = "";
_useinternalcopy = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Opens the file and decrypts the object at the current position, which is the start of a newly
 * opened file. The password is passed straight to ReadEncryptedObject; callers of this method
 * catch and log its exceptions.
 */
public static String  _readencryptedstring(anywheresoftware.b4a.BA _ba,String _dir,String _filename,String _password) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
String _s = "";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
// Decrypts the object stored at the file's current position
_s = BA.ObjectToString(_raf.ReadEncryptedObject(_password,_raf.CurrentPosition));
_raf.Close();
return _s;
}
public static String  _setcurrentfilename(anywheresoftware.b4a.BA _ba,String _fname) throws Exception{
_currentfilename = _fname;
return "";
}
/**
 * The string must have a character at index 0 before six hex digits; characters after index 7 are
 * ignored, and a shorter string makes substring throw. Example: "#FF8000" gives r=255, g=128, b=0,
 * and the int colour is widened to double.
 */
public static double  _stringtorgb(anywheresoftware.b4a.BA _ba,String _colorstr) throws Exception{
int _r2 = 0;
int _g2 = 0;
int _b2 = 0;
// Parses a "#RRGGBB" string
_r2 = anywheresoftware.b4a.keywords.Bit.ParseInt(_colorstr.substring(1,3),16);
_g2 = anywheresoftware.b4a.keywords.Bit.ParseInt(_colorstr.substring(3,5),16);
_b2 = anywheresoftware.b4a.keywords.Bit.ParseInt(_colorstr.substring(5,7),16);
return anywheresoftware.b4a.keywords.Common.Colors.RGB(_r2,_g2,_b2);
}
/**
 * Same parsing as _stringtorgb, with _a as the alpha channel (0 to 255); "#FF8000" with 128 gives
 * a half-transparent orange.
 */
public static double  _stringtoargb(anywheresoftware.b4a.BA _ba,String _colorstr,int _a) throws Exception{
int _r2 = 0;
int _g2 = 0;
int _b2 = 0;
// Parses a "#RRGGBB" string and applies the given alpha
_r2 = anywheresoftware.b4a.keywords.Bit.ParseInt(_colorstr.substring(1,3),16);
_g2 = anywheresoftware.b4a.keywords.Bit.ParseInt(_colorstr.substring(3,5),16);
_b2 = anywheresoftware.b4a.keywords.Bit.ParseInt(_colorstr.substring(5,7),16);
return anywheresoftware.b4a.keywords.Common.Colors.ARGB(_a,_r2,_g2,_b2);
}
}
