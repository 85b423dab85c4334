/*
 * An EditText set in the Constantts.ralewayRegular font through Utils.SetCustomFont, a different
 * helper from the one the text views use. A view registered with setScrollView is scrolled back to
 * its origin and loses focus when Back reaches this field before the keyboard handles it.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Utils;

public class CustomEditTextView extends EditText {
	String typeFace = Constantts.ralewayRegular;
	/**
	 * Stays null until setScrollView is called, and the Back handling does nothing while it is
	 * null.
	 */
	private View scrollView = null;

	public CustomEditTextView(Context context) {
		super(context);
		if (!isInEditMode() && !TextUtils.isEmpty(typeFace))
			setFont();
	}

	@SuppressLint("Recycle")
	public CustomEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode() && !TextUtils.isEmpty(typeFace))
			setFont();
	}

	public CustomEditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode() && !TextUtils.isEmpty(typeFace))
			setFont();
	}

	private void setFont() {
		this.setTypeface(Utils.SetCustomFont(typeFace, getContext()));
	}

	public void setScrollView(View scrollview) {
		scrollView = scrollview;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (scrollView != null && event != null) {
			// onKeyPreIme is called for both key-down and key-up, so the scroll and clear can run
			// twice per press.
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				scrollView.scrollTo(0, 0);
				scrollView.clearFocus();
			}
		}
		// The event is still passed on, so the default Back handling runs after the scroll reset.
		return super.onKeyPreIme(keyCode, event);
	}

}
