/*
 * Stand-in for the B4A runtime's RandomAccessFile, written for this project (not the real library).
 * Encrypted objects are hidden resources: ReadEncryptedObject decodes nothing and throws; the callers catch it.
 */
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;

public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	public Object ReadEncryptedObject(String password, long position) throws IOException {
		throw new IOException("Encrypted objects are not decoded here.");
	}

	public void Close() throws IOException {
		file.close();
	}
}
