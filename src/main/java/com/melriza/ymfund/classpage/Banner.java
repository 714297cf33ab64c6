package com.melriza.ymfund.classpage;

/** One local banner page: the image resource. */
public class Banner {
    private int image;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
