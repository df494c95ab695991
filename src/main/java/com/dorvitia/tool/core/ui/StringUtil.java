/*
 * Static helpers for editing and reading text files such as config or manifest text, plus a
 * byte-level file copy. Most string methods follow one pattern: find the first occurrence of a
 * key, then a start delimiter after it, then an end delimiter after that, and either return the
 * text between or rebuild the string with that text changed. None of them check that the markers
 * exist, so a missing marker makes indexOf return -1 and substring throw. readFile depends on
 * getFileEncode, turning its default "asci" answer into GBK before decoding.
 */
package com.dorvitia.tool.core.ui;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

public class StringUtil {
	/** 复制文件 */
	public static void copyFile(String src, String des) {
		try {
			int byteread = 0;

			// I/O errors are printed rather than thrown, so callers cannot tell whether the copy
			// finished; data moves in 5 KiB chunks until read returns -1.
			FileInputStream inStream = new FileInputStream(src);
			FileOutputStream fs = new FileOutputStream(des);
			BufferedInputStream bis = new BufferedInputStream(inStream);
			BufferedOutputStream bos = new BufferedOutputStream(fs);
			int BUFSZ = 1024 * 5;
			byte[] buffer = new byte[BUFSZ];
			while ((byteread = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, byteread);
			}

			bos.flush();
			bis.close();
			bos.close();
			fs.close();
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getFileEncode(String path) {
		// "asci" is returned when there is no byte-order mark and the scan below finds no
		// three-byte UTF-8 sequence; readFile maps this value to GBK.
		String charset = "asci";
		byte[] first3Bytes = new byte[3];
		BufferedInputStream bis = null;
		try {
			boolean checked = false;
			bis = new BufferedInputStream(new FileInputStream(path));
			// The mark lets reset below rewind to byte 0, so the scan sees the same first three
			// bytes that the byte-order-mark check consumed.
			bis.mark(0);
			int read = bis.read(first3Bytes, 0, 3);
			if (read == -1)
				return charset;
			if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
				charset = "Unicode";// UTF-16LE
				checked = true;
			} else if (first3Bytes[0] == (byte) 0xFE
					&& first3Bytes[1] == (byte) 0xFF) {
				charset = "Unicode";// UTF-16BE
				checked = true;
			} else if (first3Bytes[0] == (byte) 0xEF
					&& first3Bytes[1] == (byte) 0xBB
					&& first3Bytes[2] == (byte) 0xBF) {
				charset = "UTF8";
				checked = true;
			}
			bis.reset();
			if (!checked) {
				int loc = 0;
				// Bytes below 0x80 are skipped, and a valid two-byte pair is passed over without
				// deciding anything. Only a lead byte from 0xE0 to 0xEF followed by two bytes from
				// 0x80 to 0xBF sets "UTF-8"; for example, E4 B8 AD does so. C4 E3 breaks at E3 and
				// leaves "asci".
				while ((read = bis.read()) != -1) {
					loc++;
					if (read >= 0xF0)
						break;
					if (0x80 <= read && read <= 0xBF) // 单独出现BF以下的，也算是GBK
						break;
					if (0xC0 <= read && read <= 0xDF) {
						read = bis.read();
						if (0x80 <= read && read <= 0xBF) {// 双字节 (0xC0 - 0xDF)
															// (0x80 - 0xBF),也可能在GB编码内
							continue;
						} else
							break;
					} else if (0xE0 <= read && read <= 0xEF) {// 也有可能出错，但是几率较小
						read = bis.read();
						if (0x80 <= read && read <= 0xBF) {
							read = bis.read();
							if (0x80 <= read && read <= 0xBF) {
								charset = "UTF-8";
								break;
							} else
								break;
						} else
							break;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
				}
			}
		}
		return charset;
	}

	public static int[] getInt(String str) {
		String str2 = str;
		Vector v = new Vector();
		// Each value must end with a comma. For example, "1, 2," gives [1, 2], with the single
		// leading space before 2 dropped before parsing.
		int index = str2.indexOf(",");
		while (index != -1) {
			String str1 = str2.substring(0, index);
			for (int i = 0; i < str1.length(); i++) {
				if (str1.substring(0, 1).equals(" ")) {
					str1 = str1.substring(1);
				}
			}
			v.add(Integer.valueOf(str1));
			str2 = str2.substring(str2.indexOf(",") + 1);
			index = str2.indexOf(",");
		}
		int[] r = new int[v.size()];
		for (int i = 0; i < r.length; i++) {
			r[i] = ((Integer) v.get(i)).intValue();
		}
		return r;
	}

	/**
	 * 得到key中的字条串
	 * 
	 * @param str
	 *            信息
	 * @param key
	 *            关键字
	 * @return
	 */
	public static String getJsonStr(String str, String key) {
		// The key must occur in str; otherwise indexOf gives -1 and substring throws. The value
		// runs from the first ':' after the key up to the next ',', or to the '}' after the last
		// field.
		int bi = str.indexOf(key);
		String str3 = str.substring(bi, str.length());
		int bi_key = str3.indexOf(":");
		String str6 = str3.substring(bi_key + ":".length(), str3.length());
		// For {"a":1,"b":"x"} with key b, the text after the colon is "x"}. It has no comma, so it
		// ends at the brace, and the result keeps its quotes: "x".
		int end = str6.indexOf(",");
		if (end == -1)
			end = str6.indexOf("}");
		return str6.substring(0, end);
	}

	/**
	 * 得到key中的字条串
	 * 
	 * @param str
	 *            信息
	 * @param key
	 *            关键字
	 * @return
	 */
	public static String getStr(String str, String key) {
		int bi = str.indexOf(key);
		String str3 = str.substring(bi, str.length());
		// Returns the text between the first '{' after the key and the next '}'. For example, cfg
		// {a=1} with key cfg gives a=1, and nested braces end at the first '}'.
		int bi_key = str3.indexOf("{");
		String str6 = str3.substring(bi_key + "{".length(), str3.length());
		return str6.substring(0, str6.indexOf("}"));
	}

	/**
	 * 得到key中的字条串
	 * 
	 * @param str
	 *            信息
	 * @param key
	 *            关键字
	 * @return
	 */
	public static String getStr(String str, String key, String key_end_anfang,
			String key_end_endding) {
		int bi = str.indexOf(key);
		String str3 = str.substring(bi, str.length());
		// Both delimiters are searched only after the key, so for key="debug" with key, a quote
		// and a quote, the result is debug.
		int bi_key = str3.indexOf(key_end_anfang);
		String str6 = str3.substring(bi_key + key_end_anfang.length(),
				str3.length());
		return str6.substring(0,
				str6.indexOf(key_end_endding));
	}

	public static String[] getStr(String str) {
		String str2 = str;
		Vector v = new Vector();
		int index = str2.indexOf(",");
		while (index != -1) {
			String str1 = str2.substring(0, index);
			// The loop bound shrinks as spaces are removed, so only a limited number of leading
			// spaces are stripped.
			for (int i = 0; i < str1.length(); i++) {
				if (str1.substring(0, 1).equals(" ")) {
					str1 = str1.substring(1);
				}
			}
			v.add(str1);
			str2 = str2.substring(str2.indexOf(",") + 1);
			index = str2.indexOf(",");
		}
		String[] r = new String[v.size()];
		for (int i = 0; i < r.length; i++) {
			r[i] = ((String) v.get(i));
		}
		return r;
	}

	public static HashMap getStringValueMap_Key_String(String content) {// 解析
																		// <string
																		// key=\"debug\">false</string>
																		// 这种格式
		HashMap map = new HashMap();
		// Each pass takes the key from between the quotes after the first "key" and the value from
		// between '>' and "</" after the first "string". It then drops everything up to the first
		// </string>, so <string key="debug">false</string> maps debug to false. The loop stops
		// once no "key" text remains.
		while (content.indexOf("key") != -1) {
			map.put(StringUtil.getStr(content, "key", "\"", "\""),
					StringUtil.getStr(content, "string", ">", "</"));
			content = content.substring(content.indexOf("</string>") + "</string>"
					.length());
		}
		return map;
	}

	public static void main(String[] args) {
		String ss = "<string name=\"VIVO_STOREID\">20160816213642262581</string>";

		// Replaces the text between '>' and </string> that follows the name, so the output is the
		// same tag with value 333333333.
		ss = replace(ss, "VIVO_STOREID", ">", "</string>", "333333333");
		System.out.println(ss);
	}

	/**
	 * 包名添加后缀
	 * 
	 * @param str
	 *            信息
	 */
	public static String packageAddHouzhui(String str, String jiajia,
			String appname_anfang, String appname_endding, String suffix) {
		// Appends "." + suffix to the value found after jiajia, e.g. package="com.a" with suffix "b"
		// becomes package="com.a.b".
		int bi = str.indexOf(jiajia);
		String str2 = str.substring(0, bi);
		String str3 = str.substring(bi, str.length());
		int bi_key = str3.indexOf(appname_anfang);
		String str5 = str3.substring(0, bi_key + appname_anfang.length());
		String str6 = str3.substring(bi_key + appname_anfang.length(),
				str3.length());
		// The suffix goes just before the first end delimiter after the start delimiter, and the
		// text before jiajia is kept unchanged.
		int bi_1 = str6.indexOf(appname_endding);
		String str7 = str6.substring(0, bi_1);
		str7 = str7 + "." + suffix;
		String str8 = str6.substring(bi_1, str6.length());
		str = str2 + str5 + str7 + str8;
		return str;
	}

	/**
	 * 读取文件内容
	 * 
	 * @param filepath
	 *            文件路径
	 * @return
	 */
	public static String readFile(String filepath) {
		// The result stays null when the file is missing or reading fails.
		String content = null;
		File file = new File(filepath);
		if (!file.exists()) {
			content = null;
		} else {
			InputStreamReader in = null;
			String type = getFileEncode(filepath);
			// No byte-order mark and no UTF-8 evidence means GBK is used as the decoding charset.
			if ("asci".equals(type)) {
				type = "GBK";
			}
			try {
				in = new InputStreamReader(new FileInputStream(file), type);
				char[] bufByte = new char[1024];
				int num = 0;
				StringBuffer b = new StringBuffer();
				while ((num = in.read(bufByte, 0, bufByte.length)) != -1) {
					b.append(bufByte, 0, num);
				}
				content = new String(b);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (null != in)
						in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				in = null;
			}
		}
		return content;
	}

	public static String replace(String str, String key_start,
			String newString) {
		// Only the first occurrence of key_start is replaced; for example, replace("a=1;b=2",
		// "b=2", "b=3") gives "a=1;b=3".
		int bi = str.indexOf(key_start);
		String str2 = str.substring(0, bi);
		String str3 = str.substring(bi + key_start.length(), str.length());
		return str2 + newString + str3;
	}

	public static String replace(String str, String key_start,
			String key_anfang, String key_endding) {
		int bi = str.indexOf(key_start);
		String str2 = str.substring(0, bi);
		String str3 = str.substring(bi, str.length());
		// Only text from the first key_start onward is changed: each literal bfStr there becomes
		// rpconent, and the text before is returned as is.
		str3 = str3.replace("bfStr", "rpconent");
		return str2 + str3;
	}

	public static String replace(String str, String key_end_all,
			String key_end_anfang, String key_end_endding, String newString) {
		int bi = str.indexOf(key_end_all);
		String str2 = str.substring(0, bi);
		String str3 = str.substring(bi, str.length());

		int bi_key = str3.indexOf(key_end_anfang);
		// str5 ends with the start delimiter and str8 begins with the end delimiter, so both
		// delimiters stay and only the text between them is swapped for newString.
		String str5 = str3.substring(0, bi_key + key_end_anfang.length());
		String str6 = str3.substring(bi_key + key_end_anfang.length(),
				str3.length());
		int bi_1 = str6.indexOf(key_end_endding);
		String str8 = str6.substring(bi_1, str6.length());

		return str2 + str5 + newString + str8;
	}

	/**
	 * versioncode+1
	 * 
	 * @param str
	 *            信息
	 */
	public static String upVersioncode(String str, String key, String yinhaos,
			String yinhaod) {
		int bi = str.indexOf(key);
		String str2 = str.substring(0, bi);
		String str3 = str.substring(bi, str.length());
		int bi_key = str3.indexOf(yinhaos);
		String str5 = str3.substring(0, bi_key + yinhaos.length());
		String str6 = str3.substring(bi_key + yinhaos.length(), str3.length());
		int bi_1 = str6.indexOf(yinhaod);
		String str7 = str6.substring(0, bi_1);
		// For versionCode="12" with key versionCode and a quote as both delimiters, 12 becomes 13;
		// text that is not an integer makes Integer.valueOf throw NumberFormatException.
		str7 = (Integer.valueOf(str7).intValue() + 1) + "";
		String str8 = str6.substring(bi_1, str6.length());
		str = str2 + str5 + str7 + str8;
		return str;
	}

	public static String upVersioncode(String str, String key, String yinhaos,
			String yinhaod, int a) {
		int bi = str.indexOf(key);
		String str2 = str.substring(0, bi);
		String str3 = str.substring(bi, str.length());
		int bi_key = str3.indexOf(yinhaos);
		String str5 = str3.substring(0, bi_key + yinhaos.length());
		String str6 = str3.substring(bi_key + yinhaos.length(), str3.length());
		int bi_1 = str6.indexOf(yinhaod);
		String str7 = str6.substring(0, bi_1);
		// Same splice as the method above, but it adds a instead of 1, so a negative a lowers the
		// number. It also prints the tail and the result to standard output.
		str7 = (Integer.valueOf(str7).intValue() + a) + "";
		String str8 = str6.substring(bi_1, str6.length());
		System.out.println(str8);
		str = str2 + str5 + str7 + str8;
		System.out.println("---" + str);
		return str;
	}
}
