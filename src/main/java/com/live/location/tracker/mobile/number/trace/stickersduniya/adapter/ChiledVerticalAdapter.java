/*
 * Lists apps from SubCategory items, each row showing the name, the icon and an "Open" or
 * "Download" label chosen from the item's install flag. A tap launches the app by package name
 * when the flag says it is installed. Otherwise the tap passes a store link built from
 * Constantts.PLAYSTORE_URL to the registered ClickItem. The item list is held by reference, and
 * bind errors are printed and swallowed.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class ChiledVerticalAdapter extends RecyclerView.Adapter<ChiledVerticalAdapter.MyViewHolder> {
    private ArrayList<SubCategory> itemList;
    private Context context;
    private ClickItem clickItem;

    /**
     * Until this is called, taps on rows do nothing at all, even for installed apps, because the
     * click handler first checks clickItem.
     */
    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public ChiledVerticalAdapter(Context context, ArrayList<SubCategory> content) {
        itemList = content;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vertical_ad, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        try {

            final SubCategory subCategory = itemList.get(position);
            // The label follows the flag stored on the model; it is not checked against the
            // package manager while binding.
            if (itemList.get(position).isCheckInstallOrNot()) {
                viewHolder.txtv_Download.setText("Open");
            } else {
                viewHolder.txtv_Download.setText("Download");
            }
            // A null name leaves whatever text the recycled view held before.
            if (subCategory.getStr_name() != null) {
                viewHolder.txtv_AppName.setText(subCategory.getStr_name());
            }
            if (subCategory.geticon() != null) {
                // The icon is loaded as a bitmap into a custom target; the view is made visible
                // only after a non-null bitmap arrives.
                Glide.with(context).load(subCategory.geticon()).asBitmap().into(new BitmapImageViewTarget(viewHolder.imgv_AppsLogo) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        viewHolder.imgv_AppsLogo.setImageBitmap(resource);
                        if (resource != null) {
                            viewHolder.imgv_AppsLogo.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                // a recycled row drops the load and the image of the app it showed before
                Glide.clear(viewHolder.imgv_AppsLogo);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        // The install flag is read again when the row is tapped, from the item at
                        // the position captured at bind time.
                        if (itemList.get(position).isCheckInstallOrNot()) {

                            // getLaunchIntentForPackage returns null when the package has no
                            // launch intent (or is gone since): then the tap opens nothing.
                            Intent LaunchIntent = context.getPackageManager()
                                    .getLaunchIntentForPackage(subCategory.getStr_appLink());
                            if (LaunchIntent != null)
                                context.startActivity(LaunchIntent);

                        } else {
                            // The link is PLAYSTORE_URL with the app link appended; opening it is
                            // left to the ClickItem.
                            clickItem.click(Constantts.PLAYSTORE_URL + itemList.get(position).getStr_appLink());
                        }

                    }
                }
            });


        } catch (Exception e) {
            // Any exception while binding is printed, and the row keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txtv_AppName;
        private ImageView imgv_AppsLogo, ivStar;
        private TextView txtv_Download;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtv_AppName = (TextView) itemView.findViewById(R.id.txtv_AppName);
            imgv_AppsLogo = (ImageView) itemView.findViewById(R.id.iv_AppLogo);
            txtv_Download = (TextView) itemView.findViewById(R.id.txtv_download);
        }
    }

    /**
     * Receives the full store URL of the tapped app that is not installed.
     */
    public interface ClickItem {
        void click(String link);
    }
}
