/*
 * Shows the account query screen: ten tappable rows, aq_a to aq_j, sit under a header whose side
 * icons are hidden. onViewClicked routes each tap by view id to an IsLogin helper, passing the
 * activity class to open. onCreateView inflates the layout, binds the fields and only then runs
 * initViews, because initViews touches the bound views. onDestroyView releases the binding, and
 * the toast built in initViews goes only to the isLoginLoan calls.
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

import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_query.BaseInfoDetailActivity;
import com.melriza.lib_query.BasicInfoActivity;
import com.melriza.lib_query.DepositCerActivity;
import com.melriza.lib_query.LoanInfoActivity;
import com.melriza.lib_query.LoanScheduleActivity;
import com.melriza.lib_query.RepayPlanActivity;
import com.melriza.lib_query.SettlmentActivity;
import com.melriza.ymfund.R;

/**
 * 账户查询
 */
public class AccountQueryFragment extends Fragment {


    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.aq_a)
    LinearLayout aqA;
    @BindView(R.id.aq_b)
    LinearLayout aqB;
    @BindView(R.id.aq_c)
    LinearLayout aqC;
    @BindView(R.id.aq_d)
    LinearLayout aqD;
    @BindView(R.id.aq_e)
    LinearLayout aqE;
    @BindView(R.id.aq_f)
    LinearLayout aqF;
    @BindView(R.id.aq_g)
    LinearLayout aqG;
    @BindView(R.id.aq_h)
    LinearLayout aqH;
    @BindView(R.id.aq_i)
    LinearLayout aqI;
    @BindView(R.id.aq_j)
    LinearLayout aqJ;
    /**
     * Set by the bind in onCreateView and used once in onDestroyView; calling unbind twice on the
     * same object throws.
     */
    Unbinder unbinder;
    /**
     * Null until initViews runs; it is rebuilt each time the view is created.
     */
    private BaseToast toast;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_query, container, false);
        // Must come before initViews, which dereferences headerTitle, headerLeft and headerRight;
        // those stay null until this call fills them.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        toast = BaseToast.createToastConfig();
        headerTitle.setText(getString(R.string.home_query));
        headerLeft.setVisibility(View.GONE);
        headerRight.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.aq_a, R.id.aq_b, R.id.aq_c, R.id.aq_d, R.id.aq_e, R.id.aq_f, R.id.aq_g,R.id.aq_h, R.id.aq_i, R.id.aq_j})
    public void onViewClicked(View view) {
        // aq_b and aq_e both open BaseInfoDetailActivity but pass 1 and 2 respectively. aq_h and
        // aq_j share the Later path with no target class, and any other id falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.aq_a:
                IsLogin.isLogin(getContext(), BasicInfoActivity.class);
                break;
            case R.id.aq_b:
                IsLogin.isLogin(getContext(), BaseInfoDetailActivity.class,1);
                break;
            case R.id.aq_c:
                IsLogin.isLogin(getContext(), SettlmentActivity.class);
                break;
            case R.id.aq_d:
                // aq_d, aq_e and aq_f use isLoginLoan, the only variant here that also receives
                // the toast.
                IsLogin.isLoginLoan(getContext(), toast,LoanInfoActivity.class);
                break;
            case R.id.aq_e:
                IsLogin.isLoginLoan(getContext(), toast,BaseInfoDetailActivity.class,2);
                break;
            case R.id.aq_f:
                IsLogin.isLoginLoan(getContext(), toast,RepayPlanActivity.class);
                break;
            case R.id.aq_g:
                IsLogin.isLogin(getContext(), LoanScheduleActivity.class);
                break;
            case R.id.aq_h:
                IsLogin.Later(getActivity());
                break;
            case R.id.aq_i:
                IsLogin.isLogin(getContext(), DepositCerActivity.class);
                break;
            case R.id.aq_j:
                IsLogin.Later(getActivity());
                break;
            default:
                break;
        }
    }
}
