/*
 * Connects BigVipOpenInvoiceInputActivity to its layout. The constructor looks up each bound view
 * in source, casts it to the field's type and assigns it to the activity. It then attaches
 * debounced click listeners to the back and submit views, both forwarding to onViewClicked. unbind
 * undoes this once, nulling the fields and detaching both listeners.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;

public class BigVipOpenInvoiceInputActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private BigVipOpenInvoiceInputActivity target;

  /**
   * Kept so unbind can remove the back click listener.
   */
  private View backView;

  /**
   * Kept so unbind can remove the submit click listener.
   */
  private View submitView;

  public BigVipOpenInvoiceInputActivity_ViewBinding(final BigVipOpenInvoiceInputActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rg_head_type = Utils.findRequiredViewAsType(source, R.id.rg_head_type, "field 'rg_head_type'", RadioGroup.class);
    target.rb_company = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
    target.rb_person = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rb_person'", RadioButton.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.cftv_tax_number_tag = Utils.findRequiredViewAsType(source, R.id.cftv_tax_number_tag, "field 'cftv_tax_number_tag'", CustomFontTextView.class);
    target.et_tax_number = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'et_tax_number'", EditText.class);
    target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'et_company_address'", EditText.class);
    target.et_company_phone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'et_company_phone'", EditText.class);
    target.et_company_bank = Utils.findRequiredViewAsType(source, R.id.et_company_bank, "field 'et_company_bank'", EditText.class);
    target.et_company_account = Utils.findRequiredViewAsType(source, R.id.et_company_account, "field 'et_company_account'", EditText.class);
    target.cftv_money = Utils.findRequiredViewAsType(source, R.id.cftv_money, "field 'cftv_money'", CustomFontTextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.mll_tax_number = Utils.findRequiredViewAsType(source, R.id.mll_tax_number, "field 'mll_tax_number'", MyLinearLayout.class);
    target.mll_email = Utils.findRequiredViewAsType(source, R.id.mll_email, "field 'mll_email'", MyLinearLayout.class);
    target.mll_phone = Utils.findRequiredViewAsType(source, R.id.mll_phone, "field 'mll_phone'", MyLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the target first so a later call throws IllegalStateException. It then drops every view
   * reference and removes both click listeners, so neither the activity nor its views keep each
   * other after teardown.
   */
  @Override
  public void unbind() {
    BigVipOpenInvoiceInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_head_type = null;
    target.rb_company = null;
    target.rb_person = null;
    target.et_company_name = null;
    target.cftv_tax_number_tag = null;
    target.et_tax_number = null;
    target.et_company_address = null;
    target.et_company_phone = null;
    target.et_company_bank = null;
    target.et_company_account = null;
    target.cftv_money = null;
    target.et_email = null;
    target.et_phone = null;
    target.mll_tax_number = null;
    target.mll_email = null;
    target.mll_phone = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
