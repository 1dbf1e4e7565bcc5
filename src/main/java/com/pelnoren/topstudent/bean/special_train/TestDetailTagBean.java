/*
 * Holds a tag's text together with its text and background colours, set in the constructor and
 * changeable through setters.
 */
package com.pelnoren.topstudent.bean.special_train;

import com.norbelix.app.library.bean.BaseBean;

public class TestDetailTagBean extends BaseBean{
    /**
     * There is no no-arg constructor, so every instance needs all three values; Text is assigned
     * without this because its capital name does not clash with the parameter.
     */
    public TestDetailTagBean(String text, int textColor, int bgColor) {
        Text = text;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    private String Text;
    private int textColor;
    private int bgColor;

    public int getBgColor() {
        return bgColor;
    }

    public String getText() {
        return Text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
