/*
 * Base activity that wraps every page layout in a shared frame: an optional title bar with a back
 * button above a content area. It also provides one reusable toast, title handling and permission
 * requests. BaseSetContentView inflates the frame first and then the page layout into the content
 * area, so a subclass can find its own views only after calling it. SetTitle works before or after
 * the frame exists, because the text is kept in title and applied when tvTitle is created.
 */
package com.melriza.lib_base;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.melriza.lib_base.baseview.BaseToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类: 标题栏(返回键 + 标题) + 内容区, Toast, 权限申请
 */
public class BASEActivity extends AppCompatActivity {

    private TextView tvTitle;
    private CharSequence title;            //布局设置前 SetTitle 的内容
    private final BaseToast toast = BaseToast.createToastConfig();
    private boolean error_Flag = true;     //列表还没有数据时 true

    /** @param type 1: 带标题栏的页面 */
    public void BaseSetContentView(int layoutResId, int type) {
        // The frame has to be set before base_bar, base_back and base_title are looked up. Calling
        // this again replaces the whole content, including the earlier page layout.
        setContentView(R.layout.base_activity);
        findViewById(R.id.base_bar).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.base_title);
        // Applies a title stored by an earlier SetTitle; with none stored, the title stays empty.
        tvTitle.setText(title);
        // attachToRoot is true, so the page's views are added directly into base_content.
        getLayoutInflater().inflate(layoutResId, findViewById(R.id.base_content), true);
    }

    /** @param colorRes 内容区背景色 */
    public void BaseSetContentView(int layoutResId, int type, int colorRes) {
        BaseSetContentView(layoutResId, type);
        // This runs after the inner call because base_content exists only once the frame is set.
        findViewById(R.id.base_content).setBackgroundResource(colorRes);
    }

    public void SetTitle(String text) {
        title = text;
        // tvTitle is null until BaseSetContentView runs; the stored title covers that window.
        if (tvTitle != null) tvTitle.setText(text);
    }

    public void showToast(String msg) {
        toast.ToastShow(this, msg);
    }

    public BaseToast GetToast() {
        return toast;
    }

    /** 申请尚未授予的权限 (mode: 调用方的标记, 都传 1, 不影响申请) */
    public void requestPermission(String[] permissions, int requestCode, int mode) {
        List<String> need = new ArrayList<>();
        for (String p : permissions) {
            // Only permissions not yet granted are collected.
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) need.add(p);
        }
        // If every permission is already granted, no request is made, so no permission result
        // callback arrives for this requestCode.
        if (!need.isEmpty()) ActivityCompat.requestPermissions(this, need.toArray(new String[0]), requestCode);
    }

    public boolean isError_Flag() {
        return error_Flag;
    }

    public void setError_Flag(boolean error_Flag) {
        this.error_Flag = error_Flag;
    }
}
