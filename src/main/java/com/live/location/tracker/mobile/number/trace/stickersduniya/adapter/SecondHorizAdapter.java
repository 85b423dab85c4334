/*
 * Shows app rows built from SubCategory entries, using the same row layout as HomeInSideAdapter: a
 * Glide icon, a name and an "Open" or "Download" label. Tap handling differs: an installed app is
 * launched directly, while an uninstalled one produces a store URL that goes to the registered
 * ClickItem instead of being opened here. Both actions sit behind the ClickItem check, so
 * RegisterInterface must be called before taps do anything.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.SubCategory;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;

import java.util.ArrayList;

public class SecondHorizAdapter extends RecyclerView.Adapter<SecondHorizAdapter.MyViewHolder> {

    /**
     * Rows by position, held by reference from the constructor.
     */
    private ArrayList<SubCategory> item_List;
    private ClickItem clickItem;
    private Context context;

    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public SecondHorizAdapter(Context context, ArrayList<SubCategory> item_List) {
        this.item_List = item_List;
        this.context = context;
    }

    public interface ClickItem {
        void click(String str_playUrl);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_ad, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int position) {

        // The installed flag gives "Open" when true and "Download" when false, and it chooses the
        // tap action below; this runs before the try block.
        if (item_List.get(position).isCheckInstallOrNot()) {
            viewHolder.txtv_Download.setText("Open");
        } else {
            viewHolder.txtv_Download.setText("Download");
        }
        try {
            // Held final for the listener, which takes the launch package name from it.
            final SubCategory subCategory = item_List.get(position);
            if (subCategory.geticon() != null) {
                // The bitmap loads into a target tied to the icon view and is set by hand, and the
                // view becomes visible once a non-null bitmap arrives.
                Glide.with(context).load(subCategory.geticon()).asBitmap().into(new BitmapImageViewTarget(viewHolder.imgApps_Logo) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        viewHolder.imgApps_Logo.setImageBitmap(resource);
                        if (resource != null) {
                            viewHolder.imgApps_Logo.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                // a recycled row drops the load and the image of the app it showed before
                Glide.clear(viewHolder.imgApps_Logo);
            }

            // With a null name the text is not set here.
            if (item_List.get(position).getStr_name() != null)
                viewHolder.txtv_AppsName.setText(item_List.get(position).getStr_name());
            // The listener sits on the whole row view and captures the bound position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered ClickItem neither branch runs, so a tap on an installed
                    // app is ignored too.
                    if (clickItem != null) {
                        if (item_List.get(position).isCheckInstallOrNot()) {
                            // A null launch intent, for an app that is missing or has no launcher
                            // activity, makes the tap do nothing.
                            Intent i = context.getPackageManager().getLaunchIntentForPackage(subCategory.getStr_appLink());
                            if (i != null)
                                context.startActivity(i);
                        } else {
                            // For a link "com.example.app" the callback receives PLAYSTORE_URL
                            // with "com.example.app" appended and decides how to open it.
                            String playUrl = Constantts.PLAYSTORE_URL + item_List.get(position).getStr_appLink();
                            clickItem.click(playUrl);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list.
        return item_List.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtv_AppsName, txtv_Download;
        private ImageView imgApps_Logo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtv_AppsName = (TextView) itemView.findViewById(R.id.tv_AppsName);
            imgApps_Logo = (ImageView) itemView.findViewById(R.id.iv_AppLogo);
            txtv_Download = (TextView) itemView.findViewById(R.id.tvDownload);
        }
    }
}
