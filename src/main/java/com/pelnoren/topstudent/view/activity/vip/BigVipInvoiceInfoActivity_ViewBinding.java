/*
 * Connects BigVipInvoiceInfoActivity to its inflated layout. The constructor looks up each
 * required view in source by id, assigns the eleven TextView fields and attaches debouncing click
 * listeners on the back and send views that forward to onViewClicked. unbind reverses all of this
 * once, nulling the fields and detaching the listeners.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class BigVipInvoiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private BigVipInvoiceInfoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View sendView;

  public BigVipInvoiceInfoActivity_ViewBinding(final BigVipInvoiceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.cftv_head_type = Utils.findRequiredViewAsType(source, R.id.cftv_head_type, "field 'cftv_head_type'", TextView.class);
    target.cftv_company_name = Utils.findRequiredViewAsType(source, R.id.cftv_company_name, "field 'cftv_company_name'", TextView.class);
    target.cftv_tax_number_tag = Utils.findRequiredViewAsType(source, R.id.cftv_tax_number_tag, "field 'cftv_tax_number_tag'", TextView.class);
    target.cftv_tax_number = Utils.findRequiredViewAsType(source, R.id.cftv_tax_number, "field 'cftv_tax_number'", TextView.class);
    target.cftv_company_address = Utils.findRequiredViewAsType(source, R.id.cftv_company_address, "field 'cftv_company_address'", TextView.class);
    target.cftv_company_phone = Utils.findRequiredViewAsType(source, R.id.cftv_company_phone, "field 'cftv_company_phone'", TextView.class);
    target.cftv_company_bank = Utils.findRequiredViewAsType(source, R.id.cftv_company_bank, "field 'cftv_company_bank'", TextView.class);
    target.cftv_company_account = Utils.findRequiredViewAsType(source, R.id.cftv_company_account, "field 'cftv_company_account'", TextView.class);
    target.cftv_invoice_money = Utils.findRequiredViewAsType(source, R.id.cftv_invoice_money, "field 'cftv_invoice_money'", TextView.class);
    target.cftv_invoice_time = Utils.findRequiredViewAsType(source, R.id.cftv_invoice_time, "field 'cftv_invoice_time'", TextView.class);
    target.cftv_invoice_email = Utils.findRequiredViewAsType(source, R.id.cftv_invoice_email, "field 'cftv_invoice_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.crftvtv_title_option, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick, so a
    // double tap on send does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The local view variable is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.cftv_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BigVipInvoiceInfoActivity target = this.target;
    // A second unbind call throws instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_head_type = null;
    target.cftv_company_name = null;
    target.cftv_tax_number_tag = null;
    target.cftv_tax_number = null;
    target.cftv_company_address = null;
    target.cftv_company_phone = null;
    target.cftv_company_bank = null;
    target.cftv_company_account = null;
    target.cftv_invoice_money = null;
    target.cftv_invoice_time = null;
    target.cftv_invoice_email = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity from the
    // views.
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
