package com.zsfz.mnqcq;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's native side: the Cocos2d-x C++ game is not in this project. Each call
 * is kept and printed, so that a run shows what the game would do.
 */
public class TestJni {
	public static List<String> calls = new ArrayList<String>();

	static void asked(String what) {
		calls.add(what);
		System.out.println("TestJni: " + what);
	}

	public static void pause() {
		asked("pause");
	}

	public static void popScene() {
		asked("popScene");
	}

	public static void PropsIssue(int id) {
		asked("PropsIssue " + id);
	}
}
