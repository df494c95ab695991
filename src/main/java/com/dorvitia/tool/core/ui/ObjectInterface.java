/*
 * Contract for a control that can be placed by coordinates, attached to a View and given a
 * ClickListn for clicks.
 */
package com.dorvitia.tool.core.ui;

import android.view.View;

/**
 * 画布上的控件
 */
public interface ObjectInterface {
	void setPositionX(int x);

	void setPositionY(int y);

	void setPosition(int x, int y);

	void addTo(View view);

	void setOnClickListen(ClickListn listen);
}
