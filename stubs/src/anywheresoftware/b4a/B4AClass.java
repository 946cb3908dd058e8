/* Stand-in for the B4A runtime's B4AClass, written for this project (not the real library): the base of class modules. */
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
