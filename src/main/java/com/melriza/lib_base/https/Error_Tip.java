/*
 * Holds the reply codes compared against a response's recode, plus helpers that turn a failed
 * reply into a toast, an empty-state view in a RecyclerView, or both. Each empty-state helper
 * builds a new EmptyWrapper around an empty adapter. It picks the network-error layout when the
 * code equals Net_error and the general empty layout otherwise, then installs the wrapper as the
 * RecyclerView's adapter. The wrapper parameter is only overwritten locally, so the caller sees
 * the change only through the RecyclerView. The list-page variants first close the pending refresh
 * or load-more of the TwinklingRefreshLayout.
 */
package com.melriza.lib_base.https;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.melriza.lib_base.R;
import com.melriza.lib_base.baseRecyclerAdapter.adapterRcNull;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.refresh.TwinklingRefreshLayout;

/**
 * 错误处理
 */

public class Error_Tip {

    public static String SUCCESS ="000000"; //成功
    public static String Net_error ="2222"; //网络错误
    public static String Fail ="7777"; //失败

    //Toast 网络错误
    public static void SetErrorPT(Context context,BaseToast toast,Error_tip error_tip){
        // With no parsed error object the fixed network-error text is shown instead.
        if(error_tip!=null)         toast.ToastShow(context, error_tip.getMsg());
        else                        toast.ToastShow(context, "网路错误【7】");
    }

    public static void SetError(EmptyWrapper mEmptyWrapper,RecyclerView rv,Error_tip error_tip){
        // A missing error object or message leaves the list untouched.
        if(error_tip==null || error_tip.getMsg()==null){
            return;
        }else{
            mEmptyWrapper = new EmptyWrapper(new adapterRcNull() {});
            if(error_tip.getRecode().equals(Net_error)){
                mEmptyWrapper.setEmptyView(R.layout.kongview_net);
                rv.setAdapter(mEmptyWrapper);
            }else{
                mEmptyWrapper.setEmptyView(R.layout.kongview);
                rv.setAdapter(mEmptyWrapper);
            }
        }
    }

    public static void SetError(Context context,boolean isRrefresh,TwinklingRefreshLayout mRefreshLayout,EmptyWrapper mEmptyWrapper,
                                RecyclerView rv,BaseToast toast,String errMsg,String errorCode){
        // Runs before the errMsg check, so the refresh or load-more indicator stops even when
        // there is no message to show.
        if(isRrefresh)  mRefreshLayout.finishRefreshing();
        else  mRefreshLayout.finishLoadmore();

        if(errMsg==null){
            return;
        }else{
            mEmptyWrapper = new EmptyWrapper(new adapterRcNull() {});
            if(errorCode.equals(Net_error)){
                mEmptyWrapper.setEmptyView(R.layout.kongview_net);
                rv.setAdapter(mEmptyWrapper);
            }else{
                mEmptyWrapper.setEmptyView(R.layout.kongview);
                rv.setAdapter(mEmptyWrapper);
            }
            toast.ToastShow(context, errMsg);
        }
    }

    /**
     *
     * @param isHaveData      数据内容为空时 true
     */
    public static void SetErrorFlag(Context cot,boolean isHaveData,boolean isRrefresh,TwinklingRefreshLayout mRefreshLayout,EmptyWrapper mEmptyWrapper,
                                RecyclerView rv,BaseToast toast,String errMsg,String errorCode){
        // Load-more is switched off before either branch, so a failed page also stops further
        // paging.
        mRefreshLayout.setEnableLoadmore(false);
        if(isRrefresh)  mRefreshLayout.finishRefreshing();
        else  mRefreshLayout.finishLoadmore();
        // False only toasts and keeps the current adapter; true swaps in the empty-state view and
        // shows no toast.
        if(isHaveData==false){
            toast.ToastShow(cot, errMsg);
        }else{
            mEmptyWrapper = new EmptyWrapper(new adapterRcNull() {});  //添加空数据布局
            if(errorCode.equals(Net_error)){
                mEmptyWrapper.setEmptyView(R.layout.kongview_net);
                rv.setAdapter(mEmptyWrapper);
            }else{
                mEmptyWrapper.setEmptyView(R.layout.kongview);
                rv.setAdapter(mEmptyWrapper);
            }
        }
    }
}
