/*
 * Shows a centered, cancelable list dialog whose rows come from a caller-supplied BaseQuickAdapter
 * in a RecyclerView, as wide as the screen minus the d80 dimension. Tapping a row passes the item
 * at that position in the items list to ItemSelectListener and dismisses the dialog, so the list
 * and the adapter must share the same order.
 */
package com.norbelix.app.library.dialog;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.R;
import com.norbelix.app.library.view.XLinearLayoutManager;

import java.util.List;

@SuppressWarnings("unused")
public class ItemListDialog<T> extends AppCompatDialog implements View.OnClickListener {
    private TextView titleView;
    private String title;
    private RecyclerView recyclerView;
    private Context context;
    private ItemSelectListener listener;
    private List<T> items;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    /**
     * A null or empty title keeps the title text from the layout.
     */
    public ItemListDialog(Context context, @Nullable String title, List<T> items, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        super(context, R.style.custom_dialog);
        this.title = title;
        this.items = items;
        this.adapter = adapter;
        setupView(context, items);
    }

    private void setupView(Context context, List<T> items) {
        this.context = context;
        setCancelable(true);
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_of_common_list, null);
        setContentView(view, new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        // The window width is the screen width minus the d80 dimension in pixels, e.g. 1080 minus
        // 240 gives 840; the height is left unchanged.
        setWindowSize((int) (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimension(R.dimen.d80)), 0);
        setGravity(Gravity.CENTER);
        titleView = view.findViewById(R.id.tv_common_list_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        recyclerView = view.findViewById(R.id.tv_common_list_list);
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(this.context);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // With no adapter the list stays empty and no click handler is set.
        if (adapter == null) {
            return;
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Position -1 means no row is bound to the tapped view, so the tap is ignored.
                if (position == -1) {
                    return;
                }
                if (listener != null) {
                    // The position indexes the items list from the constructor, not the adapter's
                    // data, so both must hold the same rows in the same order.
                    listener.onItemSelected(items.get(position));
                }
                // The dialog closes after any valid tap, with or without a listener.
                dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void setWindowSize(int width, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A width or height of 0 leaves that window dimension unchanged.
        if (width != 0) {
            layoutParams.width = width;
        }
        if (height != 0) {
            layoutParams.height = height;
        }

        window.setAttributes(layoutParams);
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
    }

    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Gets the item of the tapped row.
     */
    public interface ItemSelectListener<T> {
        void onItemSelected(T bean);
    }
}
