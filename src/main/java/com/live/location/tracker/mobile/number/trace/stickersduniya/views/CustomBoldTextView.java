/*
 * A TextView that applies the font named by Constantts.ralewayBold, loaded through
 * Utils.SetCustomFontTypeface, in each of its three constructors. The font is skipped in the
 * layout editor's preview mode and when the name is empty.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Utils;

public class CustomBoldTextView extends TextView {
	/**
	 * Field initializers run after super() returns and before the rest of each constructor body,
	 * so the isEmpty check already sees this value.
	 */
	String typeFace = Constantts.ralewayBold;

	public CustomBoldTextView(Context context) {
		super(context);
		if (!isInEditMode() && !TextUtils.isEmpty(typeFace))
			setFont();
	}

	@SuppressLint("Recycle")
	public CustomBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode() && !TextUtils.isEmpty(typeFace))
			setFont();
	}

	public CustomBoldTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode() && !TextUtils.isEmpty(typeFace))
			setFont();
	}

	private void setFont() {
		this.setTypeface(Utils.SetCustomFontTypeface(typeFace, getContext()));
	}

}
