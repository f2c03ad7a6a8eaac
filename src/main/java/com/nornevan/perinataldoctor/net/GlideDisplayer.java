/*
 * Nine-grid image loader that draws an ImageBean into an ImageView at the requested size.
 */
package com.nornevan.perinataldoctor.net;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lwkandroid.widget.ngv.INgvImageLoader;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.ImageBean;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;

/**
 * 动态九宫格图片加载器
 *
 */
public class GlideDisplayer implements INgvImageLoader<ImageBean> {
    @Override
    public void load(ImageBean imageBean, ImageView imageView, int width, int height) {
        String imagePath = imageBean.getImagePath();
        String msgId = imageBean.getId();
        // With no image path nothing is loaded, and the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(imagePath)) {
            // A message ID routes through GlideImageLoader with a placeholder, passing the ID
            // along with the requested size.
            if (!TextUtils.isEmpty(msgId)){
                GlideImageLoader.displayNormalImageOfMsgID(imageView.getContext(),imagePath,imageView, R.mipmap.icon_placeholder,msgId,width,height);
            }else {
                // Otherwise Glide loads the path directly, with override resizing the decoded
                // image to the cell's width and height.
                Glide.with(imageView.getContext())
                        .load(imageBean.getImagePath())
                        .apply(new RequestOptions().override(width,height))
                        .into(imageView);

            }

        }
    }
}
