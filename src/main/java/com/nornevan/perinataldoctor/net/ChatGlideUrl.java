/*
 * Glide URL keyed by message ID when one is given, so one message's image keeps one cache entry
 * even if its URL changes; otherwise the normal URL-based key applies.
 */
package com.nornevan.perinataldoctor.net;

import android.util.Log;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 自定义GlideUrl，有消息ID时以消息ID作为缓存key
 */
public class ChatGlideUrl extends GlideUrl {
    private String msgId;

    public ChatGlideUrl(String url, String msgId) {
        super(url);
        this.msgId = msgId;
    }

    @Override
    public String getCacheKey() {
        if (msgId == null || msgId.isEmpty()) {
            return super.getCacheKey();
        }
        Log.d("msgId", msgId);
        return msgId;
    }
}
