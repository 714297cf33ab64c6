/*
 * Drives an early loan repayment screen through a chain of gateway requests that share the
 * requestUrl and requestParams fields. On create it seeds the list with the decrypted contract
 * number and sends request 1, whose reply triggers request 2. Request 2 appends its items, sums
 * selected fields into repayTotal, reads the minimum partial amount and shows the list. The send
 * button runs request 3, whose success stores freeUse10 and chains request 4, which records the
 * inputs it confirmed and reveals result rows. submitRepay only posts when the current inputs
 * still match that confirmation, and it closes the screen on success.
 */
package com.melriza.lib_business;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.pickerView.PickerDialogs;
import com.melriza.lib_business.classpage.AllClass;
import com.melriza.lib_business.classpage.Json_HQHKZJE;
import com.melriza.lib_business.classpage.Json_JEQR;
import com.melriza.lib_business.classpage.Json_earlySubmit;
import com.melriza.lib_business.classpage.Json_jkhth;
import com.melriza.lib_business.classpage.Json_jkhthInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @explain: 提前还款申请
 */
public class EarlyRepayActivity extends BASEActivity {
    @BindView(R2.id.early_lv)
    NoListview earlyLv;
    @BindView(R2.id.early_tv_a)
    TextView earlyTvA;
    @BindView(R2.id.early_tv_b)
    TextView earlyTvB;
    @BindView(R2.id.early_et_c)
    EditText earlyEtC;
    @BindView(R2.id.early_tv_send)
    TextView earlyTvSend;
    @BindView(R2.id.early_tv_d)
    TextView earlyTvD;
    @BindView(R2.id.early_tv_e)
    TextView earlyTvE;
    @BindView(R2.id.early_tv_f)
    TextView earlyTvF;
    @BindView(R2.id.early_submit)
    TextView earlySubmit;
    @BindView(R2.id.early_ll)
    LinearLayout earlyLl;
    @BindView(R2.id.early_ll_d)
    LinearLayout earlyLlD;
    @BindView(R2.id.early_ll_e)
    LinearLayout earlyLlE;
    @BindView(R2.id.early_ll_f)
    LinearLayout earlyLlF;

    /**
     * Recreated over resultBeans each time a request 2 reply arrives.
     */
    CommonAdapter<AllClass.ResultBean> adapter;
    /**
     * Overwritten by each requestData branch just before RequestAll reads them, so only the latest
     * request type's values are kept.
     */
    String[] requestParams = null;
    String requestUrl = "";
    /**
     * Decrypts the stored contract and account numbers on each use, and encrypts the codes sent as
     * request parameters.
     */
    AES cipher;
    /**
     * Kept in the encrypted form read from preferences; every use passes it through cipher.decrypt
     * first.
     */
    String loanContractNo;
    String accountNum;
    /**
     * Picker options: choosing the c_a entry locks the amount field to repayTotal, while c_b makes
     * it editable.
     */
    ArrayList<String> repayTypes;
    ArrayList<String> settleModes;
    //还款还息信息
    List<AllClass.ResultBean> resultBeans;
    /**
     * Sum of the info values of five named items from the request 2 reply.
     */
    double repayTotal;
    /**
     * Taken from the request 3 reply and echoed back in both request 4 and the final submit.
     */
    String freeUse10;
    //最低还款金额
    String minRepayAmount=null;
    /**
     * Set by request 4 and reused unchanged by submitRepay, so the submit sends whatever the last
     * confirmation computed.
     */
    double ahdRepayAmt=0;//部分提前还款金额
    /**
     * Snapshot of the inputs at the last successful request 4; submitRepay refuses to post unless
     * the current inputs equal all three.
     */
    String savedRepayType;
    String savedSettleMode;
    String savedAmount;

    @OnClick({R2.id.early_tv_a, R2.id.early_tv_b,R2.id.early_tv_send,R2.id.early_submit})
    public void onViewClicked(View view) {

        // Click targets are compared by id, with the binding class routing all four clickable
        // views here.
        int id = view.getId();
        if (id == R.id.early_tv_a) {
            // The picker writes the choice into earlyTvA, which fires the watcher set up in
            // bindTvAWatcher.
            new PickerDialogs().showOptionPicker(EarlyRepayActivity.this, repayTypes, earlyTvA,
                    getString(R.string.early_repay_a), earlyEtC);
        } else if (id == R.id.early_tv_b) {
            new PickerDialogs().showOptionPicker(EarlyRepayActivity.this, settleModes, earlyTvB,
                    getString(R.string.early_repay_b), earlyEtC);
        } else if (id == R.id.early_tv_send) {
            // Starts the confirmation chain: request 3, then request 4 from its callback.
            requestData(3);
        } else if (id == R.id.early_submit) {
            submitRepay();
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_early_repay, 1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.bs_f));
        cipher = new AES();
        repayTypes = new ArrayList<>();
        settleModes = new ArrayList<>();
        repayTypes.add(getString(R.string.c_a));
        repayTypes.add(getString(R.string.c_b));
        settleModes.add(getString(R.string.h_a));
        settleModes.add(getString(R.string.h_b));
        // Both stored values default to an empty string when absent.
        loanContractNo=(String) PreferenceHelper.getClearable(EarlyRepayActivity.this,"jkhtbh","");
        accountNum=(String) PreferenceHelper.getClearable(EarlyRepayActivity.this,"accnum","");
        resultBeans=new ArrayList<>();
        // This contract-number row always comes first, and server results are appended after it.
        AllClass.ResultBean  resultBean=new AllClass.ResultBean();
        resultBean.setTitle(getString(R.string.jkhth));
        resultBean.setInfo(cipher.decrypt(loanContractNo));
        resultBeans.add(resultBean);

        // Only request 1 is sent here; request 2 is sent from request 1's callback, so the two run
        // in order.
        requestData(1);

        bindTvAWatcher();

    }

   void bindTvAWatcher(){
        earlyTvA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matches the displayed text exactly. For example, with repayTotal 1234.5,
                // choosing c_a disables the field and shows "1234.50". Choosing c_b re-enables the
                // field and clears it, and any other text leaves the field alone.
                if(s.toString().equals(getString(R.string.c_a))){
                    earlyEtC.setEnabled(false);
                    // Locale.ROOT keeps '.' as the decimal separator whatever the device locale.
                    earlyEtC.setText(String.format(Locale.ROOT, "%.2f", repayTotal));
                }else if (s.toString().equals(getString(R.string.c_b))){
                    earlyEtC.setEnabled(true);
                    earlyEtC.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //请求接口//1:查询接口   2:查询还本还息
    void requestData(final int requestType){
      if(requestType==1){
          Json_jkhth json=new Json_jkhth();
          json.setJkhtbh(cipher.decrypt(loanContractNo));
          requestUrl="https://api.service.example/miapp/app00037000.A1048/gateway";
          // The first element is an encrypted code and the second is plain JSON.
          requestParams = new String[]{cipher.encrypt("5071"),GsonUtil.gson().toJson(json)};
      }else if(requestType==2){
          Json_jkhthInfo json = new Json_jkhthInfo();
          json.setFlag("1");
          json.setJkhtbh(cipher.decrypt(loanContractNo));
          requestUrl = "https://api.service.example/miapp/app00037000.A1049/gateway";
          requestParams = new String[]{cipher.encrypt("5071"),GsonUtil.gson().toJson(json)};
      }else if(requestType==3){
          // Each failed check shows a toast and returns before any network call.
          String repayMoney=earlyEtC.getText().toString().trim();
          String repayType=earlyTvA.getText().toString().trim();
          String settleMode=earlyTvB.getText().toString().trim();
          if(TextUtils.isEmpty(repayMoney)){
              showToast(getString(R.string.early_repay_c_hint));
              return;
          }
          if(TextUtils.isEmpty(repayType)||TextUtils.isEmpty(settleMode)){
              showToast("请先选择");
              return;
          }

          // Rejects amounts below minRepayAmount, which the request 2 reply fills from its
          // ahdpartrepaylow item.
          if(NumberUtils.SubZero(repayMoney)<NumberUtils.SubZero(minRepayAmount)){
              showToast("最低还款额为:"+minRepayAmount);
              return;
          }

          Json_HQHKZJE json=new Json_HQHKZJE();
          json.setAccnum(cipher.decrypt(accountNum));
          json.setCurrflag("1");
          json.setLoancontrcode(cipher.decrypt(loanContractNo));
          //还款金额
          if(repayType.equals(getString(R.string.c_a))){
              // For c_a, the formatted repayTotal is sent rather than the field text, which the
              // watcher has already set to the same value.
              json.setTransfamt(String.format(Locale.ROOT, "%.2f", repayTotal));
          }else{
              json.setTransfamt(repayMoney);
          }
          json.setCdgx("");
          requestUrl="https://api.service.example/miapp/app00037000.A1050/gateway";
          requestParams = new String[]{cipher.encrypt("5990"),GsonUtil.gson().toJson(json)};

      }else if (requestType==4){
          //进行综合接口（详情计算结果确认）
          String repayMoney=earlyEtC.getText().toString().trim();
          String repayType=earlyTvA.getText().toString().trim();
          String settleMode=earlyTvB.getText().toString().trim();
          // Maps the displayed choice to a code: c_a becomes "2" with no partial amount. For c_b,
          // ahdRepayAmt is the entered amount minus the minimum: 5000 entered with a 1000 minimum
          // gives 4000.0, which is sent as "4000.0".
          if(repayType.equals(getString(R.string.c_a))){
              repayType="2";
              ahdRepayAmt=0;
          }else if (repayType.equals(getString(R.string.c_b))){
              repayType="3";
              double oPartRepayAmt=NumberUtils.SubZero(repayMoney);
              double oPartAmountMin=NumberUtils.SubZero(minRepayAmount);
              ahdRepayAmt=oPartRepayAmt-oPartAmountMin;

          }
          // Maps the settle mode: h_a becomes "1" and h_b becomes "5".
          if(settleMode.equals(getString(R.string.h_a))){
              settleMode="1";
          }else if (settleMode.equals(getString(R.string.h_b))){
              settleMode="5";
          }
          Json_JEQR json=new Json_JEQR();
          json.setAhdrepayamt(ahdRepayAmt+"");
          json.setCashsum("0");
          json.setDedbankcode("");
          json.setLoancontrcode(cipher.decrypt(loanContractNo));
          json.setNewloanterm("");
          json.setNewrepaymode("");
          json.setRepayorder("1");
          json.setRepaytolamt(repayMoney);
          json.setRepaytype(repayType);
          json.setSettlemode(settleMode);
          json.setShttermflag("0");
          // This confirmation sends stepseqno "0" and currflag "1", whereas submitRepay sends "1"
          // and "2".
          json.setStepseqno("0");
          json.setTransfsum(repayMoney);
          json.setFreeuse10(freeUse10);
          json.setCurrflag("1");

          requestUrl="https://api.service.example/miapp/app00037000.A1051/gateway";
          requestParams = new String[]{cipher.encrypt("5990"),GsonUtil.gson().toJson(json)};
      }

     // A single callback serves all four request types and branches on the captured requestType.
     HttpDataRequest.RequestAll(EarlyRepayActivity.this, requestUrl, requestParams, new HttpDataRequest.CallBackJson() {
          @Override
           public void CallBack(String responseString) {
              if(requestType==1||requestType==2){
                  AllClass allClass= GsonUtil.gson().fromJson(responseString, AllClass.class);
                  if(allClass!=null&&allClass.getResult()!=null){
                          // Replies to both request 1 and request 2 are appended, so the list
                          // accumulates both responses after the contract row.
                          resultBeans.addAll(allClass.getResult());
                      if(requestType==2){
                          earlyLl.setVisibility(View.VISIBLE);
                          // Reset and then summed. For example, undueprin 1000 and oweint 25.5
                          // give 1025.5, while names outside the five are ignored.
                          repayTotal=0;
                          for (int i = 0; i < allClass.getResult().size(); i++) {
                              String name=allClass.getResult().get(i).getName();
                              String info=allClass.getResult().get(i).getInfo();
                              if(name.equals("undueprin")||name.equals("oweprin")||name.equals("oweint")
                                      ||name.equals("owepun")||name.equals("newint")){
                                  //应该还款总额
                                  repayTotal+=NumberUtils.SubZero(info);
                              }else if(name.equals("ahdpartrepaylow")){
                                  // Kept as a string; request 3 and request 4 parse it again with
                                  // SubZero.
                                  minRepayAmount=NumberUtils.SubZeroDou(info);
                              }
                          }

                          // Each row shows the item's title and info in the repayway_item layout.
                          adapter = new CommonAdapter<AllClass.ResultBean>(EarlyRepayActivity.this, resultBeans, R.layout.repayway_item) {
                              @Override
                              public void convert(ViewHolder helper, AllClass.ResultBean item) {
                                  fillItem(helper, item);
                              }

                              public void fillItem(ViewHolder holder, final AllClass.ResultBean item) {
                                  holder.setText(R.id.repay_item_title, item.getTitle());
                                  holder.setText(R.id.repay_item_info, item.getInfo());
                              }
                          };
                          earlyLv.setAdapter(adapter);


                      }else if (requestType==1){
                          // Request 2 is sent only when request 1 returned a non-null result list.
                          requestData(2);
                      }
                  }
              }else if (requestType==3){
                  AllClass allClass= GsonUtil.gson().fromJson(responseString, AllClass.class);
                  // On any other result code nothing happens, so request 4 is not sent and
                  // savedAmount is not reset.
                  if(allClass.getRecode().equals(Error_Tip.SUCCESS)) {
                      for (int i = 0; i < allClass.getResult().size(); i++) {
                          // Request 4 is sent once for each freeuse10 item in the reply.
                          if(allClass.getResult().get(i).getName().equals("freeuse10")){
                              freeUse10=allClass.getResult().get(i).getInfo();
                              savedAmount=null;//freeUse10 已换成新金额的，上一次的确认作废
                              requestData(4);
                          }

                      }
                  }
              }else if (requestType==4){
                  AllClass allClass= GsonUtil.gson().fromJson(responseString, AllClass.class);
                  if(allClass.getRecode().equals(Error_Tip.SUCCESS)) {
                      // Reads the views as they stand when this reply arrives, rather than the
                      // values the request sent.
                      savedRepayType=earlyTvA.getText().toString().trim();
                      savedSettleMode=earlyTvB.getText().toString().trim();
                      savedAmount=earlyEtC.getText().toString().trim();

                      for (int i = 0; i < allClass.getResult().size(); i++) {
                          String name=allClass.getResult().get(i).getName();
                          String info=allClass.getResult().get(i).getInfo();
                          // Only rows whose names appear in the reply are made visible; the others
                          // keep their previous visibility.
                          if(name.equals("repayint")){
                              earlyLlE.setVisibility(View.VISIBLE);
                              earlyTvE.setText(info);
                          }else if (name.equals("repayprin")){
                              earlyLlD.setVisibility(View.VISIBLE);
                              earlyTvD.setText(info);
                          }else if (name.equals("repaypun")){
                              earlyLlF.setVisibility(View.VISIBLE);
                              earlyTvF.setText(info);
                          }
                      }
                      // The server message is shown only on success; a failed reply shows nothing.
                      showToast(allClass.getMsg());

                  }

              }
           }
       });
    }

    /**
     * Validates the inputs, checks them against the last confirmation, then posts the final
     * request with the same field mapping as request 4, except stepseqno is "1" and currflag is
     * "2".
     */
    void submitRepay(){
        //先判断类型提交是否对应
        String repayMoney=earlyEtC.getText().toString().trim();
        String repayType=earlyTvA.getText().toString().trim();
        String settleMode=earlyTvB.getText().toString().trim();
        if(TextUtils.isEmpty(repayMoney)){
            showToast(getString(R.string.early_repay_c_hint));
            return;
        }
        if(TextUtils.isEmpty(repayType)||TextUtils.isEmpty(settleMode)){
            showToast("请先选择");
            return;
        }

        // Because request 3 sets savedAmount to null, a request 3 that is not followed by a
        // successful request 4 always blocks submission here.
        if(!repayMoney.equals(savedAmount)||!repayType.equals(savedRepayType)||!settleMode.equals(savedSettleMode)){
            showToast("请重新金额确认后在提交");
            return;
        }

        //接口编号
        String buztype="";
        if(repayType.equals(getString(R.string.c_a))){
            repayType="2";
        }else if (repayType.equals(getString(R.string.c_b))){
            repayType="3";
        }
        if(settleMode.equals(getString(R.string.h_a))){
            settleMode="1";
        }else if (settleMode.equals(getString(R.string.h_b))){
            settleMode="5";
        }

        Json_earlySubmit json=new Json_earlySubmit();
        // Uses the partial amount computed during the last request 4, not a new calculation.
        json.setAhdrepayamt(ahdRepayAmt+"");
        json.setCashsum("0");
        json.setDedbankcode("");
        json.setLoancontrcode(cipher.decrypt(loanContractNo));
        json.setNewloanterm("");
        json.setNewrepaymode("");
        json.setRepayorder("1");
        json.setRepaytolamt(repayMoney);
        json.setRepaytype(repayType);
        json.setSettlemode(settleMode);
        json.setShttermflag("0");
        json.setStepseqno("1");
        json.setTransfsum(repayMoney);
        json.setFreeuse10(freeUse10);
        json.setCurrflag("2");
        buztype="5887";
        String map = GsonUtil.gson().toJson(json);

        // This overload takes separate key and value arrays: money and buztype are encrypted, and
        // the JSON map is sent as is.
        HttpDataRequest.RequestAll(this,"https://api.service.example/miapp/app00037000.A1052/gateway",
                        new String[]{"money","buztype","ybmapMessage"},
                        new String[]{cipher.encrypt(repayMoney), cipher.encrypt(buztype),map},
                        new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String responseString) {
                        Error_tip error_tip= GsonUtil.gson().fromJson(responseString, Error_tip.class);
                        showToast(error_tip.getMsg());
                        // The server message is shown either way, but the screen closes only on
                        // success.
                        if(error_tip.getRecode().equals(Error_Tip.SUCCESS)){
                            EarlyRepayActivity.this.finish();
                        }
                    }
                        });
    }
}
