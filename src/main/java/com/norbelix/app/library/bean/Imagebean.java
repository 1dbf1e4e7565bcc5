/*
 * Serializable pair of an image source string and a last-item flag.
 */
package com.norbelix.app.library.bean;

import java.io.Serializable;

public class Imagebean implements Serializable {
    public boolean isLast;
    public String src;
}
