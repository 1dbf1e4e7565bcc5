// Stand-in for SVGAPlayer, written for this app from its calls. The parsed animation: the
// stand-in decodes nothing, so it is always empty.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
