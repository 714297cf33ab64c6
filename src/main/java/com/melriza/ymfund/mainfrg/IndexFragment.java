/*
 * Builds the home screen: a banner, a rotating notice strip filled from a network request, a
 * six-item shortcut grid and a styled radio group, with clicks that open other activities.
 * onCreateView inflates and binds the layout only on its first call, and initViews then wires
 * everything in a fixed order: toast, banner, notice request, grid data, grid adapter and
 * listeners. The notice request answers through a callback that either fills the TextSwitchView
 * through showNotices or hides the notice bar. Grid positions, gridTitles and gridIcons share one
 * order, so the grid click switch depends on that order.
 */
package com.melriza.ymfund.mainfrg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.UtilsClass.Jump;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_new.DownLoadFileActivity;
import com.melriza.lib_new.NewsActivity;
import com.melriza.lib_new.YWZNActivity;
import com.melriza.lib_new.classpage.News;
import com.melriza.lib_query.BasicInfoActivity;
import com.melriza.lib_query.LoanInfoActivity;
import com.melriza.lib_where.CooperDeveActivity;
import com.melriza.lib_where.NetSelectActivity;
import com.melriza.ymfund.R;
import com.melriza.ymfund.classpage.Banner;
import com.melriza.ymfund.classpage.Home_img;
import com.melriza.ymfund.defind.LocalImagViewBanner;
import com.melriza.ymfund.defind.TextSwitchView;
import com.melriza.ymfund.mynext.OnlineActivity;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends Fragment {
    /**
     * Kept across onCreateView calls so the layout is inflated, bound and initialized only once
     * for the fragment's lifetime.
     */
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.index_banner)
    ConvenientBanner indexBanner;
    @BindView(R.id.index_rg)
    RadioGroup indexRg;
    @BindView(R.id.index_switchView)
    TextSwitchView indexSwitchView;
    @BindView(R.id.index_notice)
    LinearLayout ll_notice;//首页通知
    @BindView(R.id.index_gd)
    GridView indexGd;

    /**
     * Banner pages handed to indexBanner; initBanner replaces this list each time it runs, and
     * banner is only the item being built.
     */
    List<Banner> banners;
    Banner banner;

    /**
     * Grid data built by initHomeImgs from gridIcons and gridTitles; homeImg is only the item
     * currently being filled.
     */
    List<Home_img> homeImgs;
    Home_img homeImg;
    CommonAdapter<Home_img> homeGdAdapter;


    /**
     * Paired by index with gridIcons; initHomeImgs reads this array up to gridIcons.length, so it
     * must have at least as many entries as there are icons.
     */
    String[] gridTitles = new String[]{"公积金查询", "贷款查询", "业务指南", "通知公告", "常用下载", "在线留言"};
    /**
     * The order here decides which grid position, and so which case of the click switch, each cell
     * gets.
     */
    int[] gridIcons = new int[]{R.drawable.ic_index_gd_a, R.drawable.ic_index_gd_b,
            R.drawable.ic_index_gd_d, R.drawable.ic_index_gd_e, R.drawable.ic_index_gd_f,
            R.drawable.ic_index_gd_g};
    BaseToast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First call: inflate, bind the fields through ButterKnife and initialize. Later calls
        // return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_index, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        } else {
            // A view can have only one parent, so the cached view is detached from the container
            // it was last added to; returning it while still attached would make the framework's
            // later addView throw.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initViews() {
        // Created first because both the grid click handler and onViewClicked pass this toast to
        // IsLogin.isLoginLoan.
        toast = BaseToast.createToastConfig();
        initBanner();
        loadNotices();
        // The list must exist before the adapter below is constructed, because the adapter is
        // given homeImgs itself.
        initHomeImgs();
        homeGdAdapter = new CommonAdapter<Home_img>(getContext(), homeImgs, R.layout.home_gd) {
            @Override
            public void convert(ViewHolder holder, Home_img item) {
                bindHomeImg(holder, item);
            }

            public void bindHomeImg(ViewHolder holder, Home_img item) {
                holder.setImageResource(R.id.home_gd_image, item.getImage());
                holder.setText(R.id.home_gd_title, item.getTitle());
            }
        };
        indexGd.setAdapter(homeGdAdapter);
        indexGd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the homeImgs order: 0 and 5 go through IsLogin.isLogin with
                // their target, 1 through IsLogin.isLoginLoan with the toast, and 2 to 4 open
                // directly through Jump, with NewsActivity also given 1. Any other position does
                // nothing.
                switch (position) {
                    case 0:
                        IsLogin.isLogin(getContext(), BasicInfoActivity.class);
                        break;
                    case 1:
                        IsLogin.isLoginLoan(getContext(), toast, LoanInfoActivity.class);
                        break;
                    case 2:
                        Jump.SkipFragment(getContext(), YWZNActivity.class);
                        break;
                    case 3:
                        Jump.SkipFragment(getContext(), NewsActivity.class, 1);
                        break;
                    case 4:
                        Jump.SkipFragment(getContext(), DownLoadFileActivity.class);
                        break;
                    case 5:
                        IsLogin.isLogin(getContext(), OnlineActivity.class);
                        break;
                }
            }
        });
        indexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Restyles every child on each change: the checked button gets the checked
                // background and white text, all others the unchecked background and the normal
                // text color. Each child is cast to RadioButton, so the group must hold only radio
                // buttons.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) group.getChildAt(i);
                    if (radioButton.getId() == checkedId) {
                        radioButton.setBackgroundResource(R.drawable.index_rb_check);
                        radioButton.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        radioButton.setBackgroundResource(R.drawable.index_rb_uncheck);
                        radioButton.setTextColor(getResources().getColor(R.color.ym_text_color));
                    }
                }
            }
        });
    }

    void initBanner() {
        banners = new ArrayList<>();
        // Builds a list with a single banner page that uses the local banner image.
        for (int i = 0; i < 1; i++) {
            banner = new Banner();
            banner.setImage(R.mipmap.ic_banner);
            banners.add(banner);
        }
        // 设置指示器的方向
        indexBanner.setPages(new CBViewHolderCreator() {

            // Each page gets a LocalImagViewBanner holder on a view from the banner layout; the
            // indicator sits at the right, and its drawable array lists the unselected dot first
            // and the selected dot second.
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImagViewBanner(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner;
            }
        }, banners).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setPageIndicator(new int[]{R.drawable.dot_unselected, R.drawable.dot_selected});
    }

    void loadNotices() {
        // The whole notice bar opens the notice list, the same target as grid position 3.
        ll_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jump.SkipFragment(getContext(), NewsActivity.class, 1);
            }
        });
        AES aes = new AES();
        // keys and values are parallel arrays; only the buztype value is AES-encrypted before
        // sending, and the other values go as plain strings.
        String[] keys = new String[]{"buztype", "ybmapMessage", "classification", "pagenum", "pagerows"};
        String[] values = new String[]{aes.encrypt("5501"), "", "0301", "0", "7"};
        HttpDataRequest.RequestAll(getContext(), "https://wx.fund.example/miapp/app00037000.A1015/gateway", keys, values, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String result) {
                // Runs when the request returns; the response text is parsed as JSON into News.
                News news = GsonUtil.gson().fromJson(result, News.class);
                // The bar is shown only for a success code with at least one notice; any other
                // outcome, including a null parse result, hides it.
                if (news != null && news.getRecode() != null &&
                        news.getRecode().equals(Error_Tip.SUCCESS) && news.getResult() != null &&
                        news.getResult().size() != 0) {
                    ll_notice.setVisibility(View.VISIBLE);
                    List<News.ResultBean> notices = news.getResult();
                    String[] notice_title = new String[notices.size()];
                    for (int i = 0; i < notices.size(); i++) {
                        String title = notices.get(i).getTitle();
                        // Titles longer than 16 characters are cut to their first 16 and followed
                        // by "...": a 20-character title becomes 19 characters, while a
                        // 16-character title stays as it is.
                        if (title.length() > 16) {
                            notice_title[i] = title.substring(0, 16) + "...";
                        } else {
                            notice_title[i] = notices.get(i).getTitle();
                        }
                    }
                    showNotices(notice_title);
                } else {
                    ll_notice.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 动态设置滚动文本内容
     */
    void showNotices(String[] notices) {
        indexSwitchView.setResources(notices);
        /**
         * 停顿时长（单位：毫秒）
         */
        indexSwitchView.setTextStillTime(4000L);
    }

    void initHomeImgs() {
        homeImgs = new ArrayList<>();
        // One item per icon, each paired with the title at the same index.
        for (int i = 0; i < gridIcons.length; i++) {
            homeImg = new Home_img();
            homeImg.setImage(gridIcons[i]);
            homeImg.setTitle(gridTitles[i]);
            homeImgs.add(homeImg);
        }
    }

    @OnClick({R.id.index_loan_detail, R.id.index_iv_a, R.id.index_iv_b})
    public void onViewClicked(View view) {
        // index_iv_a and index_iv_b open their activities directly; index_loan_detail goes through
        // the same loan login check as grid position 1. Any other id is ignored.
        switch (view.getId()) {
            case R.id.index_iv_a:
                Jump.SkipFragment(getContext(), CooperDeveActivity.class);
                break;
            case R.id.index_iv_b:
                Jump.SkipFragment(getContext(), NetSelectActivity.class);
                break;
            case R.id.index_loan_detail:
                IsLogin.isLoginLoan(getContext(), toast, LoanInfoActivity.class);
                break;
            default:
                break;
        }
    }
}
