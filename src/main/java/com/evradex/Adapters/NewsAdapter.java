/*
 * A RecyclerView adapter with three row kinds: content, ad and pagination button. getItemViewType
 * picks the kind from the row's position, and onCreateViewHolder builds the matching holder for
 * it. All three kinds inflate the same fragment_content_adapter layout, and binding sets no data
 * on any holder.
 */
package com.evradex.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evradex.R;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Any viewType other than 0, 1 or 2 falls through to return null.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_content_adapter, parent, false);
                return new contentViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_content_adapter, parent, false);
                return new adViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_content_adapter, parent, false);
                return new paginationBtnViewHolder(view);

        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-zero multiple of 3 is an ad row, and this case is checked first so that position
        // 0 stays content. Position 2 is the pagination row. For example, positions 0 to 6 map to
        // types 0, 0, 2, 1, 0, 0, 1.
        if (position != 0 && position % 3 == 0) {  // modulo operator
            return 1;

        }
        if (position == 0) {
            return 0;
        }
        if (position == 2) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof contentViewHolder) {

        }

    }


    @Override
    public int getItemCount() {
        return 0;
    }


    public class contentViewHolder extends RecyclerView.ViewHolder {

        public contentViewHolder(View itemView) {
            super(itemView);

        }
    }

    public class adViewHolder extends RecyclerView.ViewHolder {
        public adViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class paginationBtnViewHolder extends RecyclerView.ViewHolder {
        public paginationBtnViewHolder(View itemView) {
            super(itemView);
        }
    }
}
