/*
 * Shows a list of Resource items as audio rows or video rows, picking the row type from
 * resourceType and binding each row with its own render method. Each resource carries a playStatus
 * (0 not played, 1 playing, 2 paused). That status picks the audio icon or the video player
 * action, and taps on the audio button change it. Each audio tap, and each video start, sends a
 * broadcast with action "com.nornevan.perinataldoctor.MiniMusicViewReceiver" and a numeric status.
 * lastPlayPosition remembers the last row started, so starting another row resets the earlier one
 * to 0 and rebinds it. Tapping a whole row opens RadioActivity or VedioActivity with the resource
 * id.
 */
package com.nornevan.perinataldoctor.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerAdapter;
import cn.jzvd.JZVideoPlayer;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.Resource;
import com.nornevan.perinataldoctor.ui.activity.RadioActivity;
import com.nornevan.perinataldoctor.ui.activity.VedioActivity;
import com.nornevan.perinataldoctor.ui.view.videoPlayer.HandleClickVideoPlayer;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;

public class MyCourseAdapter extends RecyclerAdapter<Resource, RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;

    public MyCourseAdapter(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType, which returns only 2 (video) or 1 (audio).
        switch (viewType) {
            case 2:
                return new MyCourseAdapter.VedioViewHolder(layoutInflater.inflate(R.layout.item_my_course_video, parent, false));
            case 1:
                return new MyCourseAdapter.RadioViewHolder(layoutInflater.inflate(R.layout.item_my_course_radio, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Resource resource = (Resource) this.data.get(position);
        // Dispatch goes by holder class, so each render method gets the holder it expects.
        if (holder instanceof RadioViewHolder) {
            renderRadioUI((RadioViewHolder) holder, resource, position);
        } else if (holder instanceof VedioViewHolder) {
            renderVedioUI((VedioViewHolder) holder, resource, position);
        }
    }

    private void renderRadioUI(final RadioViewHolder holder, final Resource resource, final int position) {
        // position is 0-based, so the first row reads "1.<title>".
        holder.tv_title.setText(String.format("%s.%s", position + 1, resource.title));
        // duration is multiplied by 1000 before DateUtil.timeParse, so it is taken as seconds; for
        // example, 90 becomes 90000 ms. The text then reads "<time> / <clickCount>人学习".
        holder.tv_time_count.setText(String.format("%s / %s人学习", DateUtil.timeParse(resource.duration * 1000L), resource.clickCount));
        // Only the icon is set here; states 0 and 2 share the play icon. A status outside 0–2
        // keeps whatever icon the recycled view last had.
        switch (resource.playStatus) {
            case 0:
                //未播放
                holder.iv_play_pause.setImageResource(R.mipmap.radio_bt_play);
                break;
            case 1:
                //正在播放
                holder.iv_play_pause.setImageResource(R.mipmap.radio_bt_pause);
                break;
            case 2:
                //暂停播放
                holder.iv_play_pause.setImageResource(R.mipmap.radio_bt_play);
                break;
        }
        holder.iv_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read when the tap happens, not at bind time, because the listener
                // holds the same Resource object that refreshUI and earlier taps change.
                switch (resource.playStatus) {
                    case 0:
                        //未播放
                        holder.iv_play_pause.setImageResource(R.mipmap.radio_bt_pause);
                        resource.playStatus = 1;
                        // Only status 1 carries extras: the title, the duration plus lecturer as
                        // the author, the URL, an empty come_from and this row's position.
                        // refreshUI then resets the row started before this one.
                        sendMiniMusicViewBroadcast(1, resource.title, String.format("%s %s", DateUtil.timeParse(resource.duration * 1000L), resource.lecturerName), resource.resourceUrl,"", position);
                        refreshUI(position);
                        break;
                    case 1:
                        //正在播放
                        holder.iv_play_pause.setImageResource(R.mipmap.radio_bt_play);
                        resource.playStatus = 2;
                        // For status 2, sendMiniMusicViewBroadcast puts only "status" on the
                        // intent, so the other arguments here are not sent.
                        sendMiniMusicViewBroadcast(2, resource.title, resource.lecturerName, resource.resourceUrl, "",  -1);
                        break;
                    case 2:
                        //暂停播放
                        holder.iv_play_pause.setImageResource(R.mipmap.radio_bt_pause);
                        resource.playStatus = 1;
                        // Resuming sends status 3 and skips refreshUI, so lastPlayPosition stays
                        // as it was.
                        sendMiniMusicViewBroadcast(3, "","", "", "", -1);
                        break;
                }
                // Runs after every tap, whatever the status, and releases all JZVideoPlayer
                // players so no video keeps playing next to the audio.
                JZVideoPlayer.releaseAllVideos();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's context is cast to Activity, so the list must live in an Activity.
                // RadioActivity gets the id as "voiceId" and an empty "lableName".
                Router.newIntent((Activity) holder.itemView.getContext())
                        .putString("voiceId", resource.resourceId)
                        .putString("lableName", "")
                        .to(RadioActivity.class)
                        .launch();
            }
        });
    }

    /**
     * -1 means no row has been started yet. Video rows update it too, through videoPlaying.
     */
    public int lastPlayPosition = -1;

    /**
     * For example, if row 2 starts while lastPlayPosition is 0, item 0 goes back to status 0 and
     * is rebound, and lastPlayPosition becomes 2. Starting the same row again resets nothing.
     */
    private void refreshUI(int position) {
        if (lastPlayPosition >= 0 && lastPlayPosition != position) {
            data.get(lastPlayPosition).playStatus = 0;
            notifyItemChanged(lastPlayPosition);
        }
        lastPlayPosition = position;
    }

    /**
     * Statuses sent: 1 start audio, 2 pause, 3 resume, 4 a video started. Only status 1 adds the
     * title, author, icon, URL, come_from and position extras. The intent names just an action, so
     * any receiver registered for it gets it.
     */
    private void sendMiniMusicViewBroadcast(int status, String title, String author, String musicUrl, String come_from, int playPosition) {
        Intent intent = new Intent();
        intent.setAction("com.nornevan.perinataldoctor.MiniMusicViewReceiver");
        intent.putExtra("status", status);
        if (status == 1) {
            intent.putExtra("title", title);
            intent.putExtra("author", author);
            intent.putExtra("iconId", R.mipmap.radio_bitmap);
            intent.putExtra("musicURL", musicUrl);
            intent.putExtra("come_from",come_from );
            intent.putExtra("playPosition", playPosition);
        }
        context.sendBroadcast(intent);
    }

    private void renderVedioUI(final VedioViewHolder holder, final Resource resource, final int position) {
        holder.tv_title.setText(String.format("%s.%s", position + 1, resource.title));
        holder.tv_count.setText(resource.clickCount);
        GlideImageLoader.displayNormalImage(context, resource.resourceImageUrl, holder.jzVideoPlayer.thumbImageView);
        holder.jzVideoPlayer.setVideoId(resource.resourceId);
        holder.jzVideoPlayer.setUp(resource.resourceUrl, 1, "");
        holder.jzVideoPlayer.setCanPlay(true);
        // needToPay does nothing. videoPlaying announces status 4 and calls refreshUI with this
        // row, which resets the previously started audio or video row to 0. This row's own
        // playStatus is not changed here.
        holder.jzVideoPlayer.setCanPlayCallback(new HandleClickVideoPlayer.CanPlayCallback() {
            @Override
            public void needToPay() {

            }

            @Override
            public void videoPlaying() {
                sendMiniMusicViewBroadcast(4, "","", "", "", -1);
                refreshUI(position);
            }

        });
        // When refreshUI sets this row's status to 0 and rebinds it, the stopVideo branch stops
        // the player.
        switch (resource.playStatus) {
            case 0:
                //未播放
                holder.jzVideoPlayer.stopVideo();
                holder.jzVideoPlayer.stopVideo();
                break;
            case 1:
                //正在播放
                holder.jzVideoPlayer.playVideo();
                break;
            case 2:
                //暂停播放
                holder.jzVideoPlayer.stopVideo();
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same navigation as the audio row, but the id goes to VedioActivity under
                // "videoId".
                Router.newIntent((Activity) holder.itemView.getContext())
                        .putString("videoId", resource.resourceId)
                        .putString("lableName", "")
                        .to(VedioActivity.class)
                        .launch();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Any resourceType other than the two known ones falls back to the audio row (1).
        int viewType;
        Resource resource = this.data.get(position);
        switch (resource.resourceType) {
            case "PR_PS_VIDEO":
                viewType = 2;
                break;
            case "PR_PS_AUDIO":
                viewType = 1;
                break;
            default:
                viewType = 1;
                break;
        }
        return viewType;
    }

    /**
     * Looks up the audio row's views once, when the holder is created.
     */
    public static class RadioViewHolder extends RecyclerView.ViewHolder   {
        ImageView iv_play_pause;
        TextView tv_title;
        TextView tv_time_count;

        public RadioViewHolder(View view) {
            super(view);
            iv_play_pause = view.findViewById(R.id.iv_play_pause);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time_count = view.findViewById(R.id.tv_time_count);
        }
    }

    /**
     * Looks up the video row's views once; jzVideoPlayer is the player view with id videoplayer.
     */
    public static class VedioViewHolder extends RecyclerView.ViewHolder  {
        TextView tv_title;
        RelativeLayout rl_video;
        ImageView iv_play_pause;
        TextView tv_count;
        HandleClickVideoPlayer jzVideoPlayer;

        public VedioViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            rl_video = view.findViewById(R.id.rl_video);
            iv_play_pause = view.findViewById(R.id.iv_play_pause);
            tv_count = view.findViewById(R.id.tv_count);
            jzVideoPlayer = view.findViewById(R.id.videoplayer);
        }
    }
}
