/*
 * Binds message-category rows to a RecyclerView, one per MessageBeanNew1. Each row shows an icon
 * chosen by type, a description, a recent time and a draggable unread badge. Taps and badge
 * dismissals go to the MessageNew1Listener set with setListener; while none is set they change
 * only local state. Dragging the badge away also zeroes the item's count, so a later rebind hides
 * it.
 */
package com.pelnoren.topstudent.view.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelix.app.library.listener.ThrottledClickListener;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.message.MessageBeanNew1;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.other.QQPoint.QQBezierView;

import java.util.List;

public class MessageNew1Adapter extends RecyclerView.Adapter<MessageNew1Adapter.MessageNew1ViewHolder> {
    private Context context;
    private List<MessageBeanNew1> items;
    /**
     * Optional and may be set after construction; each handler reads it when it fires, so a later
     * setListener also applies to rows already bound.
     */
    private MessageNew1Listener listener;

    public MessageNew1Adapter(Context context, List<MessageBeanNew1> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(MessageNew1ViewHolder holder, int position) {
        MessageBeanNew1 item = items.get(position);
        if (item != null) {
            // Clicks reach onThrottledClick, which reports this row's item.
            holder.itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });

            // The badge shows only for a non-zero count; for example, a count of 3 shows "3" and a
            // count of 0 hides the badge.
            holder.redPoint.setVisibility(item.redPointCount != 0 ? View.VISIBLE : View.GONE);
            holder.redPoint.setText(String.valueOf(item.redPointCount));
            holder.redPoint.setOnDragListener(new QQBezierView.DragListener() {
                @Override
                public void onDragStart() {}

                @Override
                public void onDismiss() {
                    if (listener != null) {
                        listener.onRedPointDismiss(item);
                    }
                    item.redPointCount = 0;
                }

                @Override
                public void onDragMove() {}

                @Override
                public void onDragRelease() {}
            });
        }

        holder.icon.setImageResource(PushNotificationHandler.getRankIcon(item.type));
        holder.title.setText(item.typeDesc);
        holder.time.setText(item.recentTimeStr);
    }

    @Override
    public MessageNew1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_new1, parent, false);
        return new MessageNew1ViewHolder(inflate);
    }

    public void setListener(MessageNew1Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the row's views once, so each bind only sets data.
     */
    public class MessageNew1ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private QQBezierView redPoint;
        private TextView title;
        private TextView time;

        public MessageNew1ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image_Icon);
            redPoint = itemView.findViewById(R.id.view_redPoint);
            title = itemView.findViewById(R.id.text_messageTitle);
            time = itemView.findViewById(R.id.text_messageTime);
        }
    }

    /**
     * onItemClick fires on a row tap; onRedPointDismiss fires before the item's count is reset.
     */
    public interface MessageNew1Listener {
        void onItemClick(MessageBeanNew1 item);
        void onRedPointDismiss(MessageBeanNew1 item);
    }
}
