/* Stand-in for B4A's HttpUtils2 service module, written for this project (not the real library): the files only declare it. */
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
