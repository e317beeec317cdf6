/*
 * Backs a vertical list of name strings with a search filter: the constructor keeps the caller's
 * list as the full set and copies it into a second list that the RecyclerView actually shows. Each
 * row shows one name and, when its card is tapped, passes that row's position and name to the
 * listener's first callback. getFilter narrows the full set by a case-insensitive substring match,
 * refills the shown list with the result and asks the RecyclerView to redraw every row.
 */
package com.fenrivio.airconditional.remotelloyd.moreremote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivio.airconditional.remotelloyd.R;

import java.util.ArrayList;

public class Other_Ad_Devices extends RecyclerView.Adapter<Other_Ad_Devices.Holder> implements Filterable {
    public Context context;

    /**
     * Full set; the constructor replaces this empty list with the caller's own list, so filtering
     * reads whatever the caller's list holds at that time.
     */
    public ArrayList<String> items = new ArrayList<>();
    /**
     * Rows actually displayed; getItemCount and binding index into this list, not into items.
     */
    public ArrayList<String> filteredItems = new ArrayList<>();
    public Other_OnMyCommonItem listener;

    public Other_Ad_Devices(Context context,ArrayList<String> items, Other_OnMyCommonItem listener ) {
        this.context = context;
        this.items = items;
        this.filteredItems.addAll(items);
        this.listener = listener;
    }

    @NonNull
    @Override
    public Other_Ad_Devices.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        return new Holder(LayoutInflater.from(context).inflate(R.layout.other_ad_device,parent,false));
    }
    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public class Holder extends  RecyclerView.ViewHolder{

        public CardView cardMain;
        public TextView nameText;
        public Holder(@NonNull View itemView) {
            super(itemView);
            cardMain = itemView.findViewById(R.id.laymain);
            nameText = itemView.findViewById(R.id.setname);
            ImageView imageView = itemView.findViewById(R.id.icon);
            ImageView arrow = itemView.findViewById(R.id.icon1);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") final int position) {

        holder.nameText.setText(filteredItems.get(position));
        holder.cardMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position counts rows in the filtered list, so after a search it differs from
                // the index in items; the name passed alongside is what identifies the entry.
                listener.OnMyClick1(position, filteredItems.get(position));
            }
        });

    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Lowercasing both the query and each item makes the match case-insensitive, e.g.
                // query "SA" becomes "sa" and matches "Samsung" but not "LG".
                String filterString = constraint.toString().toLowerCase();

                if (filterString.length() > 0) {
                    ArrayList<String> filteredList = new ArrayList<>();

                    for (int i = 0; i < items.size(); i++) {
                        String item = items.get(i);

                        if (item.toLowerCase().contains(filterString)) {
                            filteredList.add(item);
                        }
                    }

                    results.values = filteredList;
                } else {
                    // An empty query restores the full set by handing back items itself.
                    results.values = items;
                }

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                ArrayList<String> filteredList = (ArrayList<String>) results.values;

                // Clearing and refilling keeps the same list object the adapter reads from, rather
                // than swapping in the result list.
                filteredItems.clear();
                filteredItems.addAll(filteredList);

                notifyDataSetChanged(); // Notify the adapter of data change
            }
        };
    }
}
