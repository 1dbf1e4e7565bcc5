/*
 * Finds the image view in TestVideoActivity's layout and assigns it to the activity's field.
 * unbind clears that field and rejects a second call.
 */
package com.pelnoren.topstudent.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class TestVideoActivity_ViewBinding implements Unbinder {
  private TestVideoActivity target;

  public TestVideoActivity_ViewBinding(TestVideoActivity target, View source) {
    this.target = target;

    // Throws if the layout has no ImageView with this id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestVideoActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
