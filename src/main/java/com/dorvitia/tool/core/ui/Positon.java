/*
 * Mutable pair of float coordinates with public fields and no checks on their values.
 */
package com.dorvitia.tool.core.ui;

/**
 * 控件坐标
 */
public class Positon {
	public float x;
	public float y;

	public Positon(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
