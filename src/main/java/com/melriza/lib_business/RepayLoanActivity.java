/*
 * Shows a housing fund account's details and a computed withdrawal amount, then submits a
 * withdrawal that repays a loan into a bank account the user picks. onCreate reads the stored
 * encrypted account number, phone number and contract number, then starts two requests: the bank
 * list (type 2) and the account info (type 1). The type 1 callback fills the list and starts type
 * 4, and the type 4 callback starts type 3, so each step reads fields stored by the callbacks
 * before it. The Next view opens SmSVerActivity, and only a RESULT_OK for request 101 leads to
 * submit(). submit() builds the final payload from those shared fields plus the entered bank and
 * card number.
 */
package com.melriza.lib_business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.melriza.lib_business.classpage.BankInfo;
import com.melriza.lib_business.classpage.Json_BaInfo;
import com.melriza.lib_business.classpage.Json_HQTQZL;
import com.melriza.lib_business.classpage.Json_TQJE;
import com.melriza.lib_business.classpage.Json_bankInfo;
import com.melriza.lib_business.classpage.Json_loanSubmit;
import com.melriza.lib_business.classpage.RepayWay;

import java.util.ArrayList;
import java.util.List;

/**
 * 公积金账户提取还款
 */
public class RepayLoanActivity extends BASEActivity {

    /**
     * Shows resultItems as title and info rows, through the adapter built in the type 1 callback.
     */
    @BindView(R2.id.RL_lv_a)
    NoListview infoListView;
    /**
     * Shows tipHtml, which onCreate builds with one part wrapped in a colored font tag.
     */
    @BindView(R2.id.RL_tv_b)
    TextView tipView;
    //银行名称
    @BindView(R2.id.RL_bk_a)
    TextView bankPicker;
    //收款人户名
    @BindView(R2.id.RL_bk_b)
    TextView accountNameView;
    //收款人银行账号
    @BindView(R2.id.RL_bk_c)
    EditText payeeCardEdit;
    //提取金额
    @BindView(R2.id.RL_bk_d)
    TextView drawAmountView;
    /**
     * Made visible only when the type 3 request returns a success code.
     */
    @BindView(R2.id.RL_ll)
    LinearLayout resultLayout;
    /**
     * A click starts SMS verification, and submission waits for that result.
     */
    @BindView(R2.id.RL_next)
    TextView RLNext;

    /**
     * Decrypts the values read from preferences and encrypts the business code sent with each
     * request.
     */
    AES cipher;
    Gson gson;

    String tipHtml;

    /**
     * The list rows: two built from preferences, then the rows picked from the type 1 reply. The
     * adapter shows this same list.
     */
    List<RepayWay.ResultBean> resultItems;
    CommonAdapter<RepayWay.ResultBean> adapter;
    /**
     * Picker entries, taken from element 1 of each inner list in bankList.
     */
    ArrayList<String> bankNames;
    /**
     * Each inner list is one bank. submit reads element 1 as its name and element 0 as the linkRow
     * code.
     */
    List<List<BankInfo.ResultBean>> bankList;
    /**
     * Holder name from the type 1 reply. It is reused as the applicant, buyer and payee account
     * name.
     */
    String accountName;
    /**
     * certiNum through mateName are filled by the type 1 callback. The type 3 request reads them,
     * and submit reads some of them.
     */
    String certiNum;
    String certiType;
    String mateCertiNum;
    String unitAccNum;
    String mateCertiType;
    String mateName;
    /**
     * Balance string from the type 1 reply, sent as bal in the type 3 request and in submit.
     */
    String balance;
    //借款合同编号
    String contractNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BaseSetContentView and SetTitle come from BASEActivity. The content view must exist
        // before binding.
        BaseSetContentView(R.layout.activity_repay_loan, 1);
        // Must follow BaseSetContentView, because ButterKnife looks up the bound views in the
        // inflated layout.
        ButterKnife.bind(this);
        cipher=new AES();

        SetTitle(getString(R.string.bs_e));

        tipHtml = getString(R.string.retire_b) + "<font color=\"#337EF5\">" + getString(R.string.retire_bb) + "</font>)";
        // Html.fromHtml turns the font tag into a colored span instead of showing the tag as text.
        tipView.setText(Html.fromHtml(tipHtml));
        gson = new Gson();
        resultItems = new ArrayList<>();

        // All three stored values are ciphertext, so every use below passes them through
        // cipher.decrypt.
        accNum = (String) PreferenceHelper.getClearable(this, "accnum", "");
        tel=(String) PreferenceHelper.getClearable(this,"tel","");
        contractNo= (String) PreferenceHelper.getClearable(this,"jkhtbh","");

        // Both requests start here. Type 2 stands alone, while type 1 starts the 1, 4, 3 chain
        // from its callback.
        loadData(1);
        loadData(2);

    }

    /**
     * Puts the request for the given type into requestUrl and requestArgs, sends it, and handles
     * the reply by type in one callback. Types 1 to 4 each set both fields before the shared send.
     * The args pair is the encrypted business code followed by the JSON body.
     */
    void loadData(int type) {
        if (type == 1) {
            // These two rows come from preferences before any reply arrives, so they are always
            // first in the list.
            RepayWay.ResultBean accountRow = new RepayWay.ResultBean();
            accountRow.setInfo(NumberUtils.HideCardNo(cipher.decrypt(accNum)));
            accountRow.setTitle("公积金账号");
            RepayWay.ResultBean phoneRow = new RepayWay.ResultBean();
            phoneRow.setInfo(NumberUtils.HideCardNo(cipher.decrypt(tel)));
            phoneRow.setTitle("手机号码");
            resultItems.add(accountRow);
            resultItems.add(phoneRow);
            Json_BaInfo json_baInfo = new Json_BaInfo();
            json_baInfo.setFlag("1");
            // The request body carries the decrypted account number, while the displayed row shows
            // HideCardNo's result.
            json_baInfo.setAccnum(cipher.decrypt(accNum));
            requestUrl = "https://fund-center.example/miapp/app00037000.A1040/gateway";
            requestArgs = new String[]{cipher.encrypt("6023"),
                    GsonUtil.gson().toJson(json_baInfo)};
        } else if (type == 2) {
            Json_bankInfo json_bankInfo = new Json_bankInfo();
            json_bankInfo.setFlag("1");
            requestUrl = "https://fund-center.example/miapp/app00037000.A1041/gateway";
            requestArgs = new String[]{cipher.encrypt("6023"),
                    GsonUtil.gson().toJson(json_bankInfo)};
        } else if (type == 3) {
            // Needs accountName, certiNum and the other type 1 fields, plus repayMode, yRepayAmt,
            // loanSum and firstFlag from the type 4 reply. If it runs earlier, those fields are
            // still null.
            Json_TQJE json_tqje = new Json_TQJE();
            json_tqje.setAccname(accountName);
            json_tqje.setAccnum(cipher.decrypt(accNum));
            json_tqje.setCertinum(certiNum);
            json_tqje.setCertitype(certiType);
            json_tqje.setProcode(cipher.decrypt(contractNo));
            json_tqje.setRepaymode(repayMode);
            json_tqje.setYrepayamt(yRepayAmt);
            json_tqje.setDrawreason("06");
            json_tqje.setRelation("01");
            // The owner fields repeat the applicant's certificate values, and buyhousename repeats
            // accountName.
            json_tqje.setOwncertitype(certiType);
            json_tqje.setOwncertinum(certiNum);
            json_tqje.setMatecertinum(mateCertiNum);
            json_tqje.setUnitaccname(unitAccNum);
            json_tqje.setMatecertitype(mateCertiType);
            json_tqje.setMatename(mateName);
            json_tqje.setBuyhousename(accountName);
            json_tqje.setLoansum(loanSum);
            json_tqje.setBal(balance);
            json_tqje.setFirstflag(firstFlag);
            requestUrl = "https://fund-center.example/miapp/app00037000.A1042/gateway";
            requestArgs = new String[]{cipher.encrypt("6024"),
                    GsonUtil.gson().toJson(json_tqje)};
        }

        // Reads only contractNo and unitAccNum, so it can run once the type 1 reply has stored
        // unitAccNum.
        if (type==4){
            Json_HQTQZL json_hqtqzl=new Json_HQTQZL();
            json_hqtqzl.setDrawreason("06");
            json_hqtqzl.setRelation("01");
            json_hqtqzl.setDrawreasoncode1(cipher.decrypt(contractNo));
            json_hqtqzl.setUnitaccnum(unitAccNum);
            requestUrl = "https://fund-center.example/miapp/app00037000.A1043/gateway";
            requestArgs = new String[]{cipher.encrypt("6026"),
                    GsonUtil.gson().toJson(json_hqtqzl)};
        }

        // The callback uses the type captured from this call, so one anonymous handler serves all
        // four request kinds.
        HttpDataRequest.RequestAll(this, requestUrl, requestArgs, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String msg) {

                // Picks the four loan values out by name and ignores any other names. A name
                // missing from the reply leaves its field at its previous value.
                if (type==4){
                    allData=GsonUtil.gson().fromJson(msg,AllClass.class);
                    if (allData==null){
                        return;
                    }
                    if (allData.getRecode().equals(Error_Tip.SUCCESS)){
                        for (int i = 0; i < allData.getResult().size(); i++) {
                            String name=allData.getResult().get(i).getName();
                            String info=allData.getResult().get(i).getInfo();
                            if (name.equals("firstflag")){
                                firstFlag=info;
                            }else if (name.equals("repaymode")){
                                repayMode=info;
                            }else if (name.equals("yrepayamt")){
                                yRepayAmt=info;
                            }else if (name.equals("loansum")){
                                loanSum=info;
                            }
                        }
                        // Starts the draw-amount request only on a success code, after all four
                        // fields have been read.
                        loadData(3);
                    }
                }
                else if (type==3){
                    allData=GsonUtil.gson().fromJson(msg,AllClass.class);
                    if (allData.getRecode().equals(Error_Tip.SUCCESS)){
                        resultLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < allData.getResult().size(); i++) {
                            if (allData.getResult().get(i).getName().equals("drawamt")){
                                String fetch=allData.getResult().get(i).getInfo();
                                // The view shows the SubZeroDou form, while drawAmt keeps the raw
                                // reply string for submit.
                                drawAmountView.setText(NumberUtils.SubZeroDou(fetch));
                                drawAmt=fetch;
                            }
                        }
                    }
                }
               else if (type == 1) {
                    // Each reply entry carries a name, a title and an info value. Some entries
                    // become list rows, and the rest are only stored in fields.
                    RepayWay repayWay = GsonUtil.gson().fromJson(msg, RepayWay.class);
                    if (repayWay == null) {
                        return;
                    }
                    if (repayWay.getResult() == null) {
                        return;
                    }
                    for (int i = 0; i < repayWay.getResult().size(); i++) {
                        String name = repayWay.getResult().get(i).getName();
                        String info = repayWay.getResult().get(i).getInfo();
                        if (name.equals("accname")) {
                            //持卡人
                            resultItems.add(repayWay.getResult().get(i));
                            accountNameView.setText(info);
                            accountName=info;
                        } else if (name.equals("indiaccstate")) {
                            // Builds a new row so the state code shows as a label. A code other
                            // than 0, 1 or 9 leaves the row's info unset.
                            RepayWay.ResultBean state = new RepayWay.ResultBean();
                            state.setTitle(repayWay.getResult().get(i).getTitle());
                            if (info.equals("0")){
                                //正常
                                state.setInfo("正常");
                            }else if (info.equals("1")){
                                //"封存"
                                state.setInfo("封存");
                            }else if (info.equals("9")){
                                //销户
                                state.setInfo("销户");
                            }
                            resultItems.add(state);
                        } else if (name.equals("bal")) {
                            //余额
                            resultItems.add(repayWay.getResult().get(i));
                            balance=info;
                        }
                        else if (name.equals("certitype")){
                            //申请人证件类型
                            certiType=info;
                        }
                        else if (name.equals("matecertinum")){
                            //配偶证件号码
                            mateCertiNum=info;
                        }
                        else if (name.equals("unitaccnum")){
                            //借款人单位账号
                            unitAccNum=info;
                        }
                        else if (name.equals("matezjlx")){
                            //配偶证件类型
                            mateCertiType=info;
                        }
                        else if (name.equals("indipayamt")){
                            //贷款月还金额
                            monPaySum=info;
                        }
                        else if (name.equals("matename")){
                            //配偶姓名
                            mateName=info;
                        }
                        else if (name.equals("certinum")){
                            //证件号码
                            certiNum=info;
                            // certiNum keeps the raw value for requests, and only this display
                            // copy goes through HideCardNo.
                            RepayWay.ResultBean bean=new RepayWay.ResultBean();
                            bean.setInfo(NumberUtils.HideCardNo(repayWay.getResult().get(i).getInfo()));
                            bean.setTitle(repayWay.getResult().get(i).getTitle());
                            resultItems.add(bean);
                        }
                    }
                    // Built after all rows are added. The reply rows follow the two preference
                    // rows in reply order.
                    adapter = new CommonAdapter<RepayWay.ResultBean>(RepayLoanActivity.this, resultItems, R.layout.repayway_item) {
                        @Override
                        public void convert(ViewHolder holder, RepayWay.ResultBean item) {

                            bindItem(holder, item);

                        }

                        public void bindItem(ViewHolder h, RepayWay.ResultBean item) {

                            h.setText(R.id.repay_item_title, item.getTitle());
                            h.setText(R.id.repay_item_info, item.getInfo());

                        }
                    };
                    infoListView.setAdapter(adapter);

                    // Starts the next step of the chain only after the type 1 fields, including
                    // unitAccNum, are stored.
                    loadData(4);
                }
              else if (type == 2) {
                    // Replaced on every bank reply. On a failure code bankNames stays empty and
                    // bankList is left unchanged.
                    bankNames = new ArrayList<>();
                    BankInfo bankInfo = gson.fromJson(msg, BankInfo.class);
                    if (bankInfo.getRecode().equals(Error_Tip.SUCCESS)) {
                        bankList = bankInfo.getResult();
                        for (int i = 0; i < bankList.size(); i++) {
                            // Example: a bank whose list holds a code at element 0 and a name at
                            // element 1 adds the name here, and submit maps it back to the code.
                            bankNames.add(bankList.get(i).get(1).getInfo());
                        }
                    }
                }

            }
        });
    }

    /**
     * Only a RESULT_OK answer to request 101, the verification started by Next, calls submit. A
     * cancel or any other code does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            if (requestCode==101){
                submit();
            }
        }
    }

    @OnClick({R2.id.RL_bk_a,R2.id.RL_next})
    public void onViewClicked(View v) {
        int id = v.getId();
        // R2.id in the annotation and R.id here name the same views, as the binding class's
        // lookups show.
        if (id == R.id.RL_bk_a) {
            // bankPicker is passed to the picker as its target view, and submit later reads its
            // text as the bank name.
            new PickerDialogs().showOptionPicker(this, bankNames, bankPicker, getString(R.string.retire_bk_a));
        }
        else if (id==R.id.RL_next){
            // Submission moves to onActivityResult, so it runs only after verification returns.
            startActivityForResult(new Intent(this,SmSVerActivity.class),101);
        }
    }

    //贷款月还金额
    String monPaySum;
    //还款方式
    String repayMode;
    /**
     * yRepayAmt, firstFlag and loanSum come from the type 4 reply and feed both the type 3 request
     * and submit.
     */
    String yRepayAmt;
    String firstFlag;
    String loanSum;
    //公积金账号
    String accNum;
    //手机号
    String tel;
    //提取金额
    String drawAmt;

    /**
     * Bank code that submit takes from the bankList entry whose name matches the picker text.
     */
    String linkRow;
    /**
     * Last parsed reply of type 3 or 4. Each of those callbacks overwrites it.
     */
    AllClass allData;
    //当前请求的参数与地址
    String[] requestArgs = null;
    String requestUrl = "";

    /**
     * Checks both inputs, resolves the bank code, builds the withdrawal payload from the fields
     * the earlier callbacks stored, and sends it.
     */
    void submit(){
        String bank = bankPicker.getText().toString().trim();
        String payeeCard = payeeCardEdit.getText().toString().trim();
        // The bank check runs first, so when both inputs are empty only the bank toast appears.
        if (TextUtils.isEmpty(bank)){
            showToast(getString(R.string.retire_bk_aa));
            return;
        }
        if (TextUtils.isEmpty(payeeCard)){
            showToast(getString(R.string.retire_bk_cc));
            return;
        }
        // There is no break, so if two banks share a name the last match wins. With no match,
        // linkRow keeps its previous value.
        for (int i = 0; i < bankList.size(); i++) {
            if (bankList.get(i).get(1).getInfo().equals(bank)){
                linkRow=bankList.get(i).get(0).getInfo();
            }
        }
        Json_loanSubmit json_loanSubmit=new Json_loanSubmit();
        json_loanSubmit.setAccnum(cipher.decrypt(accNum));
        //申请人姓名
        json_loanSubmit.setAccname(accountName);
        //申请人证件号码
        json_loanSubmit.setCertinum(certiNum);
        //申请人证件类型
        json_loanSubmit.setCertitype(certiType);
        //提取原因
        json_loanSubmit.setDrawreason("06");
        //提取原因代码
        json_loanSubmit.setDrawreasoncode1(cipher.decrypt(contractNo));
        //业主证件号码
        json_loanSubmit.setOwncertinum(certiNum);
        //业主证件类型
        json_loanSubmit.setOwncertitype(certiType);
        json_loanSubmit.setRelation("01");
        json_loanSubmit.setYrepayamt(yRepayAmt);
        json_loanSubmit.setBuyhousename(accountName);
        json_loanSubmit.setLoansum(loanSum);
        json_loanSubmit.setFirstflag(firstFlag);
        json_loanSubmit.setMonpaysum(monPaySum);
        // The check amount, the draw amount and the specified amount all get the same drawAmt from
        // the type 3 reply.
        json_loanSubmit.setChkamt(drawAmt);
        //提取金额
        json_loanSubmit.setDrawamt(drawAmt);
        //指定提取金额
        json_loanSubmit.setInputamt(drawAmt);
        //银行代码
        json_loanSubmit.setLinkrow(linkRow);
        json_loanSubmit.setOrelation("01");
        //收款人银行账号
        json_loanSubmit.setPayeebankacc0(payeeCard);
        //收款人银行账号名
        json_loanSubmit.setPayeebankaccnm0(accountName);
        //收款人开户银行
        json_loanSubmit.setPayeebankname(bank);
        json_loanSubmit.setPayeeflag("1");
        //借款人单位账号
        json_loanSubmit.setUnitaccnum(unitAccNum);
        json_loanSubmit.setBal(balance);

        // Here the request is given a key array and a matching value array. money and buztype
        // carry encrypted values, and ybmapMessage carries the JSON payload as built.
        HttpDataRequest.RequestAll(this, "https://fund-center.example/miapp/app00037000.A1045/gateway", new String[]{"money","buztype","ybmapMessage"},
                new String[]{cipher.encrypt(drawAmt),cipher.encrypt("6027"),GsonUtil.gson().toJson(json_loanSubmit)}, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String msg) {
                        Error_tip error_tip=gson.fromJson(msg,Error_tip.class);
                        // The server message is shown whatever the outcome, and only a success
                        // code closes the screen.
                        showToast(error_tip.getMsg());
                        if (error_tip.getRecode().equals(Error_Tip.SUCCESS)){
                            finish();
                        }
                    }
                });

    }
}
