/*
 * Turns a list of image locations into full-screen, zoomable PhotoView cells for an
 * AbsListView-based grid or gallery. The host sets the public imageIds list and may set an
 * OnItemClickListener. getCount reports the list size, and getView reuses or builds a PhotoView,
 * loads that position's image with Glide and passes single taps to the listener with the position.
 */
package com.galsator.tnineplacegridviewlibrary.TNinePlaceGridView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galsator.tnineplacegridviewlibrary.TNinePlaceGridView.photoview.OnViewTapListener;
import com.galsator.tnineplacegridviewlibrary.TNinePlaceGridView.photoview.PhotoView;

import java.util.List;

public class TImageGridViewAdapter extends BaseAdapter {

  Context context;
  /**
   * getCount and getView read this list directly; while it is null the adapter reports zero items,
   * so getView is never asked for a position.
   */
  public List<String> imageIds;
  private OnItemClickListener onItemClickListener;

  public TImageGridViewAdapter(Context context){
    this.context = context;
  }

  @Override public int getCount() {

    return imageIds != null ? imageIds.size() : 0;

  }

  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {

    // A view is built only when none is recycled, so the full-screen size is set once. The tap
    // listener and the image are set on every call, so a recycled view reports its new position.
    if (convertView == null){
      PhotoView photoView = new PhotoView(context);
      convertView = photoView;
      photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      photoView.setMinimumScale(0.5f);
      // Each new cell takes the full screen width and height reported by TRect.
      convertView.setLayoutParams(new AbsListView.LayoutParams(TRect.getScreenWidth(context), TRect.getScreenHeight(context)));
    }

    PhotoView photoView = (PhotoView)convertView;
    photoView.setOnViewTapListener(new OnViewTapListener() {
      @Override public void onViewTap(View view, float x, float y) {
        // The listener is looked up when the tap happens rather than when the view is bound, so a
        // listener set later still gets taps on cells already shown.
        if (onItemClickListener != null)
          onItemClickListener.onItemClick(position, view);
      }
    });
    Glide.with(context).load(imageIds.get(position)).into(photoView);

    return convertView;
  }

  public OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener{
    void onItemClick(int position, View view);
  }

}
