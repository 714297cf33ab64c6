/*
 * Hosts five tab fragments in one container and swaps them when the bottom RadioGroup's selection
 * changes. onCreate runs App_Method.GlobalParams and ViseHttp.init before inflating the layout,
 * then checks the first tab through the listener so showTab shows it, and last starts the update
 * check. showTab keeps one fragment per tab: it creates the fragment on first selection and
 * afterwards only hides and shows it, so each tab keeps its state across switches.
 */
package com.melriza.ymfund;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.melriza.lib_base.https.App_Method;
import com.melriza.lib_base.https.http.ViseHttp;
import com.melriza.lib_update.UpdateUtils;
import com.melriza.ymfund.mainfrg.AccountQueryFragment;
import com.melriza.ymfund.mainfrg.BusinessFragment;
import com.melriza.ymfund.mainfrg.IndexFragment;
import com.melriza.ymfund.mainfrg.MyCenterFragment;
import com.melriza.ymfund.mainfrg.ToolFragment;

/** The launcher: the five tab fragments under a bottom tab bar; the version check on start. */
public class MainActivity extends AppCompatActivity {
    private static final int[] TABS = {R.id.main_tab_a, R.id.main_tab_b, R.id.main_tab_c, R.id.main_tab_d, R.id.main_tab_e};
    /**
     * Indexed like TABS; an entry stays null until its tab is first shown or is recovered from the
     * fragment manager.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App_Method.GlobalParams(this);
        ViseHttp.init(this);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.main_rg);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        tabs.check(R.id.main_tab_a);
        UpdateUtils.GetApkUrl(this, 1);
    }

    private void showTab(int tabId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            String tag = "tab" + i;
            // After the activity is recreated, this array starts empty while the manager has
            // already restored the tagged fragments; looking them up by tag stops a second copy
            // from being added.
            if (fragments[i] == null) fragments[i] = getSupportFragmentManager().findFragmentByTag(tag);
            if (TABS[i] == tabId) {
                if (fragments[i] == null) {
                    // For example, the first tap on the third tab finds index 2 null, so newTab(2)
                    // is added under tag "tab2" while every other non-null fragment is hidden.
                    fragments[i] = newTab(i);
                    ft.add(R.id.main_content, fragments[i], tag);
                } else {
                    ft.show(fragments[i]);
                }
            } else if (fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        // commitNow applies the transaction at once, so the next showTab call finds the new
        // fragment by its tag.
        ft.commitNow();
    }

    private static Fragment newTab(int i) {
        switch (i) {
            case 0: return new IndexFragment();
            case 1: return new AccountQueryFragment();
            case 2: return new BusinessFragment();
            case 3: return new ToolFragment();
            default: return new MyCenterFragment();
        }
    }
}
