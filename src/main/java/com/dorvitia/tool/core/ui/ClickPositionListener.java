/*
 * Click callback that receives the touch point as integers; a touch at 10,15 arrives as x 10 and y
 * 15.
 */
package com.dorvitia.tool.core.ui;

/**
 * 按钮点击监听，带点击位置
 */
public interface ClickPositionListener {
	void onClick(int x, int y);
}
