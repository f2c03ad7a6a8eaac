/* Stand-in for NineGridView's DefaultNgvAdapter (com.lwkandroid.widget.ngv), not served by Maven: holds
   the images of a NineGridView (at most maxCount) and reports taps on images, the plus cell and
   delete marks. */
package com.lwkandroid.widget.ngv;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class DefaultNgvAdapter<D> {

    public interface OnChildClickedListener<D> {
        /** The plus cell; the second value is how many more images may be added. */
        void onPlusImageClicked(ImageView plusImageView, int dValueToLimited);

        void onContentImageClicked(int position, D data, NgvChildImageView childImageView);

        /** The image was already removed from the list when this is called. */
        void onImageDeleted(int position, D data);
    }

    private final int maxCount;
    private final INgvImageLoader<D> imageLoader;
    private final List<D> dataList = new ArrayList<>();
    private OnChildClickedListener<D> listener;
    private NineGridView gridView;

    public DefaultNgvAdapter(int maxCount, INgvImageLoader<D> imageLoader) {
        this.maxCount = maxCount;
        this.imageLoader = imageLoader;
    }

    public void setOnChildClickListener(OnChildClickedListener<D> listener) {
        this.listener = listener;
    }

    /** Replaces the images; items past maxCount are dropped. */
    public void setDataList(List<D> list) {
        dataList.clear();
        addDataList(list);
    }

    public void addDataList(List<D> list) {
        if (list != null) {
            for (D d : list) {
                if (dataList.size() < maxCount) {
                    dataList.add(d);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Adds one image when there is room for it. */
    public void addData(D data) {
        if (dataList.size() < maxCount) {
            dataList.add(data);
        }
        notifyDataSetChanged();
    }

    /** The adapter's own list, kept up to date with additions and deletions. */
    public List<D> getDataList() {
        return dataList;
    }

    int getMaxCount() {
        return maxCount;
    }

    INgvImageLoader<D> getImageLoader() {
        return imageLoader;
    }

    OnChildClickedListener<D> getListener() {
        return listener;
    }

    void attach(NineGridView view) {
        gridView = view;
    }

    void delete(int position) {
        D removed = dataList.remove(position);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onImageDeleted(position, removed);
        }
    }

    public void notifyDataSetChanged() {
        if (gridView != null) {
            gridView.rebuild();
        }
    }
}
