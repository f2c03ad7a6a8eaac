/*
 * Shows a list of image URLs as square thumbnails loaded through GlideImageLoader. The list is
 * supplied later through setOriginalImageList.
 */
package com.nornevan.perinataldoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;

import java.util.List;

public class RecyclerPhotosAdapter extends RecyclerView.Adapter {

    private List<String> originalImageList;
    private LayoutInflater inflater;

    public RecyclerPhotosAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycler_photos, parent, false);
        return new RecyclerPhotosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only RecyclerPhotosViewHolder.
        RecyclerPhotosViewHolder holder1 =(RecyclerPhotosViewHolder) holder;
        String imageUrl =  originalImageList.get(position);
        GlideImageLoader.displaySquareImage(holder.itemView.getContext(), imageUrl,holder1.iv_photo);
    }

    @Override
    public int getItemCount() {
        // Until a list is set the count is 0, so onBindViewHolder is not reached with a null list.
        return originalImageList != null ? originalImageList.size() : 0;
    }

    /**
     * Stores the list reference without notifying the adapter, so the caller must set it before
     * attaching or call notifyDataSetChanged afterwards for it to show.
     */
    public void setOriginalImageList(List<String> originalImageList) {
        this.originalImageList = originalImageList;
    }

    public static class RecyclerPhotosViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_photo;

        public RecyclerPhotosViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
        }
    }

}
