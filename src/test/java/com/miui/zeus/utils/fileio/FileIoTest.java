/*
 * Robolectric tests of FileUtils and IOUtil on a temporary folder. They copy streams to files,
 * rename, check existence and delete recursively, and they also compare streams and convert bytes
 * to hex.
 */
package com.miui.zeus.utils.fileio;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileIoTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	InputStream stream(String text) {
		return new ByteArrayInputStream(text.getBytes());
	}

	@Test
	public void copiesRenamesAndDeletesFiles() throws Exception {
		File dest = folder.newFile("dest");
		// A second copy to the same file, given by path, replaces the contents rather than
		// appending: "old text" followed by "new" leaves exactly the three bytes of "new".
		assertTrue(FileUtils.copyStream(stream("old text"), dest));
		assertTrue(FileUtils.copyStream(stream("new"), dest.getPath()));
		assertArrayEquals("new".getBytes(), IOUtil.readStreamToBytes(new FileInputStream(dest)));
		// When the parent directories are missing, the copy returns false rather than throwing.
		assertFalse(FileUtils.copyStream(stream("x"), new File(folder.getRoot(), "no/dir/file")));

		File renamed = new File(folder.getRoot(), "tree/renamed");
		renamed.getParentFile().mkdirs();
		// An empty source path makes the rename return false, and existsPath treats "" as absent;
		// after a real rename only the target exists.
		assertFalse(FileUtils.renameFile("", renamed.getPath()));
		assertTrue(FileUtils.renameFile(dest.getPath(), renamed.getPath()));
		assertFalse(FileUtils.existsPath(dest.getPath()));
		assertTrue(FileUtils.existsPath(renamed.getPath()));
		assertFalse(FileUtils.existsPath(""));

		// Deleting the parent directory removes it together with the renamed file inside.
		FileUtils.deleteRecursively(renamed.getParentFile());
		assertFalse(renamed.getParentFile().exists());
	}

	@Test
	public void comparesReadsAndHexesStreams() {
		// The result is false for a single differing byte, for a stream one byte longer, and for a
		// null first stream.
		assertTrue(IOUtil.contentEquals(stream("same"), stream("same")));
		assertFalse(IOUtil.contentEquals(stream("same"), stream("sane")));
		assertFalse(IOUtil.contentEquals(stream("same"), stream("same+")));
		assertFalse(IOUtil.contentEquals(null, stream("same")));
		// Bytes become lowercase two-digit hex, -1 as ff and 10 as 0a, and null gives the empty
		// string.
		assertEquals("ff0a", IOUtil.bytesToHex(new byte[] { -1, 10 }));
		assertEquals("", IOUtil.bytesToHex(null));
	}
}
