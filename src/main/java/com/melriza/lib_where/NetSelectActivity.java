/*
 * Fetches a list of locations from a remote gateway and shows each one as a row. A row has a name,
 * a distance from the stored user position, and tappable areas for details, a phone call and a map
 * page. onCreate requests location permissions, sets up the recycler and cipher, then calls
 * loadNetList, whose callback builds the adapter only after a successful reply. Row taps either
 * pass the row's bean to NetSelectDetailActivity or start WebViewActivity, and the call areas of
 * all rows share the phoneNumber field. A location request is started in every onResume and
 * stopped in onPause.
 */
package com.melriza.lib_where;

import android.Manifest.permission;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.CallPhone;
import com.melriza.lib_base.UtilsClass.Distance;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.WebViewActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.classpage.Error_tip;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_base.location.GetLoction;
import com.melriza.lib_where.classpager.Intent_FLAG;
import com.melriza.lib_where.classpager.NetA;

import java.util.ArrayList;
import java.util.List;

public class NetSelectActivity extends BASEActivity {
    @BindView(R.id.rc_net)
    RecyclerView netRecycler;
    /**
     * Used only to encrypt the first request parameter in loadNetList.
     */
    AES cipher;
    /**
     * Identifier passed to requestPermission along with the fine and coarse location permissions.
     */
    int requestCode = 0x1111;
    /**
     * Backs the adapter; loadNetList replaces it with an empty list on each call, and the reply
     * callback fills it.
     */
    List<NetA.ResultBean> netList;
    CommonAdapterRc<NetA.ResultBean> adapter;
    /**
     * Wraps the adapter so that an empty-state layout can be shown; the error path also hands it
     * to Error_Tip.SetError.
     */
    EmptyWrapper emptyWrapper;
    String[] locationPermissions = {permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_net_select, 1);
        ButterKnife.bind(this);
        // loadNetList is called unconditionally at the end of onCreate, not from a permission
        // result, so the list request does not depend on this outcome.
        requestPermission(locationPermissions, requestCode, 1);
        SetTitle(getString(R.string.tool_f));
        // Vertical list with a custom divider drawable; the rows come from the adapter that is set
        // later in the reply callback.
        netRecycler.setLayoutManager(new LinearLayoutManager(this));
        netRecycler.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.diver));
        netRecycler.addItemDecoration(divider);
        netRecycler.setItemAnimator(new DefaultItemAnimator());
        // The cipher must exist before loadNetList runs, because that method encrypts a request
        // parameter with it.
        cipher = new AES();
        loadNetList();
    }

    /**
     * Sends one gateway request with the encrypted code string and an empty second parameter. The
     * callback then either installs a fresh adapter over netList or reports the error through
     * Error_Tip.
     */
    void loadNetList() {
        // A new list on each call keeps repeated loads from piling onto old rows.
        netList = new ArrayList<>();
        HttpDataRequest.RequestAll(this, "https://wx.housingfund.example/miapp/app00037000.A1020/gateway", new String[]{cipher.encrypt("5101"), ""}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                final NetA netA = GsonUtil.gson().fromJson(json, NetA.class);
                // Success needs a non-null parsed object, a recode equal to Error_Tip.SUCCESS and
                // a non-null result; any other reply takes the error branch.
                if (netA != null && netA.getRecode() != null && netA.getRecode().equals(Error_Tip.SUCCESS) && netA.getResult() != null) {
                    netList.addAll(netA.getResult());
                    adapter = new CommonAdapterRc<NetA.ResultBean>(NetSelectActivity.this, R.layout.rc_a_item, netList) {
                        @Override
                        protected void convert(ViewHolder holder, NetA.ResultBean o, int position) {
                            bindItem(holder, o, position);
                        }

                        protected void bindItem(ViewHolder holder, final NetA.ResultBean bean, int position) {
                            // The first entry of getList() supplies the row title, so each bean
                            // needs at least one list entry.
                            holder.setText(R.id.net_item_a, bean.getList().get(0).getInfo());
                            // The user position comes from clearable preferences under Lat and
                            // Lng, falling back to the string "0". Map Y is passed as latitude and
                            // X as longitude, the same order that the map URL and the LAT/LNG
                            // extras use.
                            String s = Distance.DistanceOfTwoPoints((String) PreferenceHelper.getClearable(NetSelectActivity.this, "Lat", "0"), (String) PreferenceHelper.getClearable(NetSelectActivity.this, "Lng", "0"), bean.getMap().getY(), bean.getMap().getX());
                            holder.setText(R.id.net_item_b, NumberUtils.SubZeroDou(s));
                            LinearLayout order_item = holder.getView(R.id.net_item_ll_a);
                            LinearLayout call_phone = holder.getView(R.id.net_item_ll_b);
                            LinearLayout nav_other = holder.getView(R.id.net_item_ll_c);
                            order_item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(NetSelectActivity.this, NetSelectDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The whole bean travels as a Serializable under
                                    // Intent_FLAG.Net_Detail, which is the key
                                    // NetSelectDetailActivity reads back.
                                    bundle.putSerializable(Intent_FLAG.Net_Detail, bean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                            nav_other.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Latitude comes first in the location pair: for Y "30.6" and
                                    // X "104.0", the query becomes location=30.6,104.0 with gcj02
                                    // coordinates.
                                    String showurl = String.format("http://api.map.baidu.com/geocoder?location=%s,%s&coord_type=gcj02&output=html&src=webapp.baidu.openAPIdemo", bean.getMap().getY(), bean.getMap().getX());
                                    // Uses the same extras as the navigation view on the detail
                                    // screen, so the web view gets a title, URL, coordinates and
                                    // row name either way.
                                    Intent intent = new Intent(NetSelectActivity.this, WebViewActivity.class);
                                    intent.putExtra("WEBTITLE", Intent_FLAG.DAOHANG);
                                    intent.putExtra("WEBURL", showurl);
                                    intent.putExtra("LAT", bean.getMap().getY());
                                    intent.putExtra("LNG", bean.getMap().getX());
                                    intent.putExtra("NAME", bean.getList().get(0).getInfo());
                                    startActivity(intent);
                                }
                            });
                            call_phone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The first entry whose info mentions "tel" or whose title has
                                    // "电话" decides; without one, content[1] is dialed when it
                                    // exists. An empty content list leaves the previous value,
                                    // which is null the first time.
                                    for (int i = 0; i < bean.getContent().size(); i++) {
                                        // Example: with content [{title "地址", info "a"}, {title
                                        // "电话", info "123"}], at i=0 the else branch already sets
                                        // content[1]'s "123", and at i=1 the title match sets it
                                        // again and breaks.
                                        if (bean.getContent().get(i).getInfo().contains("tel") || bean.getContent().get(i).getTitle().contains("电话")) {
                                            phoneNumber = bean.getContent().get(i).getInfo();
                                            break;
                                        } else if (bean.getContent().size() > 1) {
                                            phoneNumber = bean.getContent().get(1).getInfo();
                                        }
                                    }
                                    CallPhone.diallPhone(NetSelectActivity.this, phoneNumber);
                                }
                            });

                        }
                    };
                    // The recycler gets the wrapper rather than the bare adapter, so the kongview
                    // layout can stand in when the reply holds no rows.
                    emptyWrapper = new EmptyWrapper<>(adapter);
                    emptyWrapper.setEmptyView(R.layout.kongview);
                    netRecycler.setAdapter(emptyWrapper);
                } else {
                    // On failure, the same JSON is parsed as Error_tip and passed, with the
                    // wrapper and recycler, to Error_Tip.SetError.
                    Error_Tip.SetError(emptyWrapper, netRecycler, GsonUtil.gson().fromJson(json, Error_tip.class));
                }
            }
        });
    }

    /**
     * This field belongs to the activity, so every row's call handler writes and reads this one
     * value.
     */
    String phoneNumber;
    GetLoction location = new GetLoction();

    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume and stopped in onPause, so location work is paired with the time
        // the screen is in the foreground.
        location.RequestLocation(this, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        location.stop();
    }
}
