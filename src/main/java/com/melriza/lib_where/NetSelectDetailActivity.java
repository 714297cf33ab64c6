/*
 * Shows one location passed in by NetSelectActivity and offers map and phone actions for it.
 * onCreate reads the bean from the intent and closes the screen unless the bean has exactly four
 * content entries. Only in that case does populateViews fill the text views and store address.
 * Both clickable views route to onClick, which either builds a map page from address and the
 * bean's coordinates or searches the content for a number to dial.
 */
package com.melriza.lib_where;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.CallPhone;
import com.melriza.lib_base.WebViewActivity;
import com.melriza.lib_where.classpager.Intent_FLAG;
import com.melriza.lib_where.classpager.NetA;

public class NetSelectDetailActivity extends BASEActivity {
    Intent intent;
    NetA.ResultBean result;
    @BindView(R.id.net_detail_a)
    TextView netDetailA;
    @BindView(R.id.net_detail_b)
    TextView netDetailB;
    @BindView(R.id.net_detail_c)
    TextView netDetailC;
    @BindView(R.id.net_detail_d)
    TextView netDetailD;
    @BindView(R.id.net_detail_e)
    TextView netDetailE;
    @BindView(R.id.net_detail_f)
    TextView netDetailF;
    @BindView(R.id.net_detail_g)
    TextView netDetailG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_net_select_detail, 1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.net_title));
        intent = getIntent();
        if (intent != null) {
            result = (NetA.ResultBean) intent.getSerializableExtra(Intent_FLAG.Net_Detail);
            // Four entries are required because populateViews reads content[0] to content[3] by
            // position; a bean with three or five entries, a null bean or a missing intent closes
            // the screen instead.
            if (result != null && result.getContent() != null && result.getContent().size() == 4) {
                populateViews();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    void populateViews() {
        netDetailA.setText(result.getList().get(0).getInfo());
        if (result.getContent().size() == 4) {
            // content[0] is shown as its title and info joined by a full-width colon, so title "A"
            // and info "B" give "A：B".
            netDetailB.setText(result.getContent().get(0).getTitle() + "：" + result.getContent().get(0).getInfo());
            String tel = result.getContent().get(1).getInfo();
            String weChat = result.getContent().get(2).getInfo();
            // Kept in a field because onClick builds the map URL from it.
            address = result.getContent().get(3).getInfo();
            if (address.contains("//")) {
                if (address.split("//").length > 1) {
                    address = address.split("//")[1];
                }
            }
            if (weChat.contains("//")) {
                if (weChat.split("//").length > 1) {
                    weChat = weChat.split("//")[1];
                }
            }
            if (tel.contains("//")) {
                if (tel.split("//").length > 1) {
                    tel = tel.split("//")[1];
                }
            }

            netDetailC.setText(address);
            netDetailE.setText(tel);
            netDetailG.setText(weChat);
        }
    }

    @OnClick({R.id.net_detail_d, R.id.net_detail_f})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.net_detail_d) {
            String name = result.getList().get(0).getInfo();
            // The format receives, in this order, latitude (map Y), longitude (map X), the first
            // list info as the name, and the trimmed address.
            String showurl = String.format(Intent_FLAG.base_map_url, result.getMap().getY(), result.getMap().getX(), name, address);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("WEBTITLE", Intent_FLAG.DAOHANG);
            intent.putExtra("WEBURL", showurl);
            intent.putExtra("LAT", result.getMap().getY());
            intent.putExtra("LNG", result.getMap().getX());
            intent.putExtra("NAME", result.getList().get(0).getInfo());
            startActivity(intent);
        } else if (id == R.id.net_detail_f) {
            // The same first-match rule as the list screen applies. It dials the raw info, not the
            // trimmed tel shown in netDetailE.
            for (int i = 0; i < result.getContent().size(); i++) {
                if (result.getContent().get(i).getInfo().contains("tel") || result.getContent().get(i).getTitle().contains("电话")) {
                    phoneNumber = result.getContent().get(i).getInfo();
                    break;
                } else if (result.getContent().size() > 1) {
                    phoneNumber = result.getContent().get(1).getInfo();
                }
            }
            CallPhone.diallPhone(this, phoneNumber);
        }
    }

    String phoneNumber;
    String address;
}
