/*
 * Drives a grid menu from three parallel arrays, holding titles, icon resources and badge counts,
 * all indexed by position. The titles array sets the number of cells. getView reuses cells through
 * a holder kept in the view tag and binds the title, top icon and badge. Taps go to the listener
 * with menuId, index and title. setBadgeCount changes one count and redraws the grid.
 */
package com.pelnoren.topstudent.view.signin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;

/** Grid范围的菜单集适配器 */
public class GridMenuAdapter extends BaseAdapter {
  /**
   * Caches the title and badge views of one cell, so a recycled cell skips findViewById.
   */
  class MenuViewHolder {
    private TextView titleView;
    private MyTextView badgeView;
    private String title;

    public MenuViewHolder(View view) {
      titleView = (TextView) view.findViewById(R.id.menu_title);
      badgeView = (MyTextView) view.findViewById(R.id.menu_badge);
    }

    /**
     * 绑定视图
     */
    public void bind(String title, final int icon, int badgeCount) {
      this.title = title;
      titleView.setText(title);
      // The icon resource is drawn above the title; 0 leaves the other sides without a drawable.
      titleView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
      if (badgeCount > 0) {
        badgeView.setVisibility(View.VISIBLE);
        // Counts above 99 show as 99, so 150 shows 99. A count of zero or less hides the badge but
        // keeps its space.
        if (badgeCount <= 99) {
          badgeView.setText(String.valueOf(badgeCount));
        } else {
          badgeView.setText(String.valueOf(99));
        }
      } else {
        badgeView.setVisibility(View.INVISIBLE);
      }
    }
  }

  private int[] badgeCounts;
  private int[] icons;
  private String[] titles;
  private OnMenuClickListener listener;
  /**
   * Passed back on each click, so one listener can tell several grids apart.
   */
  private int menuId;

  public GridMenuAdapter(int menuId, int[] icons, String[] titles, int[] badgeCounts,
      OnMenuClickListener listener) {
    super();
    this.menuId = menuId;
    this.titles = titles;
    this.icons = icons;
    this.badgeCounts = badgeCounts;
    this.listener = listener;
  }

  private void bindItem(int position, MenuViewHolder holder) {
    holder.bind(titles[position], icons[position], badgeCounts[position]);
  }

  @Override
  public String getItem(int position) {
    return titles[position];
  }

  public void setBadgeCount(int index, int count) {
    // An index at or past the end of the array is ignored, and no redraw happens.
    if (index < this.badgeCounts.length) {
      badgeCounts[index] = count;
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    MenuViewHolder viewHolder;
    if (view == null) {
      // Inflated with the application context and no parent. The holder is then stored in the tag
      // for reuse.
      view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.my_grid_panel_item, null);
      viewHolder = new MenuViewHolder(view);
      view.setTag(viewHolder);
    }
    viewHolder = (MenuViewHolder) view.getTag();
    bindItem(position, viewHolder);
    final String title = titles[position];
    // Set on every bind, so the captured position and title belong to the cell's current item and
    // not to an earlier one on a recycled view.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onMenuItemClick(menuId, position, title);
      }
    });
    return view;
  }

  public interface OnMenuClickListener {
    void onMenuItemClick(int menuId, int index, String title);
  }
}
