/*
 * Pages a ViewPager through SubCategory banners: each page shows the entry's banner image loaded
 * by Glide, and a tap opens Constantts.PLAYSTORE_URL followed by the entry's app link.
 * instantiateItem adds the inflated page to the container and returns it as the page key.
 * isViewFromObject and destroyItem cast that key to LinearLayout, so the root of item_vp_slider
 * must be a LinearLayout.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.SubCategory;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;

import java.util.ArrayList;

public class SlideingAdapter extends PagerAdapter {
    private ArrayList<SubCategory> subCategories = new ArrayList<>();
    private Context context;
    /**
     * Fetched once from the context in the constructor and used for every page.
     */
    private LayoutInflater layoutInflater;

    public SlideingAdapter(Context context, ArrayList<SubCategory> subCategories) {
        this.subCategories = subCategories;
        this.context = context;
        layoutInflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The page count is read live from the shared list.
        return subCategories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the page's own root view, so an identity comparison matches them.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int pos) {
        // Inflated without attaching; the page is added to the container explicitly below.
        View viewitem = layoutInflater.inflate(R.layout.item_vp_slider, container, false);
        RelativeLayout bannerLayout = (RelativeLayout) viewitem.findViewById(R.id.rl_Banner);
        final ImageView imgv_Slider = (ImageView) viewitem.findViewById(R.id.iv_Slider);
        SubCategory model = subCategories.get(pos);
        // With a null or empty banner no request is made, and the image keeps what the layout
        // gives it.
        if (model.getBannerimage() != null && !model.getBannerimage().equalsIgnoreCase("")) {
            // SimpleTarget is not bound to the ImageView, so onResourceReady sets the bitmap by
            // hand, or the launcher icon when the bitmap is null.
            Glide.with(context).load(model.getBannerimage()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (resource != null) {
                        imgv_Slider.setImageBitmap(resource);
                    } else {
                        imgv_Slider.setImageResource(R.drawable.ic_launcher);
                    }
                }
            });
        }

        bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is used to read the link at click time.
                String AppLink = subCategories.get(pos).getStr_appLink();
                String playurl = Constantts.PLAYSTORE_URL + AppLink;
                redirectStore(playurl);
            }
        });

        // ViewPager expects the page to be added to the container before instantiateItem returns.
        container.addView(viewitem);
        return viewitem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page root that instantiateItem added.
        container.removeView((LinearLayout) object);
    }

    private void redirectStore(String storeUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
        // This flag lets the activity start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
