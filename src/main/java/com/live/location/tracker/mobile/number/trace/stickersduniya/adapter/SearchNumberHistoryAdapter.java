/*
 * Shows saved search entries as rows of mobile numbers, each with a phone icon. A tap reports the
 * row position to a ClickItem registered through PlacesInterface. The list is held by reference
 * from the constructor and read live by count and bind.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.AddSearchData_To_Db;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;

import java.util.ArrayList;

public class SearchNumberHistoryAdapter extends RecyclerView.Adapter<SearchNumberHistoryAdapter.PlacesListViewHolder> {

    private ArrayList<AddSearchData_To_Db> dataToDbs = new ArrayList<>();
    private ClickItem clickItem;
    private Context context;

    public SearchNumberHistoryAdapter(Context context, ArrayList<AddSearchData_To_Db> dataToDbs) {
        this.dataToDbs = dataToDbs;
        this.context = context;
    }

    /**
     * Until this is called, taps on rows are ignored.
     */
    public void PlacesInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {
        void click(int pos);
    }

    @NonNull
    @Override
    public PlacesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_list_search, parent, false);
        return new PlacesListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlacesListViewHolder holder, final int position) {
        // The phone icon is made visible on every bind, whatever its visibility in the layout.
        holder.img_Phone.setVisibility(View.VISIBLE);
        // The row text is the entry's mobile number.
        holder.txt_PlaceName.setText(dataToDbs.get(position).getMobilenumber());

        // The listener captures the bound position and passes only that index, so the receiver
        // looks up the entry in its own list.
        holder.linerl_PlaceSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list.
        return dataToDbs.size();
    }

    /**
     * The llPlaceSelect view is cast to RelativeLayout here, so in this row layout it must be one.
     */
    public class PlacesListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout linerl_PlaceSelect;
        ImageView img_Phone;
        TextView txt_PlaceName;

        public PlacesListViewHolder(@NonNull View itemView) {
            super(itemView);
            linerl_PlaceSelect = (RelativeLayout) itemView.findViewById(R.id.llPlaceSelect);
            img_Phone = (ImageView) itemView.findViewById(R.id.img_Phone);
            txt_PlaceName = (TextView) itemView.findViewById(R.id.txtv_PlaceName);
        }
    }
}
