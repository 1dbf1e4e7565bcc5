/*
 * Looks up the four views of a BigMemberCardDialog by id and stores them in its fields, then nulls
 * them on unbind. The dialog reads these fields in updateTexts, setListeners and setDay.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class BigMemberCardDialog_ViewBinding implements Unbinder {
    private BigMemberCardDialog target;

    public BigMemberCardDialog_ViewBinding(BigMemberCardDialog target, View source) {
        this.target = target;

        // A missing id, or a view of another class, fails here with the quoted field name, before
        // the dialog can use the field.
        target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
        target.mtv_receive = Utils.findRequiredViewAsType(source, R.id.mtv_receive, "field 'mtv_receive'", MyTextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.cftv_day = Utils.findRequiredViewAsType(source, R.id.cftv_day, "field 'cftv_day'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        BigMemberCardDialog target = this.target;
        // Unbinding twice throws, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, setDay on the dialog sees cftv_day as null and only stores the
        // value.
        target.cftv_title = null;
        target.mtv_receive = null;
        target.iv_close = null;
        target.cftv_day = null;
    }
}
