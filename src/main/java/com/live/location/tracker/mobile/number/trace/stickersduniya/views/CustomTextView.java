/*
 * A TextView that sets the font named by Constantts.ralewayRegular, loaded through
 * Utils.SetCustomFontTypeface, in every constructor. It is skipped in edit mode and when the name
 * is empty.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Utils;

public class CustomTextView extends TextView {
	/**
	 * Assigned before the constructor body's check runs, because field initializers follow the
	 * super() call.
	 */
	String typeFace = Constantts.ralewayRegular;

	public CustomTextView(Context context) {
		super(context);
		if (!isInEditMode() && !TextUtils.isEmpty(typeFace))
			setFont();

	}

	@SuppressLint("Recycle")
	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode() && !TextUtils.isEmpty(typeFace))
			setFont();
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode() && !TextUtils.isEmpty(typeFace))
			setFont();

	}

	private void setFont() {
		this.setTypeface(Utils.SetCustomFontTypeface(typeFace, getContext()));
	}
}
