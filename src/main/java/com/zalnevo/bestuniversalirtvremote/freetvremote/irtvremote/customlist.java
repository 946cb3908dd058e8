/*
 * Builds a scrolling list inside one ScrollView: each added panel is wrapped in a row panel placed
 * under the earlier rows, and the value passed with it is stored at that row's index in _values.
 * Initialize must run before Prepare, which reads the search theme, and before any add, because
 * the scroll view, value list and row height are made there. A tap goes to _row_click, which reads
 * the row's tag to find its value and calls the caller's ItemClick sub with both.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A vertical scrolling list of panels. A tap on a row calls (eventName)_ItemClick(index, value) in the module given to
 * Initialize. Colours and spacings come from the search theme.
 */
public class customlist
  extends B4AClass.ImplB4AClass
  implements BA.SubDelegator
{
  /**
   * Static and shared by every instance: the first innerInitialize loads the sub table and later
   * instances reuse it.
   */
  private static HashMap<String, Method> htSubs;
  public Common __c = null;
  public ScrollViewWrapper _sv = null;
  public List _values = null;
  public Object _callback = null;
  public String _eventname = "";
  public int _itemheight = 0;
  /**
   * Theme colours are kept as strings and turned into ints by _parsecolor each time a view uses
   * them.
   */
  public String _background_color = "";
  public String _item_color = "";
  public String _item_pressed_color = "";
  public String _app_title_text_color = "";
  public int _item_left_spacing = 0;
  public int _item_right_spacing = 0;

  public customlist() {}

/**
 * The BA context is made only once per instance. Raising class_globals then runs _class_globals,
 * which replaces the scroll view and value list with new ones and resets the event name and row
 * height.
 */
private void innerInitialize(BA ba)
  throws Exception
  {
    if (this.ba == null) {
      this.ba = new BA(ba, this, htSubs, "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote.customlist");
      if (htSubs == null) {
        this.ba.loadHtSubs(getClass());
        htSubs = this.ba.htSubs;
      }
    }
    this.ba.raiseEvent2(null, true, "class_globals", false, new Object[0]);
  }

public String _class_globals()
  throws Exception
  {
    this._sv = new ScrollViewWrapper();
    this._values = new List();
    this._eventname = "";
    this._itemheight = 0;
    return "";
  }

public String _initialize(BA ba,
Object _module,
String _event)
  throws Exception
  {
    innerInitialize(ba);
    this._callback = _module;
    this._eventname = _event;
    this._sv.Initialize(this.ba,0);
    this._values.Initialize();
    // Default row height for text items is 60 dip in pixels for the current density, for example
    // 120 pixels at density 2.
    this._itemheight = Common.DipToCurrent(60);
    return "";
  }

public String _loadtheme()
  throws Exception
  {
    Map _theme = theme_manager._getsearchtheme(this.ba,0);
    this._background_color = BA.ObjectToString(_theme.Get("background_color"));
    this._item_color = BA.ObjectToString(_theme.Get("item_color"));
    this._item_pressed_color = BA.ObjectToString(_theme.Get("item_pressed_color"));
    this._app_title_text_color = BA.ObjectToString(_theme.Get("app_title_text_color"));
    this._item_left_spacing = (int) (BA.ObjectToNumber(_theme.Get("item_left_spacing")));
    this._item_right_spacing = (int) (BA.ObjectToNumber(_theme.Get("item_right_spacing")));
    // Only the scroll view's own background is coloured here; rows take the item colours when they
    // are added, so rows that already exist are not recoloured.
    this._sv.setColor((int) (_parsecolor(this._background_color)));
    return "";
  }

public String _prepare()
  throws Exception
  {
    return _loadtheme();
  }

public String _getbackgroundcolor()
  throws Exception
  {
    return this._background_color;
  }

public double _parsecolor(String _color)
  throws Exception
  {
    return kuler.parseHexColor(this.ba,_color);
  }

public ScrollViewWrapper _asview()
  throws Exception
  {
    return this._sv;
  }

public String _add(PanelWrapper _pnl,
int _height,
Object _value)
  throws Exception
  {
    return _additem(_pnl,_height,_value);
  }

public String _additem(PanelWrapper _pnl,
int _height,
Object _value)
  throws Exception
  {
    PanelWrapper _inner = this._sv.getPanel();
    PanelWrapper _row = new PanelWrapper();
    _row.Initialize(this.ba,"row");
    // The tag is the row's index, the count of values before it, so the first row gets 0 and
    // _row_click can fetch its value with Get(index).
    _row.setTag(this._values.getSize());
    // Gives the row a normal and a pressed background from the theme colours, so _loadtheme must
    // have run to fill those strings.
    kuler.setButtonBackground(this.ba,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _row.getObject()),(int) (_parsecolor(this._item_color)),(int) (_parsecolor(this._item_pressed_color)),0,this._background_color,1);
    // New rows go at the current bottom of the inner panel: after two 120-pixel rows the third
    // starts at y 240, and the panel then grows to 360.
    _inner.AddView(_row.getObject(),0,_inner.getHeight(),this._sv.getWidth(),_height);
    // The caller's panel fills the row, so the scroll view's width at the time of adding sets the
    // row width.
    _row.AddView(_pnl.getObject(),0,0,this._sv.getWidth(),_height);
    _inner.setHeight(_inner.getHeight()+_height);
    this._values.Add(_value);
    return "";
  }

public String _addtextitem(String _text,
Object _value)
  throws Exception
  {
    PanelWrapper _pnl = new PanelWrapper();
    LabelWrapper _lbl = new LabelWrapper();
    _pnl.Initialize(this.ba,"");
    _lbl.Initialize(this.ba,"");
    _lbl.setText(_text);
    _lbl.setTextSize(18);
    _lbl.setTextColor((int) (_parsecolor(this._app_title_text_color)));
    _lbl.setGravity(Gravity.CENTER_VERTICAL);
    // The label is moved in by the left spacing and narrowed by both spacings, each taken as dip:
    // with 10 and 10 on a 400-pixel list at density 1 it sits at x 10 and is 380 wide.
    _pnl.AddView(_lbl.getObject(),Common.DipToCurrent(this._item_left_spacing),0,this._sv.getWidth()-Common.DipToCurrent(this._item_left_spacing+this._item_right_spacing),this._itemheight);
    return _additem(_pnl,this._itemheight,_value);
  }

public String _clear()
  throws Exception
  {
    // Setting the height back to 0 makes the next row start at the top, and clearing _values keeps
    // new tags and values both counted from 0.
    this._sv.getPanel().RemoveAllViews();
    this._sv.getPanel().setHeight(0);
    this._values.Clear();
    return "";
  }

public String _row_click()
  throws Exception
  {
    PanelWrapper _row = new PanelWrapper();
    // The sender is the row panel that was tapped.
    _row.setObject((anywheresoftware.b4a.BALayout)(Common.Sender(this.ba)));
    int _index = (int) (BA.ObjectToNumber(_row.getTag()));
    // Calls eventname_ItemClick on the module given to Initialize with the index and its stored
    // value; with event "list", a tap on the third row calls list_ItemClick(2, value).
    Common.CallSubNew3(this.ba,this._callback,this._eventname+"_ItemClick",_index,this._values.Get(_index));
    return "";
  }

@Override
public Object callSub(String sub,
Object sender,
Object[] args)
  throws Exception
  {
    // Stores the sender so Common.Sender can return it, then reports that this class handles no
    // sub itself.
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
  }
}
