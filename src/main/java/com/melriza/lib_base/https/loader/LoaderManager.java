/*
 * One shared ILoader that fetches images through ViseHttp's client. It marks each ImageView with
 * the URL it last asked for. When a fetch finishes, the result is posted to the main thread and
 * applied only if the view still carries that URL, so a reused list item does not show a stale
 * image.
 */
package com.melriza.lib_base.https.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.melriza.lib_base.https.http.ViseHttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/** 默认图片加载：先显示 loading 图，经 ViseHttp 的 OkHttp 取图、BitmapFactory 解码，失败显示 error 图 */
public class LoaderManager {

    private static final ILoader LOADER = new ILoader() {
        @Override
        public void loadNet(final ImageView view, final String url, final Options options) {
            // These calls touch the view directly, so loadNet must be called on the main thread.
            view.setImageResource(options.loadingResId);
            // Set before the request starts; a later loadNet on the same view overwrites the tag,
            // and the earlier response is then dropped in show.
            view.setTag(url);
            HttpUrl u = ViseHttp.url(url);
            if (u == null) {
                // An unusable address shows the error image at once, with no request and no tag
                // check.
                view.setImageResource(options.errorResId);
                return;
            }
            ViseHttp.CLIENT.newCall(new Request.Builder().url(u).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    show(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Bitmap bitmap = null;
                    try (Response r = response) {
                        // The whole body is read into memory before the status check, even for an
                        // error response.
                        byte[] bytes = r.body().bytes();
                        // decodeByteArray returns null for data that is not an image, which shows
                        // the error image.
                        if (r.isSuccessful()) bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (IOException ignored) {
                    }
                    // A read failure leaves bitmap null and so also ends in the error image.
                    show(bitmap);
                }

                void show(final Bitmap bitmap) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!url.equals(view.getTag())) return; // 视图已被复用给别的图片
                        if (bitmap != null) view.setImageBitmap(bitmap);
                        else view.setImageResource(options.errorResId);
                    });
                }
            });
        }
    };

    public static ILoader getLoader() {
        return LOADER;
    }
}
