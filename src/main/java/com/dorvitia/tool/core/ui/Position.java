/*
 * Names three placements: left, center and right.
 */
package com.dorvitia.tool.core.ui;

/**
 * 位置枚举
 */
public enum Position {
	LEFT,CENTER,RIGHT
}
