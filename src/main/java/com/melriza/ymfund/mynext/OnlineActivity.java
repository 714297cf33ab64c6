/*
 * Lets a user submit an online message and open their message history. onCreate fills the category
 * names and their matching submit keys in parallel order, shows the stored phone number masked,
 * and keeps a live character count for the content field. It then calls loadStatus, which toasts
 * the message from a first request. The submit button validates four fields and posts the message;
 * the reply is toasted, and openHistory then opens the history screen on the tab for the chosen
 * category. aes and gson must exist before any request, because the requests and their callbacks
 * use them.
 */
package com.melriza.ymfund.mynext;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.pickerView.PickerDialogs;
import com.melriza.ymfund.R;
import com.melriza.ymfund.classpage.Json_desc;

import java.util.ArrayList;

public class OnlineActivity extends BASEActivity {
    //留言A
    @BindView(R.id.onl_a)
    TextView onlA;
    //留言B
    @BindView(R.id.onl_b)
    EditText onlB;
    //留言D
    @BindView(R.id.onl_d)
    EditText onlD;
    //留言E
    @BindView(R.id.onl_e)
    EditText onlE;
    //字数上限提醒
    @BindView(R.id.onl_size)
    TextView onl_size;
    //查看留言
    @BindView(R.id.onl_history)
    TextView onlHistory;
    //类型提交order
    String[] typeKeys;
    //类型提交name
    ArrayList<String> typeNames;

    //所选择id
    int selectedIndex;

    //电话
    String tel;
    //安全码
    AES aes;
    //码值转换工具
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_online, 1);
        OnlineActivity.this.SetTitle(getString(R.string.my_b));
        ButterKnife.bind(this);

        aes = new AES();
        gson = new Gson();
        typeNames= new ArrayList<String>();
        typeNames.add(getString(R.string.onl_zx_a));
        typeNames.add(getString(R.string.onl_zx_b));
        typeNames.add(getString(R.string.onl_zx_c));
        // Must line up index for index with typeNames above, because submitFeedback pairs them by
        // position.
        typeKeys= new String[]{getString(R.string.onl_zx_aa), getString(R.string.onl_zx_ba), getString(R.string.onl_zx_ca)};
        // The unmasked number is kept in tel so submitFeedback can send it when the field still
        // shows the masked form.
        tel = aes.decrypt((String) PreferenceHelper.getClearable(this, "tel", ""));
        onlB.setText(NumberUtils.HideCardNo(tel));
        onlE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts against a 400-character limit: 380 characters shows 20 remaining, and 410
                // shows 10 over. This count includes surrounding spaces, while submitFeedback
                // checks the trimmed text.
                int strLen = s.length();
                if(strLen <= 400){
                    onl_size.setText("还可输入"+(400 - strLen)+"字");
                }else {
                    int overLen = s.length() - 400;
                    onl_size.setText("字数超限:"+overLen+"字");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loadStatus();
    }

    @OnClick({R.id.onl_a, R.id.onl_history, R.id.onl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // onlA is passed to the picker, and its text is what openHistory and submitFeedback
            // later match against typeNames.
            case R.id.onl_a:
                //展示数据
                new PickerDialogs().showOptionPicker(OnlineActivity.this, typeNames, onlA, getString(R.string.onl_aa));
                break;
            case R.id.onl_history:
                //跳转查询列表
                //先获取选择的字的值
                openHistory();
                break;
            case R.id.onl_submit:
                //网络请求
                //将数据提交
                submitFeedback();
                break;
        }
    }

    void openHistory(){
        // Maps the shown category text to its index; if nothing matches, selectedIndex keeps its
        // last value, which is 0 before any match.
        String nameNow = onlA.getText().toString().trim();
        for (int i = 0; i < typeNames.size(); i++) {
            if (nameNow.equals(typeNames.get(i))) {
                selectedIndex = i;
            }
        }
        //调到查询界面
        Intent intent = new Intent(OnlineActivity.this, OnlHistoryActivity.class);
        // OnlHistoryActivity reads this as FLAG to choose its starting tab.
        intent.putExtra("FLAG", selectedIndex);
        startActivity(intent);
    }
    void loadStatus(){
        String certinum = (String) PreferenceHelper.getClearable(this, "certinum", "");
        // The buztype code is encrypted and the stored user id decrypted before sending; the reply
        // to this request is only shown as a toast.
        HttpDataRequest.RequestAll(OnlineActivity.this, "https://fund.example/miapp/app00037000.A4001/gateway", new String[]{"buztype","wkfFlag","userid"}, new String[]{aes.encrypt("5751"),"2",aes.decrypt(certinum)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                Error_tip error_tip = gson.fromJson(json, Error_tip.class);
                showToast(error_tip.getMsg());

            }
        });
    }
    /**
     * 在线留言
     * */
    void submitFeedback(){
        // All four fields are trimmed, so input made only of spaces counts as empty in the check
        // below.
        String onlA_show = onlA.getText().toString().trim();
        String onlB_phone = onlB.getText().toString().trim();
        String onlD_title = onlD.getText().toString().trim();
        String onlE_content = onlE.getText().toString().trim();
        //判断是否未填写
        if (TextUtils.isEmpty(onlA_show)||TextUtils.isEmpty(onlB_phone)||TextUtils.isEmpty(onlD_title)||TextUtils.isEmpty(onlE_content)){
            showToast("还有未输入和未选择项,请检查后再提交");
        }else {
        //判断是否超过字符上限
            if (onlE_content.length() >400){
                // Checked on the trimmed content, so up to 400 characters are accepted.
                showToast("字数不能超过400字");
            }else {
                // Stored encrypted and decrypted only when placed in the request.
                String user_name = (String) PreferenceHelper.getClearable(this, "username", "");

                // The title and the chosen category are packed into one JSON object and sent as
                // info_desc.
                Json_desc json_desc = new Json_desc();
                json_desc.setTitle(onlD_title);

                // If the category text matches no name, type_key and type_name stay unset on
                // json_desc.
                for (int i = 0; i < typeNames.size(); i++) {
                    if (onlA_show.equals(typeNames.get(i))) {
                        json_desc.setType_key(typeKeys[i]);
                        json_desc.setType_name(typeNames.get(i));
                    }
                }

                // If the field still shows the masked number from onCreate, the full stored number
                // is sent instead; an edited number is sent as typed.
                if(onlB_phone.contains("****")){
                    onlB_phone = tel;
                }
                String certinum = (String) PreferenceHelper.getClearable(this, "certinum", "");
                // The content, contact and info_desc are sent without aes, and img_urls is sent
                // empty.
                HttpDataRequest.RequestAll(OnlineActivity.this, "https://fund.example/miapp/app00037000.A4001/gateway",
                        new String[]{"buztype","wkfFlag","information","user_name","user_contact","info_desc","img_urls","userid"},
                        new String[]{aes.encrypt("5755"),"6",onlE_content,aes.decrypt(user_name),onlB_phone, GsonUtil.gson().toJson(json_desc),"", aes.decrypt(certinum)},
                        new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {
                        // After the reply message is shown, openHistory opens the history screen
                        // on the tab of the submitted category.
                        Error_tip error_tip = gson.fromJson(json, Error_tip.class);
                        showToast(error_tip.getMsg());
                        //展示数据
                        openHistory();
                    }
                });
            }
        }

    }
}
