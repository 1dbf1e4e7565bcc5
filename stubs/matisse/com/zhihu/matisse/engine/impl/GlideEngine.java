/*
 * Stand-in for Matisse (GlideEngine), written for this app from its calls.
 * Matisse's own gallery would load thumbnails with it; the platform picker used here draws its
 * own, so it has nothing to load.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
