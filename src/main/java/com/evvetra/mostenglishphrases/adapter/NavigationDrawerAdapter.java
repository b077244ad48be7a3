/*
 * Fills a RecyclerView with one row per Category, inflating nav_drawer_row for each row and
 * showing the category name in its title view. Tapping a row hands that Category to the hosting
 * MainActivity through onCategorySelected. The Context given to the constructor is the one the
 * click handler casts back to MainActivity, so this adapter must be built with that activity.
 */
package com.evvetra.mostenglishphrases.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvetra.mostenglishphrases.R;
import com.evvetra.mostenglishphrases.activity.MainActivity;
import com.evvetra.mostenglishphrases.model.Category;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.NavViewHolder> {
    /**
     * Starts as an empty list so getItemCount reports 0 until the constructor assigns the caller's
     * list, which is used as is.
     */
    List<Category> data = Collections.emptyList();
    private LayoutInflater inflater;

    // create constructor to initialize context and data
    public NavigationDrawerAdapter(Context context, List<Category> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout when viewHolder created
        View view=inflater.inflate(R.layout.nav_drawer_row,parent,false);
        return new NavViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, int position) {
        // Bind data
        final Category current=data.get(position);
        holder.title.setText(current.getName());
        // Each bind replaces the row's click listener, so a recycled row always reports the
        // Category now at its position; a context that is not a MainActivity fails with
        // ClassCastException only when a row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) inflater.getContext()).onCategorySelected(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the title view once per inflated row so that binding only has to set text.
     */
    class NavViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        // create constructor to get widget reference

        public NavViewHolder(View itemView) {
            super(itemView);
            title= itemView.findViewById(R.id.title);
        }
    }
}
