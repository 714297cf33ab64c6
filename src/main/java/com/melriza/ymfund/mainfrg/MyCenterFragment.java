/*
 * Shows the user's own page: account details when logged in, the app version, the cache size, and
 * rows that open message, settings, version and profile screens. Fields are bound to a fresh
 * layout in each onCreateView and released in onDestroyView, so the views may be used only between
 * those two calls. onResume refreshes the page on every return, reading stored values and
 * decrypting them with the AES instance made in onCreateView. Clicks arrive in onViewClicked and
 * are sent on by view id.
 */
package com.melriza.ymfund.mainfrg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melriza.lib_base.UtilsClass.DataCleanManager;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.UtilsClass.Jump;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_login.LoginActivity;
import com.melriza.ymfund.R;
import com.melriza.ymfund.mynext.MessageCenterActivity;
import com.melriza.ymfund.mynext.MessageSettingActivity;
import com.melriza.ymfund.mynext.MyVersionActivity;
import com.melriza.ymfund.mynext.OnlineActivity;
import com.melriza.ymfund.mynext.PersonInfoActivity;

public class MyCenterFragment extends Fragment {
    Unbinder unbinder;

    @BindView(R.id.my_a)
    LinearLayout myA;
    @BindView(R.id.my_b)
    LinearLayout myB;
    @BindView(R.id.my_c)
    LinearLayout myC;
    @BindView(R.id.my_d)
    LinearLayout myD;
    @BindView(R.id.my_e)
    LinearLayout myE;
    @BindView(R.id.my_cache)
    TextView myCache;
    @BindView(R.id.my_version)
    TextView myVersion;
    @BindView(R.id.my_personInfo)
    ImageView myPersonInfo;
    @BindView(R.id.my_pic)
    ImageView myPic;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_idCard)
    TextView myIdCard;
    @BindView(R.id.my_info)
    LinearLayout myInfo;

    /**
     * Created in onCreateView, before onResume runs, because onResume needs it to decrypt stored
     * values.
     */
    AES aes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        initAes();
        return view;
    }

    private void initAes() {
        aes = new AES();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and listeners; the fields stay null until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Re-checked on every resume so a login or logout made on another screen shows here.
        if (IsLogin.isLogin(getContext())) {
            //如果已登录,显示基本信息,获取基本信息
            String username = (String) PreferenceHelper.getClearable(getContext(), "username", "");
            // Name and ID hint are stored encrypted and decrypted only for display.
            myName.setText(aes.decrypt(username));
            myIdCard.setText(aes.decrypt((String) PreferenceHelper.getClearable(getContext(), "certinum_hint", "")));
            myInfo.setVisibility(View.VISIBLE);
            myPersonInfo.setVisibility(View.VISIBLE);
            myPic.setImageResource(R.drawable.ic_my_tx);
        } else {
            // Logged out: the details block and myPersonInfo are hidden and a different avatar
            // drawable is shown.
            myInfo.setVisibility(View.GONE);
            myPersonInfo.setVisibility(View.GONE);
            myPic.setImageResource(R.drawable.ic_my_tx_a);
        }
        // Read from persistent storage, unlike the account values above, which are read from
        // clearable storage; it is decrypted the same way.
        String currentVersion = (String) PreferenceHelper.getPersistent(getContext(), "currenVersion", "");
        myVersion.setText(aes.decrypt(currentVersion));
        super.onResume();
        try {
            // Computing the cache size can throw; the failure is only printed, and the label keeps
            // its previous text.
            myCache.setText(DataCleanManager.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.my_a, R.id.my_b, R.id.my_c, R.id.my_d, R.id.my_e, R.id.my_personInfo,
            R.id.my_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_a:
                //信息中心页面
                IsLogin.isLogin(getContext(), MessageCenterActivity.class);
                break;
            case R.id.my_b:
                //在线留言页面
                IsLogin.isLogin(getContext(), OnlineActivity.class);
                break;
            case R.id.my_c:
                //消息设置
                IsLogin.isLogin(getContext(), MessageSettingActivity.class);
                break;
            case R.id.my_d:
                //清除缓存
                showClearCacheDialog();
                break;
            case R.id.my_e:
                //新版本
                Jump.SkipFragment(getContext(), MyVersionActivity.class);
                break;
            case R.id.my_personInfo:
                //个人信息
                if (IsLogin.isLogin(getContext())) {
                    Jump.SkipFragment(getContext(), PersonInfoActivity.class);
                } else {
                    Jump.SkipFragment(getContext(), LoginActivity.class);
                }
                break;
            case R.id.my_pic:
                if (IsLogin.isLogin(getContext())) {
                    Jump.SkipFragment(getContext(), PersonInfoActivity.class);
                } else {
                    Jump.SkipFragment(getContext(), LoginActivity.class);
                }
                break;
        }
    }

    void showClearCacheDialog() {
        // Both buttons refresh myCache; the confirm button first clears all cache, so the label
        // then shows the size left after clearing.
        DialogUIUtils.showTwoButtonAlertDialog(getActivity(), "清空缓存", "确定要清空缓存吗?",
                "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    myCache.setText(DataCleanManager.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.clearAllCache(getContext());
                try {
                    myCache.setText(DataCleanManager.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }
}
