/*
 * Password-recovery screen: it sets its layout and title through the base activity. A separate
 * binding class fills the EditText and TextView fields and routes clicks on the SMS and submit
 * views to onViewClicked.
 */
package com.melriza.lib_login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;

/**
 * Description：忘记密码
 */
public class ForgetActivity extends BASEActivity {

    @BindView(R2.id.fg_a)
    EditText fgA;
    @BindView(R2.id.fg_b)
    EditText fgB;
    @BindView(R2.id.fg_c)
    EditText fgC;
    @BindView(R2.id.fg_d)
    EditText fgD;
    @BindView(R2.id.fg_sms)
    TextView fgSms;
    @BindView(R2.id.fg_e)
    EditText fgE;
    @BindView(R2.id.fg_f)
    EditText fgF;
    @BindView(R2.id.fg_g)
    EditText fgG;
    @BindView(R2.id.fg_submit)
    TextView fgSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_forget, 1);
        SetTitle(getString(R.string.login_forget));
    }

    @OnClick({R2.id.fg_sms, R2.id.fg_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids are compared with R.id, not the R2.id used in the annotations, because the view's
        // runtime id is the R value.
        if (id == R.id.fg_sms) {
            // 暂无处理
        } else if (id == R.id.fg_submit) {
            // 暂无处理
        }
    }
}
