package com.pelnoren.topstudent.bean.ability_level;

import com.pelnoren.topstudent.bean.main.FilterItemBean;

/**
 * Certificate type entry that can act as a filter item, since it extends FilterItemBean. It
 * carries display text, an int value, status and audit fields (creator, last operator and their
 * times). parentId is an untyped Object, so any JSON type can arrive there.
 */
public class CertificateTypeBean extends FilterItemBean {
    public  String creator;
    public  int creatorId;
    public  String creatorTime;
    public  boolean deleted;
    public  String description;
    public  int id;
    public  String lastOperator;
    public  int lastOperatorId;
    public int lastOperatorSource;
    public  String lastOperatorTime;
    public  Object parentId;
    public  String text;
    public int status;
    public  String type;
    public  String version;
    public int value;
}
