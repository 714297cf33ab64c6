package com.melriza.ymfund.classpage;

/** One home grid tile: icon resource and title. */
public class Home_img {
    private int image;
    private String title;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
