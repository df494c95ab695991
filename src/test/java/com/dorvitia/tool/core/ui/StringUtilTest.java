/*
 * JUnit tests of StringUtil's text and file helpers. The text cases cover comma-separated
 * integers, text between markers, first-match replacement, editing values in attribute-style text,
 * and lookups in JSON and in keyed string elements. The file cases cover encoding detection,
 * reading, copying and the main entry point. write() puts exact bytes into a temporary folder, so
 * each file's leading bytes are known.
 */
package com.dorvitia.tool.core.ui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StringUtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String write(String name, byte[] bytes) throws Exception {
		File file = folder.newFile(name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
		return file.getPath();
	}

	@Test
	public void parsesAndEditsText() {
		// The last item is not returned: three items give {1,2}, and a single item with no comma
		// gives an empty array.
		assertArrayEquals(new int[] { 1, 2 }, StringUtil.getInt("1,  2,3"));
		assertEquals(0, StringUtil.getInt("7").length);
		assertEquals("Button", StringUtil.getStr("\"classname\": \"Button\",", "classname", ": \"", "\","));
		// Only the first match changes: "a-a-b-a" becomes "x-a-b-a".
		assertEquals("x-a-b-a", StringUtil.replace("a-a-b-a", "a", "x"));
		// The number between the delimiters after the key goes up by one, 5 to 6;
		// packageAddHouzhui adds "." and the suffix, turning com.a into com.a.b.
		assertEquals("versionCode=\"6\"", StringUtil.upVersioncode("versionCode=\"5\"", "versionCode", "\"", "\""));
		assertEquals("package=\"com.a.b\"", StringUtil.packageAddHouzhui("package=\"com.a\"", "package", "\"", "\"", "b"));
		// The quoted key is passed, and the value comes back as text, "2".
		assertEquals("2", StringUtil.getJsonStr("{\"a\":1,\"b\":2}", "\"b\""));
		// Each element's key attribute maps to its text content, both as strings.
		HashMap map = StringUtil.getStringValueMap_Key_String("<string key=\"debug\">false</string><string key=\"v\">2</string>");
		assertEquals(2, map.size());
		assertEquals("false", map.get("debug"));
		assertEquals("2", map.get("v"));
	}

	@Test
	public void detectsEncodingsAndReadsAndCopiesFiles() throws Exception {
		// The detector returns different spellings: EF BB BF gives "UTF8", FF FE gives "Unicode",
		// bytes that are all ASCII give "asci", and UTF-8 without a byte-order mark gives "UTF-8".
		String bom = write("bom.txt", new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'a' });
		assertEquals("UTF8", StringUtil.getFileEncode(bom));
		assertEquals("Unicode", StringUtil.getFileEncode(write("le.txt", new byte[] { (byte) 0xFF, (byte) 0xFE, 'a', 0 })));
		assertEquals("asci", StringUtil.getFileEncode(write("ascii.txt", "plain".getBytes("US-ASCII"))));
		String utf8 = write("utf8.txt", "礼包 ok".getBytes("UTF-8"));
		assertEquals("UTF-8", StringUtil.getFileEncode(utf8));
		assertEquals("礼包 ok", StringUtil.readFile(utf8));
		// Both the UTF-8 file and a GBK-encoded one read back as the same characters; a path that
		// does not exist gives null instead of an exception.
		assertEquals("礼包", StringUtil.readFile(write("gbk.txt", "礼包".getBytes("GBK"))));
		assertNull(StringUtil.readFile(new File(folder.getRoot(), "missing").getPath()));

		String copy = new File(folder.getRoot(), "copy.txt").getPath();
		// The copy is checked by reading it back with readFile, so it must keep the UTF-8 bytes
		// unchanged.
		StringUtil.copyFile(utf8, copy);
		assertEquals("礼包 ok", StringUtil.readFile(copy));
	}

	@Test
	public void mainReplacesTheStoreId() {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			// main writes to System.out, so the stream is swapped and restored in finally to keep
			// later output intact; only the presence of the store-id element with the value
			// 333333333 is checked.
			StringUtil.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		assertTrue(printed.toString().contains("<string name=\"VIVO_STOREID\">333333333</string>"));
	}
}
