/*
 * Gives every RecyclerView row the same fixed spacing by setting its item offsets.
 */
package com.obnolia.ja75gs.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts height below each row and width on its left and right.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
	private final int height;
	private final int width;

	public SpacesItemDecoration(int height, int width) {
		this.height = height;
		this.width = width;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Applied to every row, the last included; left and right both get width, so two
		// side-by-side columns end up 2 × width apart, for example 20 px with width 10.
		outRect.set(width, 0, width, height);
	}
}
