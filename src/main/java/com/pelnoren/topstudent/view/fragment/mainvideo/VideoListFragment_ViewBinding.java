/*
 * Binds the smart refresh layout and the recycler view of VideoListFragment from an inflated
 * layout, looking up the recycler view by its com.lxj.xpopupext id. A missing view, or one of the
 * wrong type, fails with the field name in the message; unbind nulls both fields and throws if it
 * is called again.
 */
package com.pelnoren.topstudent.view.fragment.mainvideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
