/*
 * Stand-in for Matisse (Filter), written for this app from its calls: the base of the app's
 * picker filters (GifSizeFilter). The platform picker used here applies no filter.
 */
package com.zhihu.matisse.filter;

public abstract class Filter {
}
