/*
 * Contract for putting a network image into an ImageView; Options names the drawable resources to
 * show while loading and on error.
 */
package com.melriza.lib_base.https.loader;

import android.widget.ImageView;

/** 网络图片加载 */
public interface ILoader {

    void loadNet(ImageView view, String url, Options options);

    /**
     * Immutable pair of drawable resource ids.
     */
    class Options {
        public final int loadingResId;
        public final int errorResId;

        public Options(int loadingResId, int errorResId) {
            this.loadingResId = loadingResId;
            this.errorResId = errorResId;
        }
    }
}
