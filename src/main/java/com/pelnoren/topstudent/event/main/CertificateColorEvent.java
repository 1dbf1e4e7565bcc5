package com.pelnoren.topstudent.event.main;

/**
 * 证书页背景色（颜色资源 id），由证书页发给“我的证书”标题栏。单科证书与综合证书都是证书页，
 * 颜色只在证书页生效；标题色不随证书变化。0 表示该颜色未设置。
 */
public class CertificateColorEvent {
    private int titleBgColor;
    private int pageBgColor;

    public CertificateColorEvent setSingleColor(int color) {
        this.pageBgColor = color;
        return this;
    }

    public CertificateColorEvent setSynthesizeColor(int color) {
        this.pageBgColor = color;
        return this;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public int getPageBgColor() {
        return pageBgColor;
    }
}
