/*
 * Shows a repayment plan. On create it decrypts the stored jkhtbh value and sends it to the
 * gateway with an encrypted request code and a date range running from today to the same day one
 * year on. The JSON reply is parsed into RepayPlan, whose result is a list of rows, and each row
 * is itself a list of ResultBean entries. Each row becomes one RecyclerView item: its dqqc entry
 * fills the row header and its other entries fill a nested NoListview. The adapter is wrapped in a
 * header/footer wrapper and then an empty-view wrapper before it is attached.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.UtilsClass.SnackUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.http_json.Json_repayPlan;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_query.classPage.RepayPlan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RepayPlanActivity extends BASEActivity {
    @BindView(R2.id.repayPlan_rc)
    RecyclerView repayPlanRc;
    @BindView(R2.id.repayPlan_tv)
    TextView repayPlanTv;

    /**
     * Created in onCreate before loadRepayPlan runs. It both decrypts the stored jkhtbh and
     * encrypts the request code.
     */
    AES cipher;
    CommonAdapterRc<List<RepayPlan.ResultBean>> adapter;
    HeaderAndFooterWrapper headerWrapper;
    EmptyWrapper emptyWrapper;
    /**
     * Reassigned to a new list on every row bind, so it holds only the entries of the row bound
     * most recently. Each nested adapter keeps the list it was given.
     */
    List<RepayPlan.ResultBean> filteredItems;
    SimpleDateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_repay_plan, 1);
        SetTitle(getString(R.string.aq_f));
        // Must run before the RecyclerView is configured, because repayPlanRc stays null until
        // binding; cipher must also exist before loadRepayPlan is called.
        ButterKnife.bind(this);
        cipher = new AES();
        repayPlanRc.setLayoutManager(new LinearLayoutManager(this));
        repayPlanRc.setItemAnimator(new DefaultItemAnimator());
        loadRepayPlan();
    }

    void loadRepayPlan() {
        // Read from clearable preferences in encrypted form and decrypted below before it goes
        // into the request body.
        String jkhtbh = (String) PreferenceHelper.getClearable(this, "jkhtbh", "");
        Json_repayPlan json_repayPlan = new Json_repayPlan();
        // The range runs from getDateOffset(0), today as yyyy-MM-dd, to getDateOffset(1), which
        // has the same month and day with the year raised by one. Both term bounds go out as empty
        // strings.
        json_repayPlan.setBegdate(getDateOffset(0));
        json_repayPlan.setEnddate(getDateOffset(1));
        json_repayPlan.setBegterm("");
        json_repayPlan.setEndterm("");
        json_repayPlan.setJkhtbh(cipher.decrypt(jkhtbh));


        // Only the request code is encrypted; the body is the plain JSON of json_repayPlan, and
        // the callback receives the reply text.
        HttpDataRequest.RequestAll(RepayPlanActivity.this, "https://wx.housingfund.example/miapp/app00037000.A1009/gateway", new String[]{cipher.encrypt("5073"), GsonUtil.gson().toJson(json_repayPlan)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                RepayPlan repayPlan = GsonUtil.gson().fromJson(json, RepayPlan.class);
                // A null or empty result leaves the list and repayPlanTv's visibility unchanged.
                // Only a non-empty result builds and attaches the adapter.
                if (repayPlan.getResult() == null || repayPlan.getResult().size() == 0) {
                } else {
                    repayPlanTv.setVisibility(View.VISIBLE);
                    // Each adapter item is a whole row, a List of ResultBean rather than a single
                    // entry, so convert receives one row per position.
                    adapter = new CommonAdapterRc<List<RepayPlan.ResultBean>>(RepayPlanActivity.this, R.layout.fund_detail_item, repayPlan.getResult()) {
                        @Override
                        protected void convert(ViewHolder holder, List<RepayPlan.ResultBean> resultBeans, int position) {
                            bindItems(holder, resultBeans, position);
                        }

                        protected void bindItems(ViewHolder holder, List<RepayPlan.ResultBean> items, final int position) {
                            NoListview noListview = holder.getView(R.id.fd_item_NoListView);
                            noListview.setDividerHeight(0);
                            LinearLayout ll = holder.getView(R.id.fd_item_ll);
                            // Rows alternate colours by position: 0 is white, 1 is my_bac, 2 is
                            // white again.
                            if (position % 2 == 0) {
                                ll.setBackgroundColor(getResources().getColor(R.color.white));
                            } else {
                                ll.setBackgroundColor(getResources().getColor(R.color.my_bac));
                            }

                            // Splits the row. Every entry named dqqc sets fd_item_tv to its info
                            // followed by 期 (an info of 3 shows 3期), and all other entries go to
                            // the nested list in their original order. If a row has several dqqc
                            // entries, the last one's text stays.
                            filteredItems = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).getName().equals("dqqc")) {
                                    holder.setText(R.id.fd_item_tv, (items.get(i).getInfo() + "期"));
                                } else {
                                    filteredItems.add(items.get(i));
                                }
                            }
                            // A new nested adapter is made on each bind, so a recycled row view
                            // never shows the entries of the row it held before.
                            noListview.setAdapter(new CommonAdapter<RepayPlan.ResultBean>(RepayPlanActivity.this, filteredItems, R.layout.fd_item_item) {
                                @Override
                                public void convert(com.melriza.lib_base.adapter.ViewHolder holder, RepayPlan.ResultBean item) {
                                    bindDetail(holder, item);
                                }

                                public void bindDetail(com.melriza.lib_base.adapter.ViewHolder holder, RepayPlan.ResultBean item) {
                                        TextView textView = holder.getView(R.id.fd_item_item_b);
                                        // Entries named hkje show their value in ym_tx_color.
                                        // Every other entry is set to black explicitly, because
                                        // the TextView may be reused from an hkje entry and would
                                        // otherwise keep that colour.
                                        if (item.getName().equals("hkje")) {
                                            textView.setTextColor(getResources().getColor(R.color.ym_tx_color));
                                        } else {
                                            textView.setTextColor(getResources().getColor(R.color.black));
                                        }
                                        // The label shows the title followed by a colon, and the
                                        // value shows info.
                                        holder.setText(R.id.fd_item_item_a, (item.getTitle() + ":"));
                                        textView.setText(item.getInfo());

                                }
                            });
                        }

                    };

                    // Order matters here. The empty wrapper wraps the header/footer wrapper, which
                    // wraps the adapter. AddFooter is applied to the header wrapper after the
                    // chain is attached.
                    headerWrapper = new HeaderAndFooterWrapper<>(adapter);
                    emptyWrapper = new EmptyWrapper<>(headerWrapper);
                    emptyWrapper.setEmptyView(R.layout.kongview);
                    repayPlanRc.setAdapter(emptyWrapper);
                    SnackUtils.AddFooter(RepayPlanActivity.this, headerWrapper);
                }

            }
        });
    }

    // 0 returns today's date, any other value the same date one year later
    String getDateOffset(int day) {
        // Only the current date is read. The year part is split off the formatted text and raised
        // by one, while the month and day text is kept as it is, so a year part of N becomes N+1.
        Date date = new Date();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(date);
        String nextYearDate = null;
        String[] dateStrings = today.split("-");
        // If the formatted text does not split into three parts, nextYearDate stays null, and
        // every non-zero day then returns null.
        if (dateStrings.length == 3) {
            int nextYear = Integer.parseInt(dateStrings[0]) + 1;
            nextYearDate = nextYear + "-" + dateStrings[1] + "-" + dateStrings[2];
        }
        // Only 0 reaches the today branch. 1, 7 and every other value return nextYearDate.
        int i = 3;
        // The day value is first mapped to a case index of 0, 1, 2 or the default 3, and the
        // second switch picks the string from that index.
        switch (day) {
            case 0:
                i = 0;
                break;
            case 1:
                i = 1;
                break;
            case 7:
                i = 2;
                break;
            default:
                break;
        }
        switch (i) {
            case 0:
                return today;
            case 1:
                return nextYearDate;
            case 2:
                return nextYearDate;
            default:
                return nextYearDate;
        }
    }
}
