/*
 * Adds square image views to a RelativeLayout as a grid that wraps into rows. The constructor
 * turns the dp sizes into pixels and counts how many heads fit across the screen width less the
 * paddings. addImageView then anchors each view to the right of the previous child, or below the
 * current row's first view, which it keeps in rowFirstImageView.
 */
package com.sun.zhaobingmm.app;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class LikeHelper
{
	/**
	 * These sizes are in dp until the constructor scales them by screen density.
	 */
	private int headWith = 30;
	private int headSpacing = 5;
	private int leftPadding = 35;
	private int rightPadding = 15;

	public static final String TAG = "LikeHelper";

	private int row;
	private ImageView rowFirstImageView;

	private RelativeLayout relativeLayout;
	private Context context;

	public LikeHelper(RelativeLayout relativeLayout)
	{
		this.relativeLayout = relativeLayout;
		context = relativeLayout.getContext();
		float density = context.getResources().getDisplayMetrics().density;
		headWith = Math.round(headWith * density);
		headSpacing = Math.round(headSpacing * density);
		leftPadding = Math.round(leftPadding * density);
		rightPadding = Math.round(rightPadding * density);
		int leaveWidth = context.getResources().getDisplayMetrics().widthPixels - leftPadding - rightPadding;

		// At density 2 on a 1080 px screen, leaveWidth is 1080 - 70 - 30 = 980, so row is 980 / 70
		// = 14 with remainder 0.
		row = leaveWidth / (headWith + headSpacing);
		int temp = leaveWidth % (headWith + headSpacing);
		// The full slots already include the spacing before a further head, so one more fits if
		// the remainder covers a head width. If row ends up 0, the modulo in addImageView divides by
		// zero.
		if (temp >= headWith)
		{
			row++;
		}
	}

	public ImageView addImageView()
	{
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(headWith, headWith);
		ImageView imageView = new ImageView(context);
		// Ids start at 1 because a RelativeLayout anchor of 0 means no anchor. Ids track the child
		// count, so only views added here should sit in this layout.
		imageView.setId(relativeLayout.getChildCount() + 1);
		if (relativeLayout.getChildCount() == 0)
		{
			rowFirstImageView = imageView;
		} else
		{
			// With row 14, the view added at child count 14 starts the second row, below the first
			// view of the row before.
			if (relativeLayout.getChildCount() % row == 0)
			{
				layoutParams.addRule(RelativeLayout.BELOW, rowFirstImageView.getId());
				layoutParams.setMargins(0, headSpacing, 0, 0);
				rowFirstImageView = imageView;
			} else
			{
				layoutParams.addRule(RelativeLayout.RIGHT_OF, relativeLayout
						.getChildAt(relativeLayout.getChildCount() - 1).getId());
				layoutParams.addRule(RelativeLayout.ALIGN_TOP, rowFirstImageView.getId());
				layoutParams.setMargins(headSpacing, 0, 0, 0);
			}
		}
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setBackgroundColor(Color.parseColor("#858585"));
		relativeLayout.addView(imageView, layoutParams);

		return imageView;
	}

	public void removeAllView()
	{
		relativeLayout.removeAllViews();
	}
}
