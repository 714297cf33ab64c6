/*
 * Shows the business handling screen: nine rows, bs_a to bs_i, sit below a header whose side icons
 * are hidden. A tap is routed by view id to an IsLogin helper along with the activity class to
 * open. The lifecycle matches the account query screen: onCreateView inflates, binds and then runs
 * initViews, and onDestroyView unbinds. Only the isLoginLoan branches use the toast created in
 * initViews.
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
import com.melriza.lib_business.EarlyRepayActivity;
import com.melriza.lib_business.FundDateChangeActivity;
import com.melriza.lib_business.RepayAccountChangeActivity;
import com.melriza.lib_business.RepayLoanActivity;
import com.melriza.lib_business.RepayWayChangeActivity;
import com.melriza.lib_business.RetiredExtractActivity;
import com.melriza.lib_business.WorkInfoChangeActivity;
import com.melriza.ymfund.R;

/**
 * 业务办理
 */
public class BusinessFragment extends Fragment {


    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    ImageView headerRight;
    /**
     * Filled by the bind call in onCreateView and consumed once in onDestroyView; a second unbind
     * on it throws.
     */
    Unbinder unbinder;
    @BindView(R.id.bs_a)
    LinearLayout bsA;
    @BindView(R.id.bs_b)
    LinearLayout bsB;
    @BindView(R.id.bs_c)
    LinearLayout bsC;
    @BindView(R.id.bs_d)
    LinearLayout bsD;
    @BindView(R.id.bs_e)
    LinearLayout bsE;
    @BindView(R.id.bs_f)
    LinearLayout bsF;
    @BindView(R.id.bs_g)
    LinearLayout bsG;
    @BindView(R.id.bs_h)
    LinearLayout bsH;
    @BindView(R.id.bs_i)
    LinearLayout bsI;
    /**
     * Null until initViews runs, and passed only to the isLoginLoan cases.
     */
    private BaseToast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        // Must precede initViews, which reads the header fields this call fills in.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        toast = BaseToast.createToastConfig();
        headerTitle.setText(getString(R.string.home_business));
        headerLeft.setVisibility(View.GONE);
        headerRight.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bsA through bsI and the header fields are null until the view is created
        // again.
        unbinder.unbind();
    }


    @OnClick({R.id.bs_a, R.id.bs_b, R.id.bs_c, R.id.bs_d, R.id.bs_e, R.id.bs_f, R.id.bs_g, R.id.bs_h, R.id.bs_i})
    public void onViewClicked(View view) {
        // bs_b and bs_c go to Later with no target class. bs_a, bs_d and bs_e use plain isLogin,
        // while bs_f through bs_i use isLoginLoan with the toast. Any other id falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.bs_a:
                IsLogin.isLogin(getContext(), WorkInfoChangeActivity.class);
                break;
            case R.id.bs_b:
                IsLogin.Later(getActivity());
                break;
            case R.id.bs_c:
                IsLogin.Later(getActivity());
                break;
            case R.id.bs_d:
                IsLogin.isLogin(getContext(), RetiredExtractActivity.class);
                break;
            case R.id.bs_e:
                IsLogin.isLogin(getContext(), RepayLoanActivity.class);
                break;
            case R.id.bs_f:
                IsLogin.isLoginLoan(getContext(), toast,EarlyRepayActivity.class);
                break;
            case R.id.bs_g:
                IsLogin.isLoginLoan(getContext(), toast,RepayWayChangeActivity.class);
                break;
            case R.id.bs_h:
                IsLogin.isLoginLoan(getContext(), toast,RepayAccountChangeActivity.class);
                break;
            case R.id.bs_i:
                IsLogin.isLoginLoan(getContext(), toast,FundDateChangeActivity.class);
                break;
            default:
                break;
        }
    }

}
