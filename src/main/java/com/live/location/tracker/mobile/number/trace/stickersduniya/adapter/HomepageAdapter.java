/*
 * Shows home sections, each one a title above a nested three-column grid of apps. For each bound
 * section the sub-category list is copied into a new list and handed to a new HomeInSideAdapter,
 * which then owns the inner rows and how they react to taps. The outer list is held by reference
 * from the constructor.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.Home;
import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.SubCategory;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;

import java.util.ArrayList;

public class HomepageAdapter extends RecyclerView.Adapter<HomepageAdapter.MyViewHolder> {
    private ArrayList<Home> homeArrayList;
    private Context context;
    private ClickItem clickItem;

    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public HomepageAdapter(Context context, ArrayList<Home> homeArrayList) {
        this.context = context;
        this.homeArrayList = homeArrayList;
    }

    public interface ClickItem {
        void click(String subCategories);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_hub_home, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomepageAdapter.MyViewHolder holder, final int position) {
        // Failures are caught and printed; for example, a null sub-category list makes addAll
        // throw, and the title is then not set.
        try {
            final Home h = homeArrayList.get(position);
            // A recycled holder reuses its inner RecyclerView, so the layout manager is set again
            // on each bind; span count 3 lays out three apps per grid row.
            holder.recyclev_HomeInside.setLayoutManager(new GridLayoutManager(context, 3));
            holder.recyclev_HomeInside.setItemAnimator(new DefaultItemAnimator());
            // Fixed size means the inner list's size does not change with its content, and nested
            // scrolling is off for the inner grid.
            holder.recyclev_HomeInside.setHasFixedSize(true);
            holder.recyclev_HomeInside.setNestedScrollingEnabled(false);

            // The copy keeps the inner adapter apart from the section model's own list.
            ArrayList<SubCategory> mysubCategories = new ArrayList<>();
            mysubCategories.clear();
            mysubCategories.addAll(h.getSubCategory());

            Log.e("mysubCategories", mysubCategories.size() + "");

            // A new inner adapter on every bind replaces the one the recycled inner list held
            // before.
            HomeInSideAdapter homeInSideAdapter = new HomeInSideAdapter(context, mysubCategories);
            holder.recyclev_HomeInside.setAdapter(homeInSideAdapter);
            homeInSideAdapter.notifyDataSetChanged();

            // With a null name the title is not set here.
            if (homeArrayList.get(position).getName() != null)
                holder.txtv_Title.setText(homeArrayList.get(position).getName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The number of sections is read live from the list.
        return homeArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txtv_Title;
        private RecyclerView recyclev_HomeInside;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtv_Title = (TextView) itemView.findViewById(R.id.txtv_Title);
            recyclev_HomeInside = (RecyclerView) itemView.findViewById(R.id.rvHomeInside);
        }
    }
}
