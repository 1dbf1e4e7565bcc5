package com.pelnoren.topstudent.bean.login;

/**
 * One page of the first-launch guide: an image resource with a title and a subtitle.
 */
public class GuideBean {

    private int imageResId;
    private String title;
    private String subtitle;

    public GuideBean(int imageResId, String title, String subtitle) {
        this.imageResId = imageResId;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
