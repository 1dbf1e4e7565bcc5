/*
 * Binds individual messages to swipeable RecyclerView rows. Each row shows an icon by type, a
 * title, content, a push time and an unread badge, with a delete button inside a SwipeMenuLayout.
 * Row taps, badge dismissals and delete presses go to the MessageNew2Listener given by
 * setListener. Dismissing the badge marks the bean read, so the badge stays hidden on rebind. A
 * delete is only reported; the list itself is not changed here.
 */
package com.pelnoren.topstudent.view.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.message.MessageBeanNew2;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.other.QQPoint.QQBezierView;
import com.pelnoren.topstudent.view.other.swipe_menu.SwipeMenuLayout;

import java.util.List;

public class MessageNew2Adapter extends RecyclerView.Adapter<MessageNew2Adapter.MessageNew2ViewHolder> {
    private Context context;
    private List<MessageBeanNew2> items;
    private MessageNew2Listener listener;

    public MessageNew2Adapter(Context context, List<MessageBeanNew2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(MessageNew2ViewHolder holder, int position) {
        MessageBeanNew2 item = items.get(position);

        if (item != null) {
            // Read state drives the badge: unread shows it, read hides it.
            holder.redPoint.setVisibility(item.isRead ? View.GONE : View.VISIBLE);
            holder.icon.setImageResource(PushNotificationHandler.getRankIcon(item.type));
            holder.title.setText(item.title);
            holder.content.setText(item.content);
            holder.time.setText(item.pushTimeStr);

            holder.redPoint.setOnDragListener(new QQBezierView.DragListener() {
                @Override
                public void onDragStart() {}

                @Override
                public void onDismiss() {
                    if (listener != null) {
                        listener.onRedPointDismiss(item);
                    }
                    item.isRead = true;
                }

                @Override
                public void onDragMove() {}

                @Override
                public void onDragRelease() {}
            });
        }

        // The delete and tap handlers are set on every bind, replacing those left from whatever
        // item the recycled holder showed before.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete press counts only while the menu is open. The menu is closed before the
                // listener gets the position and item captured at bind time.
                if (holder.swipeMenu.isMenuOpen()) {
                    holder.swipeMenu.closeMenu();
                    if (listener != null) {
                        listener.onDeleteClick(position, item);
                    }
                }
            }
        });

        // Row taps are taken on the swipe layout view and reported as onItemClick.
        holder.swipeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public MessageNew2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_new2, parent, false);
        return new MessageNew2ViewHolder(inflate);
    }

    public void setListener(MessageNew2Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the row's views, including the swipe container and delete button that the click
     * handlers use.
     */
    public class MessageNew2ViewHolder extends RecyclerView.ViewHolder {
        private SwipeMenuLayout swipeMenu;
        private ImageView icon;
        private TextView title;
        private TextView content;
        private TextView time;
        private TextView deleteButton;
        private QQBezierView redPoint;

        public MessageNew2ViewHolder(View itemView) {
            super(itemView);
            swipeMenu = itemView.findViewById(R.id.swipe_menu);
            icon = itemView.findViewById(R.id.image_Icon);
            title = itemView.findViewById(R.id.text_messageTitle);
            content = itemView.findViewById(R.id.text_messageContent);
            time = itemView.findViewById(R.id.text_messageTime);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            redPoint = itemView.findViewById(R.id.view_redPoint);
        }
    }

    /**
     * onDeleteClick receives the position the row had when it was bound, together with the item.
     */
    public interface MessageNew2Listener {
        void onItemClick(MessageBeanNew2 item);
        void onRedPointDismiss(MessageBeanNew2 item);
        void onDeleteClick(int position, MessageBeanNew2 item);
    }
}
