/*
 * Fetches one flat list of guide items, splits it into tab headers and their content, and shows
 * each tab's content in its own YWZNFragment inside a tabbed pager. loadData requests the data,
 * and only on a success message does it show the layout and call setupTabs, which needs tabItems
 * and contentItems already filled. Content items join a tab when their pid equals that tab's id.
 * The fragments list keeps the same order as tabItems, so titles and pages line up by position.
 */
package com.melriza.lib_new;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseview.NoViewPager;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_new.classpage.YWZN;
import com.melriza.lib_new.fragment.YWZNFragment;

import java.util.ArrayList;
import java.util.List;

public class YWZNActivity extends BASEActivity {


    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    NoViewPager viewPager;
    @BindView(R2.id.ll_ywzl)
    LinearLayout llYwzl;
    AES cipher;
    List<YWZN.DataBean> contentItems, tabItems;
    List<Fragment> fragments;
    Bundle args;
    YWZNFragment fragment;
    ArrayList<String> titles, contents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_ywzn, 1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.tool_d));
        cipher = new AES();
        loadData();
    }

    void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
        fragments = new ArrayList<>();

        // Each tab gets two parallel lists, titles and contents, taken from the matching items in
        // list order. For example, a tab with id 10 and two items with pid 10 yields a fragment
        // holding both, and an item whose pid matches no tab is shown nowhere.
        for (int i = 0; i < tabItems.size(); i++) {
            String pid = tabItems.get(i).getId();
            args = new Bundle();
            titles = new ArrayList<>();
            contents = new ArrayList<>();
            for (int j = 0; j < contentItems.size(); j++) {
                if (contentItems.get(j).getPid().equals(pid)) {
                    titles.add(contentItems.get(j).getTitle());
                    contents.add(contentItems.get(j).getContent());
                }
            }
            args.putStringArrayList("YWBL_TITLE", titles);
            args.putStringArrayList("YWBL_CONTENT", contents);
            fragment = new YWZNFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                // Tab labels come from tabItems and pages come from fragments; both were built in
                // the same loop, so index i refers to the same tab in each.
                return  tabItems.get(position).getTitle();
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
    }

    void loadData() {
        // The lists start fresh before each request, so a repeated load does not mix in older
        // items.
        contentItems=new ArrayList<>();
        tabItems=new ArrayList<>();
        HttpDataRequest.RequestYWZN(YWZNActivity.this, "https://wx.fund.example/miapp/app00037000.A1018/gateway", new String[]{"buztype", "ybmapMessage", "strucid"}, new String[]{cipher.encrypt("5752"), "", "3"}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                YWZN ywzn = GsonUtil.gson().fromJson(json, YWZN.class);
                if ("success".equals(ywzn.getMessage())) {
                    llYwzl.setVisibility(View.VISIBLE);
                    List<YWZN.DataBean> data = ywzn.getData();
//                获取页签
                    for (int i = 0; i < data.size(); i++) {
                        // Items with floor 1 become tabs and every other floor counts as content,
                        // in the order the reply lists them.
                        if (data.get(i).getFloor().equals("1")) {
                            tabItems.add(data.get(i));
                        } else {
                            contentItems.add(data.get(i));
                        }
                    }
                    setupTabs();
                } else {
                    showToast(ywzn.getMessage() + ywzn.get__errmsg());
                }
            }
        });
    }


}
