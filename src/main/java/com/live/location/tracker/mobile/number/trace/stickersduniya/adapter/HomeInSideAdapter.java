/*
 * Shows a list of SubCategory entries as app rows, each with a Glide-loaded icon, a name and a
 * label that reads "Open" or "Download" according to the entry's installed flag. A tap either
 * launches the app whose package name is the entry's app link, or opens a view intent on
 * Constantts.PLAYSTORE_URL followed by that link. The list given to the constructor is held by
 * reference and read on every bind and every tap. HomepageAdapter creates one of these for each
 * home section.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.SubCategory;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;

import java.util.ArrayList;

public class HomeInSideAdapter extends RecyclerView.Adapter<HomeInSideAdapter.MyViewHolder> {

    /**
     * Rows by position, held by reference from the constructor and never copied here.
     */
    private ArrayList<SubCategory> itemList;
    private ClickItem clickItem;
    private Context context;

    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * The context serves Glide requests and the package manager, and it also starts the launched
     * activities.
     */
    public HomeInSideAdapter(Context context, ArrayList<SubCategory> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    public interface ClickItem {
        void click(String str_playUrl);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_ad, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Any exception while binding is caught and printed, which leaves the row with only the
        // parts set before the failure.
        try {
            // Held final for the click listener, which takes the package name from it; the other
            // reads go back to itemList by the bound position.
            final SubCategory subCategory = itemList.get(position);
            if (subCategory.geticon() != null) {
                // The icon loads as a Bitmap into the row's image view, which cancels the load it
                // had before; the view is made visible once a non-null bitmap arrives.
                Glide.with(context).load(subCategory.geticon()).asBitmap().into(new BitmapImageViewTarget(holder.ivApplicationLogo) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.ivApplicationLogo.setImageBitmap(resource);
                        if (resource != null) {
                            holder.ivApplicationLogo.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                // a recycled row drops the load and the image of the app it showed before
                Glide.clear(holder.ivApplicationLogo);
            }
            // With a null name the text view is not set here.
            if (itemList.get(position).getStr_name() != null)
                holder.tvApplicationName.setText(itemList.get(position).getStr_name());

            // The installed flag gives "Open" when true and "Download" when false, and the same
            // flag chooses the tap action below.
            if (itemList.get(position).isCheckInstallOrNot()) {
                holder.tvDownload.setText("Open");
            } else {
                holder.tvDownload.setText("Download");
            }

            // Each bind sets a new listener, which replaces the one from the row's earlier binding
            // and captures this position.
            holder.rlInsideMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For a link "com.example.app", playUrl is PLAYSTORE_URL with
                    // "com.example.app" appended; it is built before the branch, even when the app
                    // is launched instead.
                    String playUrl = Constantts.PLAYSTORE_URL + itemList.get(position).getStr_appLink();
                    if (itemList.get(position).isCheckInstallOrNot()) {
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launcher activity, and in that case the tap does nothing.
                        Intent i = context.getPackageManager().getLaunchIntentForPackage(subCategory.getStr_appLink());
                        if (i != null)
                            context.startActivity(i);
                    } else {
                        try {
                            // An ActivityNotFoundException, thrown when no app handles the view
                            // intent, is caught and printed so the tap does not crash.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playUrl)));
                        } catch (ActivityNotFoundException anf) {
                            anf.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Logs the installed flag at error level on every bind.
            Log.e("Chk Install==>", itemList.get(position).isCheckInstallOrNot()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list.
        return itemList.size();
    }

    /**
     * Finds the row's views once per inflated row so that binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivApplicationLogo;
        private TextView tvTitle, tvApplicationName, tvDownload;
        RelativeLayout rlInsideMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivApplicationLogo = (ImageView) itemView.findViewById(R.id.iv_AppLogo);
            rlInsideMain = (RelativeLayout) itemView.findViewById(R.id.rl_InsideMain);
            tvTitle = (TextView) itemView.findViewById(R.id.txtv_Title);
            tvApplicationName = (TextView) itemView.findViewById(R.id.tv_AppsName);
            tvDownload = (TextView) itemView.findViewById(R.id.tvDownload);
        }
    }
}
