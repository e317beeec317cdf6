/*
 * Binds MoreadModel entries to item_moread cells. Each cell shows the app name as a single-line
 * marquee and the icon loaded by Glide from its URL. A tap on the cell's container opens the
 * entry's URL with an ACTION_VIEW intent. The adapter keeps the list reference it was given and
 * does not copy it.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.MoreAd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivio.airconditional.remotelloyd.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoreAdAdapter extends RecyclerView.Adapter<MoreAdAdapter.MyData> {

    public Context context;
    public ArrayList<MoreadModel> items;

    public MoreAdAdapter(Context context, ArrayList<MoreadModel> appList) {
        this.context = context;
        this.items = appList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyData holder, int position) {
        // The click listener is made on each bind and captures this entry, so a recycled holder
        // always opens the URL of the item it now shows.
        final MoreadModel appCustom = items.get(position);
        holder.nameView.setText(appCustom.getAppname());
        Glide.with(context).load(appCustom.getAppicon()).into(holder.iconView);
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(appCustom.getUrl());

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                // The context is the one passed to the constructor, which MoreAdActivity supplies
                // as itself, so no new-task flag is needed.
                context.startActivity(intent);
            }
        });
    }
    @NonNull
    @Override
    public MyData onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_moread, parent, false);
        return new MyData(view);
    }




    public class MyData extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public RelativeLayout containerView;

        public MyData(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.appicon);
            nameView = itemView.findViewById(R.id.appname);
            containerView = itemView.findViewById(R.id.more);
            // A marquee scrolls only while the view is selected; without this, a long name is just
            // cut off.
            nameView.setSelected(true);
            nameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            nameView.setSingleLine(true);
        }
    }
}
