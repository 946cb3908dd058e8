/* Stand-in for agraham's ByteConverter library, written for this project (not the real library): the files only create it. */
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
}
