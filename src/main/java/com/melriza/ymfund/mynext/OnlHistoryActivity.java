/*
 * Shows a user's submitted messages in three tabs. onCreate reads which tab to open from the FLAG
 * extra, then loadHistory posts a request carrying the user id decrypted from preferences. Its
 * callback parses the reply into an Onl_History and calls showHistory. showHistory builds one
 * OnlHistoryFragment per tab title, gives each the same history object plus its title, and selects
 * the requested tab. The aes field must exist before loadHistory runs, because the request
 * arguments are encrypted and decrypted with it.
 */
package com.melriza.ymfund.mynext;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.baseview.NoViewPager;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.ymfund.R;
import com.melriza.ymfund.classpage.Onl_History;
import com.melriza.ymfund.onlfrgment.OnlHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class OnlHistoryActivity extends BASEActivity {
    //标签
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    //滑动
    @BindView(R.id.viewPager)
    NoViewPager viewPager;

    //tab标题数据
    String[] tabTitles;

    //分页数据
    List<Fragment> fragments;

    //fragment数据传递
    Bundle bundle;
    /**
     * Reused for each fragment built in the loop; only the last one stays in this field.
     */
    OnlHistoryFragment fragment;
    //上一页接收数据
    Intent intent;
    //要显示的tab
    int initialTab;
    //安全码
    AES aes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_onl_history, 1);
        ButterKnife.bind(this);

        SetTitle("查看留言");

        intent = getIntent();
        if (intent != null) {
            // Stays 0, the first tab, when the extra is absent.
            initialTab = intent.getIntExtra("FLAG",0);
        }
        // Created before loadHistory because the request parameters are built with it.
        aes = new AES();
        loadHistory();

    }
    /**
     * 创建成功回调
     * */
    void showHistory(Onl_History history) {
        //tab标题
        tabTitles = new String[]{getString(R.string.onl_zx_a), getString(R.string.onl_zx_b), getString(R.string.onl_zx_c)};
        // Tab labels come from getPageTitle in the adapter set below.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of length - 1, which is 2 for three tabs, keeps every page alive once created,
        // so switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(tabTitles.length - 1);

        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < tabTitles.length; i++) {
            bundle = new Bundle();
            // Each fragment receives the same full history; only the title stored under ONL_FlG
            // differs.
            bundle.putString("ONL_FlG", tabTitles[i]);
            bundle.putSerializable("ONL_DATA", history);
            fragment = new OnlHistoryFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // tabTitles and fragments are indexed in parallel, so both must stay the same
                // length.
                return tabTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Set after the adapter is attached so the requested page exists.
        viewPager.setCurrentItem(initialTab);
    }

    /**
     * 初始化数据
     * */
    void loadHistory(){
        String certinum = (String) PreferenceHelper.getClearable(this, "certinum", "");
        // The buztype code is encrypted for the request, and the stored user id is decrypted
        // before sending.
        HttpDataRequest.RequestAll(OnlHistoryActivity.this, "https://fund.example/miapp/app00037000.A4001/gateway", new String[]{"buztype","wkfFlag","isreturn","read","info_desc","userid"}, new String[]{aes.encrypt("5755"),"7","","","",aes.decrypt(certinum)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                // The tab bar is made visible only once a reply arrives here.
                tabLayout.setVisibility(View.VISIBLE);
                Onl_History history = GsonUtil.gson().fromJson(json, Onl_History.class);
                showHistory(history);

            }
        });
    }
}
