/*
 * Configures a download through chained setters; request() then picks a cache directory, builds
 * the target path and streams the body to the file on an OkHttp thread. Progress snapshots reach
 * the callback through ViseHttp.success, at most one every 200 ms. A last snapshot with
 * downComplete set follows the end of the stream. Setup errors, HTTP errors and I/O errors go
 * through ViseHttp.fail, so every callback arrives on the main thread.
 */
package com.melriza.lib_base.https.http.request;

import android.content.Context;
import android.os.Environment;

import com.melriza.lib_base.https.http.ViseHttp;
import com.melriza.lib_base.https.http.callback.ACallback;
import com.melriza.lib_base.https.http.mode.DownProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/** 下载到 (可用的外部缓存目录，否则内部缓存目录)/rootName/dirName/fileName，边下边报进度 */
public class DownloadRequest {

    private final String url;
    private String rootName = "", dirName = "", fileName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest setRootName(String rootName) {
        this.rootName = rootName;
        return this;
    }

    public DownloadRequest setDirName(String dirName) {
        this.dirName = dirName;
        return this;
    }

    public DownloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void request(final ACallback<DownProgress> callback) {
        Context ctx = ViseHttp.getContext();
        HttpUrl u = ViseHttp.url(url);
        // Checked before any file or network work; a missing Context gets its own message, while a
        // bad address and a missing file name share the invalid-address message.
        if (ctx == null || u == null || fileName == null) {
            ViseHttp.fail(callback, -1, ctx == null ? "下载未初始化（ViseHttp.init）" : "下载地址无效");
            return;
        }
        File root = ctx.getCacheDir();
        // External cache is used when storage is mounted or not removable and the directory
        // exists; otherwise files go to the internal cache.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
                && ctx.getExternalCacheDir() != null) root = ctx.getExternalCacheDir();
        // Path is cache root, then rootName, then dirName, then fileName; the names are used as
        // given.
        final File file = new File(new File(new File(root, rootName), dirName), fileName);
        ViseHttp.CLIENT.newCall(new Request.Builder().url(u).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ViseHttp.fail(callback, -1, "下载失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // The HTTP status becomes the error code and no file is created.
                        ViseHttp.fail(callback, r.code(), "下载失败(" + r.code() + ")");
                        return;
                    }
                    // The return value is ignored; if the directories cannot be made, opening the
                    // output stream throws and the catch below reports it.
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length, which DownProgress
                    // turns into the bytes read so far; last starts at 0, so the first chunk
                    // always produces a snapshot.
                    long total = r.body().contentLength(), done = 0, last = 0;
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            long now = System.currentTimeMillis();
                            // Throttle: with chunks arriving every 50 ms, about every fourth chunk
                            // produces a snapshot.
                            if (now - last >= 200) {
                                last = now;
                                ViseHttp.success(callback, new DownProgress(done, total, false));
                            }
                        }
                    }
                    // Uses done as the total, so the final snapshot always reads 100%.
                    ViseHttp.success(callback, new DownProgress(done, done, true));
                } catch (IOException e) {
                    // Covers failures in reading, writing or creating the file; a partly written
                    // file is not removed here.
                    ViseHttp.fail(callback, -1, "下载失败：" + e.getMessage());
                }
            }
        });
    }
}
