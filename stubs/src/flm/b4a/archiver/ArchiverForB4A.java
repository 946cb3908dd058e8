/* Stand-in for the Archiver library, written for this project (not the real library): unzips with java.util.zip, done when it returns. */
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ArchiverForB4A {
	/**
	 * eventName is ignored: no UnZipDone event is raised, unlike Archiver.
	 */
	public void UnZip(BA ba, String zipDir, String zipFile, String destDir, String eventName) throws IOException {
		ZipInputStream in = new ZipInputStream(new FileInputStream(new java.io.File(zipDir, zipFile)));
		try {
			byte[] buffer = new byte[8192];
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				java.io.File out = new java.io.File(destDir, e.getName());
				if (e.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				OutputStream os = new FileOutputStream(out);
				try {
					for (int n; (n = in.read(buffer)) > 0;)
						os.write(buffer, 0, n);
				} finally {
					os.close();
				}
			}
		} finally {
			in.close();
		}
	}
}
