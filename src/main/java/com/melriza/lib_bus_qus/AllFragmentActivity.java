/*
 * Shows a row of tabs over a pager of LawsFragment pages, all built from string arrays in the
 * launching Intent. onCreate reads the extras, sets the page title and then calls initViewPager.
 * initViewPager makes one fragment per tab label and hands the list to an adapter. Tab labels come
 * from keys, and pages come from fragments at the same position, so the two lists must line up.
 */
package com.melriza.lib_bus_qus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseview.NoViewPager;
import com.melriza.lib_bus_qus.fragment.LawsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律法规页-->  带Viewpager滑动
 */
public class AllFragmentActivity extends BASEActivity{
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoViewPager viewPager;
    Intent intent;
    String[] keys;            //标签标题
    /**
     * values[i] is paired with keys[i], so it needs at least as many entries as keys.
     */
    String[] values;
    String[] urlTypes;         //网络请求数组
    List<Fragment> fragments;    //存储fragment
    int flag;
    String title;
    LawsFragment fragment;
    Bundle fragmentArgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_all_fragment,1);
        ButterKnife.bind(this);
        intent =getIntent();
        if(intent!=null){
            flag = intent.getIntExtra("FLAG",0);  //从哪一个 页面来的
            keys = intent.getStringArrayExtra("STRING_KEY");
            values = intent.getStringArrayExtra("STRING_VALUE");
            urlTypes = intent.getStringArrayExtra("Url_Type");
            title = intent.getStringExtra("TITLE");
            SetTitle(title);
            initViewPager();
        }else {
            finish();
        }
    }

    void initViewPager(){
        // The tabs follow the adapter set further down and take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        fragments=new ArrayList<>();
        // Only flag 10 builds pages; any other value, including the default 0, leaves the fragment
        // list and the pager empty.
        switch (flag){
            case 10:
                for(int i=0;i<keys.length;i++){
                    fragmentArgs = new Bundle();
                    // Every page receives the whole urlTypes array but only its own values entry;
                    // for example, page 2 gets values[2].
                    fragmentArgs.putStringArray("Url_Type",urlTypes);
                    fragmentArgs.putString("STRING_VALUE",values[i]);
                    fragment =new LawsFragment();
                    fragment.setArguments(fragmentArgs);
                    fragments.add(fragment);
                }
                break;
        }
        // Keeps all other pages alive off screen: with 4 tabs the limit is 3, so no page is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(keys.length-1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes keys by pager position, so keys needs an entry for every fragment.
                return keys[position];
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

}
