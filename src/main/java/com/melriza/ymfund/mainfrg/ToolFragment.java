/*
 * Shows a tools menu of seven tappable rows under a header that shows only a title, and sends each
 * tap to a different screen. onCreateView inflates the layout, binds the annotated fields with
 * ButterKnife and only then sets up the header, so the header fields are filled before setupHeader
 * touches them; onDestroyView releases those bindings. One click handler, onViewClicked, branches
 * on the tapped view's id: most rows go through Jump.SkipFragment, while the third builds its own
 * Intent carrying several extras.
 */
package com.melriza.ymfund.mainfrg;

import android.content.Intent;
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

import com.melriza.lib_base.UtilsClass.Jump;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_bus_qus.AllFragmentActivity;
import com.melriza.lib_new.DownLoadFileActivity;
import com.melriza.lib_new.NewsActivity;
import com.melriza.lib_new.YWZNActivity;
import com.melriza.lib_where.CooperDeveActivity;
import com.melriza.lib_where.NetSelectActivity;
import com.melriza.ymfund.R;

public class ToolFragment extends Fragment {
    @BindView(R.id.tool_a)
    LinearLayout toolA;
    @BindView(R.id.tool_b)
    LinearLayout toolB;
    @BindView(R.id.tool_c)
    LinearLayout toolC;
    @BindView(R.id.tool_d)
    LinearLayout toolD;
    @BindView(R.id.tool_e)
    LinearLayout toolE;
    @BindView(R.id.tool_f)
    LinearLayout toolF;
    @BindView(R.id.tool_g)
    LinearLayout toolG;
    /**
     * Holds the handle returned by ButterKnife.bind; onDestroyView calls unbind on it, so it must
     * be set in onCreateView before the view can be destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    ImageView headerRight;
    BaseToast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mfragment_tool, container, false);
        // Binding must come before setupHeader, because the header fields stay null until this
        // call fills them.
        unbinder = ButterKnife.bind(this, view);
        setupHeader();
        return view;
    }

    private void setupHeader() {
        toast = BaseToast.createToastConfig();
        headerTitle.setText(getString(R.string.home_tool));
        // Both side icons of the header are hidden, leaving only the title visible.
        headerLeft.setVisibility(View.GONE);
        headerRight.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and row click listeners once the view is gone; any bound
        // field used after this point is null.
        unbinder.unbind();
    }

    /**
     * All seven rows share this handler; a row id left out of this list would get no click
     * listener at all.
     */
    @OnClick({R.id.tool_a, R.id.tool_b, R.id.tool_c, R.id.tool_d, R.id.tool_e, R.id.tool_f, R.id.tool_g})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Rows a and b open the same activity and differ only in the third argument, 1 or 2.
            case R.id.tool_a:
                Jump.SkipFragment(getContext(), NewsActivity.class,1);
            break;
            case R.id.tool_b:
                Jump.SkipFragment(getContext(),NewsActivity.class,2);
            break;
            case R.id.tool_c: {
                Intent intent = new Intent(getContext(), AllFragmentActivity.class);
                // The key and value arrays are matched by index, so the first label pairs with the
                // first code; both must keep the same length and order.
                String[] array_key = {"归集管理", "提取管理", "贷款管理", "综合管理"};
                String[] array_value = {"0601", "0602", "0603", "0604"};
                String[] array_urltype = {"https://wx.fund.example/miapp/app00037000.A1017/gateway", "5522"};
                // The extras are stored under these exact key strings, so whatever reads them must
                // use the same names.
                intent.putExtra("FLAG", 10);
                intent.putExtra("TITLE", getString(R.string.law_frg));
                intent.putExtra("STRING_KEY", array_key);
                intent.putExtra("STRING_VALUE", array_value);
                intent.putExtra("Url_Type", array_urltype);
                startActivity(intent);
            }
            break;
            case R.id.tool_d://业务指南
                Jump.SkipFragment(getContext(),YWZNActivity.class);
            break;
            case R.id.tool_e://合作开发
                Jump.SkipFragment(getContext(),CooperDeveActivity.class);
            break;
            case R.id.tool_f:
                Jump.SkipFragment(getContext(),NetSelectActivity.class);

            break;
            case R.id.tool_g://下载中心
                Jump.SkipFragment(getContext(), DownLoadFileActivity.class);
            break;
        }
    }
}
