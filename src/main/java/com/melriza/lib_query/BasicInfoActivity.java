/*
 * Loads a person's account summary with one request and spreads the returned name/info entries
 * over the screen. onCreate binds the views and calls loadBasicInfo. loadBasicInfo decrypts the
 * stored "certinum" and "tel" values, sends them in the request and, in the callback, routes each
 * entry by its name. Some entries fill the title or fixed text fields, and the rest go to a grid
 * padded to an even count. Tapping a grid cell shows its title and info in a one-button dialog.
 * The detail button opens BaseInfoDetailActivity through IsLogin, passing 1.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.NoGridView;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.http_json.Json_BaseInfo;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_query.classPage.BasicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本信息
 */
public class BasicInfoActivity extends BASEActivity {
    CommonAdapter<BasicInfo.ResultBean> adapter;
    AES aes;
    /**
     * The grid's entries; the click handler indexes this list by position, so it must stay the
     * same list the adapter shows.
     */
    List<BasicInfo.ResultBean> items;
    @BindView(R.id.bi_a)
    TextView biA;
    @BindView(R.id.bi_b)
    TextView biB;
    @BindView(R.id.bi_c)
    TextView biC;
    @BindView(R.id.bi_d)
    TextView biD;
    @BindView(R.id.bi_info)
    TextView biInfo;
    @BindView(R.id.bi_name)
    TextView biName;
    @BindView(R.id.bi_NoListView)
    NoGridView biNoListView;
    @BindView(R.id.bi_ll_show)
    LinearLayout biLlShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_basic_info, 1);
        ButterKnife.bind(this);
        aes = new AES();
        loadBasicInfo();
    }

    void loadBasicInfo() {
        // Reset before each load, so a reload does not keep entries from an earlier response.
        items = new ArrayList<>();
        String certinum = (String) PreferenceHelper.getClearable(this, "certinum", "");
        String sjhm = (String) PreferenceHelper.getClearable(this, "tel", "");
        Json_BaseInfo baseInfo = new Json_BaseInfo();
        // The center id is sent as it is, unlike the two stored values, which are decrypted first.
        baseInfo.setCenterid("00037000");
        baseInfo.setCertinum(aes.decrypt(certinum));
        baseInfo.setSjhm(aes.decrypt(sjhm));
        // The first parameter is the encrypted service code, and the second is the JSON body built
        // above.
        HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00037000.A1004/gateway", new String[]{aes.encrypt("5001"), GsonUtil.gson().toJson(baseInfo)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                BasicInfo basicInfo = GsonUtil.gson().fromJson(json, BasicInfo.class);
                // A response with no result list goes to the else branch, which shows the server
                // message when there is one.
                if (basicInfo != null && basicInfo.getResult() != null) {
                    // The summary section is revealed on the first response that has results.
                    if (biLlShow.getVisibility() == View.GONE)
                        biLlShow.setVisibility(View.VISIBLE);
                    List<BasicInfo.ResultBean> list = basicInfo.getResult();
                    for (int i = 0; i < list.size(); i++) {
                        String name = list.get(i).getName();
                        String info = list.get(i).getInfo();
                        // Each name matches at most one branch; any name not listed falls through
                        // to the grid.
                        if (name.equals("accname")) {
                            SetTitle(info);
                        } else if (name.equals("grzhye")) {
                            biA.setText(NumberUtils.SubZeroDou(info));
                        } else if (name.equals("grzh")) {
                            // Keeps the first and last four characters with "****" between them;
                            // for example, "123456789012" becomes "1234****9012".
                            biB.setText("个人账户：" + info.substring(0, 4) + "****" + info.substring(info.length() - 4, info.length()));
                        } else if (name.equals("gryjce")) {
                            biC.setText(NumberUtils.SubZeroDou(info));
                        } else if (name.equals("unitpayamt")) {
                            biD.setText(NumberUtils.SubZeroDou(info));
                        } else if (name.equals("unitaccname")) {
                            biName.setText(list.get(i).getTitle());
                            biInfo.setText(list.get(i).getInfo());
                        } else if (name.equals("certinum") || name.equals("sjhm")) {
                            BasicInfo.ResultBean item = list.get(i);
                            item.setInfo(NumberUtils.HideCardNo(item.getInfo()));
                            items.add(item);
                        } else {
                            items.add(list.get(i));
                        }
                    }
                    //如果结果数目是奇数，补空数据
                    if (items.size() % 2 == 1) {
                        BasicInfo.ResultBean nullInfo = new BasicInfo.ResultBean();
                        items.add(nullInfo);
                    }
                    adapter = new CommonAdapter<BasicInfo.ResultBean>(BasicInfoActivity.this, items, R.layout.basic_list_item) {
                        @Override
                        public void convert(ViewHolder holder, BasicInfo.ResultBean listItem) {
                            bindItem(holder, listItem);
                        }

                        public void bindItem(ViewHolder holder, BasicInfo.ResultBean listItem) {
                            holder.setText(R.id.item_left, listItem.getTitle());
                            holder.setText(R.id.item_right, listItem.getInfo());
                        }
                    };
                    biNoListView.setAdapter(adapter);
                    // The position maps straight into items, so the padding cell is clickable as
                    // well.
                    biNoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            // 显示提示对话框
                            DialogUIUtils.showOnlyOneButtonAlertDialog(BasicInfoActivity.this, items.get(position).getTitle(), items.get(position).getInfo(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, false);

                        }
                    });

                } else {
                    if (basicInfo.getMsg() != null)
                        showToast(basicInfo.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.bi_detail)
    public void onViewClicked() {
        // Passes 1, the value that BaseInfoDetailActivity's type == 1 branch handles.
        IsLogin.isLogin(BasicInfoActivity.this, BaseInfoDetailActivity.class, 1);
    }
}
