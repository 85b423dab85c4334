/*
 * Binds a list of blocked-number entries to RecyclerView rows, each showing the entry's mobile
 * number and a delete icon. A tap on the delete icon reports the row's position to the registered
 * EventListener, and the caller acts on it. Both list fields refer to the list passed to the
 * constructor, so changes the caller makes to that list appear here once the adapter is notified.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Add_BlockedSearchDataTo_Db;

import java.util.ArrayList;

public class BlockNumListAdapter extends RecyclerView.Adapter<BlockNumListAdapter.PlacesListViewHolder> {
    /**
     * The empty initial lists are replaced in the constructor, where this field and blockedNumbers
     * both point to the caller's list.
     */
    private ArrayList<Add_BlockedSearchDataTo_Db> dataToDbs = new ArrayList<>();
    private ArrayList<Add_BlockedSearchDataTo_Db> blockedNumbers = new ArrayList<>();
    private EventListener eventListener;
    private Context context;
    private ClickItem clickItem;

    public BlockNumListAdapter(Context context, ArrayList<Add_BlockedSearchDataTo_Db> blockedNumberList) {
        this.context = context;
        dataToDbs = blockedNumberList;
        blockedNumbers = blockedNumberList;
    }

    public void PlacesInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    @Override
    public PlacesListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_block_list, viewGroup, false);
        return new PlacesListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlacesListViewHolder holder, final int position) {
        // Each row shows only the entry's mobile number; linerl_PlaceSelect is looked up but not
        // set here.
        holder.txt_PlaceName.setText(blockedNumbers.get(position).getMobilenumber());
        holder.img_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete taps are ignored until setEventListener has been called.
                if (eventListener != null) {
                    // The position passed is the one this row had when it was last bound, not one
                    // read live at click time.
                    eventListener.onItemViewClicked(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return blockedNumbers.size();
    }

    @Override
    public long getItemId(int i) {
        // Both fields refer to the same list, so indexOf returns i for distinct entries; indexOf
        // uses equals, so an entry equal to an earlier one gets the earlier index, e.g. [a, b, a]
        // gives id 0 for position 2.
        return blockedNumbers != null ? blockedNumbers.indexOf(dataToDbs.get(i)) : i;
    }


    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface ClickItem {
        void click(int flag, String category);
    }

    public interface EventListener {

        void onItemViewClicked(int adapterPosition);
    }

    public class PlacesListViewHolder extends RecyclerView.ViewHolder {
        TextView txt_PlaceName;
        LinearLayout linerl_PlaceSelect;
        ImageView img_Delete;

        public PlacesListViewHolder(View itemView) {
            super(itemView);
            txt_PlaceName = (TextView) itemView.findViewById(R.id.txtv_PlaceName);
            linerl_PlaceSelect = (LinearLayout) itemView.findViewById(R.id.llPlaceSelect);
            img_Delete = (ImageView) itemView.findViewById(R.id.img_Delete);
        }
    }

}
