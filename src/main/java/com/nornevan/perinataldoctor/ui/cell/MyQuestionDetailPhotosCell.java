/*
 * Shows a list of image URLs in a nine-cell grid view. The bind only hands the list to the grid; a
 * null list leaves the grid as it was.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.adapter.RecyclerPhotosAdapter;
import com.galsator.tnineplacegridviewlibrary.TNinePlaceGridView.TNinePlaceGridView;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

import java.util.List;

public class MyQuestionDetailPhotosCell extends RVBaseCell<List<String>> {

    public MyQuestionDetailPhotosCell(List<String> data) {
        super(data);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_photos, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // With data present, the whole list is passed to the grid as is.
        if (mData != null) {
            Context context = holder.getItemView().getContext();
            TNinePlaceGridView ningPlaceGridView = (TNinePlaceGridView) holder.getView(R.id.ninePlaceGridView);
            ningPlaceGridView.setImageUrls(mData);
        }
    }

    /**
     * Sets up a four-column grid RecyclerView backed by a photos adapter and gives it the same URL
     * list.
     */
    private void displayRecyclerPhotos(RecyclerView recyclerPhotos, Context context){
        // Fixed size tells the RecyclerView that its own size does not change when the adapter
        // content changes.
        recyclerPhotos.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerPhotos.setLayoutManager(gridLayoutManager);
        RecyclerPhotosAdapter recyclerPhotosAdapter = new RecyclerPhotosAdapter(context);
        recyclerPhotos.setAdapter(recyclerPhotosAdapter);
        recyclerPhotosAdapter.setOriginalImageList(mData);
    }

    @Override
    public int getItemType() {
        return R.layout.item_question_detail_photos;
    }
}
