/* Stand-in for B4A's JavaObject library, written for this project (not the real library): calls a method of an object by name. */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject {
	private Object target;

	/** The target becomes the activity currently shown by this BA's process. */
	public void InitializeContext(BA ba) {
		target = ba.sharedProcessBA.activityBA.get().activity;
	}

	public Object RunMethod(String methodName, Object[] args) throws Exception {
		Object[] params = args == null ? new Object[0] : args;
		for (Method m : target.getClass().getMethods()) {
			// Only name and count match here; JavaObject also checks types.
			if (m.getName().equals(methodName) && m.getParameterTypes().length == params.length) {
				try {
					return m.invoke(target, params);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
	}
}
