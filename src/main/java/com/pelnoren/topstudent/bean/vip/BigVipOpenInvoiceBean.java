/*
 * Carries an invoice record for a member order: buyer tax and bank details, contact info, title,
 * content, serial number, type codes and status.
 */
package com.pelnoren.topstudent.bean.vip;

import com.norbelix.app.library.bean.BaseBean;

public class BigVipOpenInvoiceBean extends BaseBean {
    public String buyerAddress;
    public String buyerBankAccount;
    public String buyerBankAddress;
    public String buyerTaxNum;
    public String buyerTel;
    public String createTime;
    public String email;
    public long id;
    public String invoiceContent;
    public String invoicePicture;
    public String invoiceSerialNo;
    public String invoiceTitle;
    public int invoiceTitleType;
    public int invoiceType;
    public String orderNo;
    /**
     * Both prices are held as strings, so any arithmetic on them needs parsing first.
     */
    public String orderPrice;
    public String phone;
    public String price;
    public int status;
    public String type;
}
