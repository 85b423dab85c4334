/*
 * Reacts to any broadcast delivered to it by reading the IS_ADS_DIALOG flag through
 * ShPrefrencesData. When the flag is true it calls OpenAdJob.timeForAd(); otherwise it only logs.
 * Both branches log the flag value.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.views;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.ShPrefrencesData;
import com.live.location.tracker.mobile.number.trace.stickersduniya.cronjob.OpenAdJob;

public class BootReceivers extends BroadcastReceiver {
	/**
	 * The intent's action is never checked, so every broadcast routed here takes the same path.
	 */
	@SuppressLint("UnsafeProtectedBroadcastReceiver")
	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isAdsDialog = ShPrefrencesData.getBoolenValue(Constantts.IS_ADS_DIALOG);
		if (isAdsDialog){
			Log.e("OnJob,BootReceiver", ""+isAdsDialog);
			OpenAdJob.timeForAd();
		}
		else{
			Log.e("OnJob,BootReceiver", ""+isAdsDialog);
		}
	}
}
