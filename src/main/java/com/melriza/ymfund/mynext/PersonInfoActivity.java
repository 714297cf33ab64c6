/*
 * Personal-info screen with three actions. The first two rows call IsLogin.Later, and exit clears
 * the clearable preferences and the app cache before closing the screen.
 */
package com.melriza.ymfund.mynext;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.DataCleanManager;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.ymfund.R;

public class PersonInfoActivity extends BASEActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_person_info, 1);
        SetTitle("个人信息");
        ButterKnife.bind(this);
    }

    @OnClick({R.id.per_a, R.id.per_b, R.id.per_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.per_a:
                IsLogin.Later(this);
                break;
            case R.id.per_b:
                IsLogin.Later(this);
                break;
            case R.id.per_exit:
                // Clears the store that holds certinum, tel and username, which the other screens
                // here read with getClearable, then clears the cache, then closes.
                PreferenceHelper.clearClearable(PersonInfoActivity.this);
                DataCleanManager.clearAllCache(PersonInfoActivity.this);
                finish();
                break;
        }
    }
}
