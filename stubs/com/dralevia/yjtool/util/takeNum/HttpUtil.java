package com.dralevia.yjtool.util.takeNum;

/**
 * Stand-in for the IP-to-province lookup server, which cannot be had here. The province comes from
 * the system property shenFen.
 */
public class HttpUtil {
	private static HttpUtil instance = new HttpUtil();

	public static HttpUtil getInstance() {
		return instance;
	}

	public String getShenFen() {
		return System.getProperty("shenFen", "");
	}
}
