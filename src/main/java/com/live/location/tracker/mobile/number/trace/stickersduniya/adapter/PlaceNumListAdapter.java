/*
 * Lists place names and filters them by a text query through Android's Filter. The constructor's
 * list becomes both the source list (filter_List) and the shown list. The filter builds a new list
 * of copied matches, and publishResults puts it in place as the shown list and refreshes. Taps
 * report the position in the shown list and the place name to a ClickItem set through
 * PlacesInterface.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.location.tracker.mobile.number.trace.stickersduniya.ModelClass.PlacesListDataResponseModel;
import com.live.location.tracker.mobile.number.trace.stickersduniya.R;

import java.util.ArrayList;

public class PlaceNumListAdapter extends RecyclerView.Adapter<PlaceNumListAdapter.PlacesListViewHolder> implements Filterable {
    /**
     * Created on the first getFilter call and reused after that.
     */
    private CustomFilter filter;
    /**
     * The list the rows show, read by count, bind and click; a published filter result replaces
     * it.
     */
    private ArrayList<PlacesListDataResponseModel> placesListDataModelArrayList = new ArrayList<>();
    /**
     * The full source list that every query searches.
     */
    private ArrayList<PlacesListDataResponseModel> filter_List = new ArrayList<>();
    private ClickItem clickItem;
    private Context context;

    /**
     * Both fields start as the same list object, so until a filter result is published the shown
     * list is the source list.
     */
    public PlaceNumListAdapter(Context context, ArrayList<PlacesListDataResponseModel> filter_List) {
        this.filter_List = filter_List;
        this.context = context;
        this.placesListDataModelArrayList = filter_List;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    public void PlacesInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {
        void click(int pos, String strPlaceName);
    }

    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the source list object itself, not a copy.
            if (constraint != null && constraint.length() > 0) {
                // Names and query are both upper-cased, so matching ignores case: "del" becomes
                // "DEL" and matches "New Delhi" as "NEW DELHI"; every getPlace_name must be
                // non-null for this call.
                constraint = constraint.toString().toUpperCase();
                ArrayList<PlacesListDataResponseModel> filters = new ArrayList<PlacesListDataResponseModel>();
                for (int i = 0; i < filter_List.size(); i++) {
                    if (filter_List.get(i).getPlace_name().toUpperCase().contains(constraint)) {
                        // Each match is a new model built from the id, name and type, not the
                        // source object.
                        PlacesListDataResponseModel p_model = new PlacesListDataResponseModel(filter_List.get(i).getPlace_id(),
                                filter_List.get(i).getPlace_name(),
                                filter_List.get(i).getPlace_type());
                        filters.add(p_model);
                    }
                }

                results.count = filters.size();
                results.values = filters;
            } else {
                results.count = filter_List.size();
                results.values = filter_List;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread, so the list can be replaced and the RecyclerView
            // notified directly.
            placesListDataModelArrayList = (ArrayList<PlacesListDataResponseModel>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // indexOf finds the source entry at this position in the shown list by equals and returns
        // -1 when it is absent; a null shown list falls back to the position.
        return placesListDataModelArrayList != null ? placesListDataModelArrayList.indexOf(filter_List.get(position)) : position;
    }

    @NonNull
    @Override
    public PlacesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_places_list_model, parent, false);
        return new PlacesListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlacesListViewHolder holder, final int position) {
        // The row shows only the place name from the shown list.
        holder.txt_PlaceName.setText(placesListDataModelArrayList.get(position).getPlace_name());

        // The listener captures the bound position, reads the name from the shown list when
        // clicked and does nothing until a ClickItem is registered.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.click(position, placesListDataModelArrayList.get(position).getPlace_name());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list was published last.
        return placesListDataModelArrayList.size();
    }

    /**
     * Finds the row's layout and text view once per inflated row.
     */
    public class PlacesListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView txt_PlaceName;

        public PlacesListViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.llPlaceSelect);
            txt_PlaceName = (TextView) itemView.findViewById(R.id.txtv_PlaceName);
        }
    }
}
