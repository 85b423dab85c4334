/*
 * Shows a list of promoted apps from HomeExitModel items, each row with an icon, a scrolling name
 * and a progress spinner. The spinner is hidden only once the icon bitmap has loaded. A tap passes
 * a store link, built by appending the item's app URL to Constantts.PLAYSTORE_URL, to the
 * registered ClickItem. The list is held by reference, and errors during binding are printed and
 * swallowed.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.HomeExitModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;

import java.util.ArrayList;

public class CompanyApplicationssAdAdapter extends RecyclerView.Adapter<CompanyApplicationssAdAdapter.MyViewHolder> {
    private ArrayList<HomeExitModel> item_List;
    private Context context;
    private ImageView img_Home;
    private ClickItem clickItem;

    /**
     * Until a ClickItem is registered, taps on rows are ignored.
     */
    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public CompanyApplicationssAdAdapter(Context context, ArrayList<HomeExitModel> list) {
        this.context = context;
        item_List = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company_ad_apps, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int pos) {
        try {

            final HomeExitModel data = item_List.get(pos);
            // The spinner is hidden only when a non-null bitmap arrives; in the null-image branch
            // its visibility is left unchanged.
            if (data.getAppImg() != null) {
                Glide.with(context).load(data.getAppImg()).asBitmap().into(new BitmapImageViewTarget(myViewHolder.img_AppsLogo) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        myViewHolder.img_AppsLogo.setImageBitmap(resource);
                        if (resource != null) {
                            myViewHolder.img_AppsLogo.setVisibility(View.VISIBLE);
                            myViewHolder.progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // a recycled row drops the load and the image of the app it showed before
                Glide.clear(myViewHolder.img_AppsLogo);
            }
            myViewHolder.txtv_AppsName.setText(item_List.get(pos).getAppName());
            // Selecting the TextView lets a marquee ellipsize scroll the name; a marquee does not
            // run unless the view is selected.
            myViewHolder.txtv_AppsName.setSelected(true);
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        // The URL is built at click time from the item at the position captured
                        // when the row was bound.
                        clickItem.click(Constantts.PLAYSTORE_URL + item_List.get(pos).getAppUrl());
                    }
                }
            });


        } catch (Exception e) {
            // A failure while binding is printed, and the row keeps its earlier contents.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return item_List.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_AppsLogo;
        private TextView txtv_AppsName;
        private ProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
            txtv_AppsName = (TextView) itemView.findViewById(R.id.txtAppsName);
            img_AppsLogo = (ImageView) itemView.findViewById(R.id.imgAppsLogo);
        }
    }

    /**
     * Receives the full store URL of the tapped app.
     */
    public interface ClickItem {
        void click(String link);
    }
}
