// Stand-in for the B4A runtime (stubs/): files in the internal folder, and the assets (read only).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
	private static final String assets = "AssetsDir";

	public static String getDirAssets() {
		return assets;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static InputStream open(String dir, String fileName) throws IOException {
		return dir.equals(assets) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName));
	}

	public static boolean Exists(String dir, String fileName) {
		try {
			open(dir, fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static void Copy(String dir1, String fileName1, String dir2, String fileName2) throws IOException {
		try (InputStream in = open(dir1, fileName1);
				OutputStream out = new FileOutputStream(new java.io.File(dir2, fileName2))) {
			in.transferTo(out);
		}
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		try (InputStream in = open(dir, fileName)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	// A map file holds one key=value a line, as java.util.Properties writes it.
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Map map = new Map();
		map.Initialize();
		Properties p = new Properties();
		try (InputStream in = open(dir, fileName)) {
			p.load(in);
		}
		map.getObject().putAll(p);
		return map;
	}
}
