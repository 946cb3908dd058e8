/*
 * Makes an existing view draggable by laying a transparent panel with the view's bounds over it on
 * the activity and listening to that panel's touches. _initialize must run first: it sets up the
 * runtime and fields, adds the panel and installs the touch listener. Each touch then goes through
 * _dragpanel_touch, which moves the view by the finger's offset from where it went down, keeps the
 * panel aligned with the view, and calls the optional subs in main that the caller named. When the
 * finger lifts, the panel is re-centred on the rectangle held in main's prevLeft, prevTop,
 * prevWidth and prevHeight.
 */
package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class draggableview
  extends B4AClass.ImplB4AClass
  implements BA.SubDelegator
{
  /**
   * Shared by all instances: the first innerInitialize loads the sub table, and later instances
   * reuse it.
   */
  private static HashMap<String, Method> htSubs;
  public Common __c = null;
  public ConcreteViewWrapper dragView = null;
  public PanelWrapper dragPanel = null;
  /**
   * Touch point relative to dragPanel, stored on ACTION_DOWN; each later move is measured from it.
   */
  public int touchStartX = 0;
  public int touchStartY = 0;
  /**
   * Until _initialize sets them to Android's MotionEvent codes (down 0, up 1, move 2), all three
   * are 0, so every action would fall into the down branch.
   */
  public int _action_down = 0;
  public int _action_move = 0;
  public int _action_up = 0;
  /**
   * Names of subs in main to call for each phase, with this object passed as the argument; an
   * empty string skips the call.
   */
  public String downEventSub = "";
  public String moveEventSub = "";
  public String upEventSub = "";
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
  public moretools moreToolsModule = null;
  public theme_manager _theme_manager = null;

  public draggableview() {}

private void innerInitialize(BA ba)
  throws Exception
  {
    // The BA is built only once per instance, so calling _initialize again keeps the existing
    // runtime.
    if (this.ba == null) {
      this.ba = new BA(ba, this, htSubs, "com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote.draggableview");
      if (htSubs == null) {
        this.ba.loadHtSubs(getClass());
        htSubs = this.ba.htSubs;
      }
      
    }
    // Running class_globals resets every field and creates dragPanel, which _initialize needs
    // before it calls dragPanel.Initialize.
    if (BA.isShellModeRuntimeCheck(this.ba)) {
      getClass().getMethod("_class_globals", new Class[] { draggableview.class }).invoke(this, new Object[] { null });
    } else
      this.ba.raiseEvent2(null, true, "class_globals", false, new Object[0]);
  }

public String _class_globals()
  throws Exception
  {
    this.dragView = new ConcreteViewWrapper();
    this.dragPanel = new PanelWrapper();
    this.touchStartX = 0;
    this.touchStartY = 0;
    this._action_down = 0;
    this._action_move = 0;
    this._action_up = 0;
    this.downEventSub = "";
    this.moveEventSub = "";
    this.upEventSub = "";
    return "";
  }

public boolean _dragpanel_touch(Object _v,
int _action,
float _x,
float _y,
Object _motion)
  throws Exception
  {
    if (_action == this._action_down) {
      this.touchStartX = (int) (_x);
      this.touchStartY = (int) (_y);
      if (!this.downEventSub.equals(""))
        {
        Common.CallSubNew2(this.ba,(Object) main.getObject(),this.downEventSub,this);}
    }
    else if (_action == this._action_move) {
      // x and y are relative to the panel, which follows the view, so the offset is the move since
      // the last event. Example: down at x=10, next move reports x=25, so the view shifts right by
      // 15 and the panel follows; the finger is back at x=10 relative to the panel.
      this.dragView.setLeft((int) (this.dragView.getLeft() + _x - this.touchStartX));
      this.dragView.setTop((int) (this.dragView.getTop() + _y - this.touchStartY));
      this.dragPanel.setLeft(this.dragView.getLeft());
      this.dragPanel.setTop(this.dragView.getTop());
      if (!this.moveEventSub.equals(""))
        {
        Common.CallSubNew2(this.ba,(Object) main.getObject(),this.moveEventSub,this);}
    }
    else if (_action == this._action_up) {
      this.dragView.setLeft((int) (this.dragView.getLeft() + _x - this.touchStartX));
      this.dragView.setTop((int) (this.dragView.getTop() + _y - this.touchStartY));
      this.dragPanel.setLeft(this.dragView.getLeft());
      this.dragPanel.setTop(this.dragView.getTop());
      if (!this.upEventSub.equals(""))
        {
        Common.CallSubNew2(this.ba,(Object) main.getObject(),this.upEventSub,this);
        }
        // Centres the panel on main's stored rectangle; the dragged view stays where it was
        // dropped. Example: prevLeft=100, prevWidth=200, panel width 80 gives 100+100-40=160.
        this.dragPanel.setLeft(
        (int)(main.prevLeft + main.prevWidth / 2.0
            - this.dragPanel.getWidth() / 2.0));
          this.dragPanel.setTop(
        (int)(main.prevTop + main.prevHeight / 2.0
            - this.dragPanel.getHeight() / 2.0));
        
        
    }
    // Returning true consumes the event, so Android keeps sending this panel the move and up
    // events of the same gesture.
    return true;
  }

public String _initialize(BA ba,
ActivityWrapper _form,
ConcreteViewWrapper _dragview,
String _downevent,
String _moveevent,
String _upevent)
  throws Exception
  {
    innerInitialize(ba);
    this.dragView = _dragview;
    this.dragPanel.Initialize(this.ba,"");
    this.dragPanel.setColor(Colors.Transparent);
    this.dragPanel.setTag("");
    // The panel takes the view's current left, top, width and height, so touches on the view's
    // area reach it.
    _form.AddView(this.dragPanel.getObject(),_dragview.getLeft(),_dragview.getTop(),_dragview.getWidth(),_dragview.getHeight());
    this._action_down = 0;
    this._action_move = 2;
    this._action_up = 1;
    this.downEventSub = _downevent;
    this.moveEventSub = _moveevent;
    this.upEventSub = _upevent;
    Reflection r = new Reflection();
    r.Target = this.dragPanel.getObject();
    // Touches on the panel are routed to the dragPanel_Touch sub, which is _dragpanel_touch above.
    r.SetOnTouchListener(this.ba,"dragPanel_Touch");
    return "";
  }

public String doNothing()
  throws Exception
  {
    return "";
  }

@Override
public Object callSub(String sub,
Object sender,
Object[] args)
  throws Exception
  {
    // The sender is recorded, but no sub is dispatched here; the SubNotFound marker goes back to
    // the caller.
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
  }
}
