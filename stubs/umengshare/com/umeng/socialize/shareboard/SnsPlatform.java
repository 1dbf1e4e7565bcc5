/*
 * Stand-in for Umeng Share (SnsPlatform), written for this app from its calls: a share board
 * entry, named by its keyword. No share board is shown here.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;
}
