/*
 * Serializable pair of a content string and an integer count.
 */
package com.norbelix.app.library.bean;

import java.io.Serializable;

public class RecommendBean implements Serializable {
    public String content;
    public int count;
}
