/*
 * Prepares the app's database on first run by placing a copy in the default external folder,
 * either copied straight from the assets or extracted from a zip that ships there. The file names
 * and the zip flag come from theme_manager dictionary fields, which must be readable before
 * initializeDatabase runs. Once the database file exists, later calls only log and return.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import flm.b4a.archiver.ArchiverForB4A;

public class moretools
{
  private static moretools mostCurrent = new moretools();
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
  public kuler kulerModule = null;
  public tverka tverkaModule = null;
  public theme_manager _theme_manager = null;

public moretools() {
}

public static Object getObject()
  {
    throw new RuntimeException("Code module does not support this method.");
  }

public static String initializeDatabase(final BA ba)
  throws Exception {
    // setting 6 tells whether the database ships as a zip archive
    boolean useZip = BA.ObjectToBoolean(theme_manager._getdictionaryfield(ba, 6));
    // Field 5 names the zip asset and field 3 names the database file, which both branches check
    // for.
    String zipFileName = theme_manager._getdictionaryfield(ba, 5);
    String databaseFileName = theme_manager._getdictionaryfield(ba, 3);
    if (!useZip) {
      if (!File.Exists(File.getDirDefaultExternal(), databaseFileName)) {
        Common.ProgressDialogShow(ba, "Initializing the database the first time...");
        // DoEvents lets the progress dialog draw before the copy blocks the thread.
        Common.DoEvents();
        File.Copy(File.getDirAssets(), databaseFileName, File.getDirDefaultExternal(), databaseFileName);
        Common.ProgressDialogHide();
      }
    } else {
      if (!File.Exists(File.getDirDefaultExternal(), databaseFileName)) {
        Common.ProgressDialogShow(ba, "Initializing the database the first time...");
        Common.DoEvents();
        Common.Log("+++Database file is NOTthere. copying the zip file...");
        // A zip left from an earlier run is reused rather than copied again.
        if (!File.Exists(File.getDirDefaultExternal(), zipFileName)) {
          Common.Log("+++Zip file Not exist. Copying zip file...");
          File.Copy(File.getDirAssets(), zipFileName, File.getDirDefaultExternal(), zipFileName);
        } else {
          Common.Log("+++Zip file Already exist. Not copying zip file...");
        }
        Common.Log("+++Extracting...");
        ArchiverForB4A ziper = new ArchiverForB4A();
        // The "myarchiver" event prefix ties progress events to _myarchiver_unzipprogression. The
        // archive must yield a file named databaseFileName; otherwise the next call runs this
        // branch again.
        ziper.UnZip((ba.processBA == null ? ba : ba.processBA), File.getDirDefaultExternal(), zipFileName, File.getDirDefaultExternal(), "myarchiver");
        // A failed delete is only logged and does not stop the setup.
        if (File.Delete(File.getDirDefaultExternal(), zipFileName)) {
          Common.Log("Delete Zip File Successfully!");
        } else {
          Common.Log("Fail to delete the zip file!");
        }
        Common.ProgressDialogHide();
      } else {
        Common.Log("+++Database file is already there. No need to copy the zip file or extracting...");
      }
    }
	return "";
}

/**
 * Receives the unzip progress events and ignores them.
 */
public static String  _myarchiver_unzipprogression(BA ___c,int _percant,String _filename)
  throws Exception
  {
    return "";
  }

public static String _process_globals()
  throws Exception
  {
    return "";
  }
}
