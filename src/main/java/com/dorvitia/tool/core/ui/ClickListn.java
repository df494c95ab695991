/*
 * Callback with no arguments, registered through setOnClickListen and run when the control is
 * clicked.
 */
package com.dorvitia.tool.core.ui;

/**
 * 按钮点击监听
 */
public interface ClickListn {
	void onclick();
}
