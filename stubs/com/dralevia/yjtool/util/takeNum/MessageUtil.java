package com.dralevia.yjtool.util.takeNum;

/**
 * Stand-in for the remote configuration, which cannot be had here. Its values come from the system
 * properties sdkKind, adDefenceOf and um_Number.
 */
public class MessageUtil {
	private static MessageUtil instance = new MessageUtil();

	public static MessageUtil getInstance() {
		return instance;
	}

	public String getSdkKind() {
		return System.getProperty("sdkKind", "3");
	}

	public String getAdDefenceOf() {
		return System.getProperty("adDefenceOf", "0");
	}

	public String getUm_Number() {
		return System.getProperty("um_Number", "2");
	}
}
