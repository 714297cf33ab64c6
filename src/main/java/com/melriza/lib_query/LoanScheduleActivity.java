/*
 * Fetches the approval steps of a loan for the stored, encrypted identity number and name and
 * draws them as a vertical timeline. The response holds two lists: result, whose dklc entry gives
 * the flag of the step reached, and dklc, the ordered steps. The callback turns that flag into
 * currentIndex before building the adapter. The adapter reads currentIndex on every bind to colour
 * steps up to it differently from those after it.
 */
package com.melriza.lib_query;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.http_json.Json_Schedule;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_query.classPage.Schedule;

import java.util.ArrayList;
import java.util.List;

public class LoanScheduleActivity extends BASEActivity {

    RecyclerView recyclerView;
    CommonAdapterRc<Schedule.DklcBean> adapter;
    /**
     * Wraps the adapter and shows the kongview layout in place of rows when there are none.
     */
    EmptyWrapper emptyWrapper;

    List<Schedule.DklcBean> dklcList;

    /**
     * Info of the last result entry named dklc; stays null when none is present.
     */
    String currentFlag;
    /**
     * Position in the step list whose ApprflagID equals currentFlag. It keeps its default of 0
     * when nothing matches, so only the first step is highlighted.
     */
    int currentIndex;

    AES aes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_loan_schedule, 1);
        SetTitle(getString(R.string.aq_g));
        recyclerView = findViewById(R.id.schedule_rc);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        aes = new AES();
        loadSchedule();
    }

    /**
     * Decrypts the stored certinum and username for the request body and sends the code encrypted
     * as the first parameter.
     */
    void loadSchedule() {
        dklcList = new ArrayList<>();
        String certinum = (String) PreferenceHelper.getClearable(LoanScheduleActivity.this, "certinum", "");
        String username = (String) PreferenceHelper.getClearable(LoanScheduleActivity.this, "username", "");
        Json_Schedule jsonRequest = new Json_Schedule();
        jsonRequest.setCertinum(aes.decrypt(certinum));
        jsonRequest.setJkrxm(aes.decrypt(username));
        HttpDataRequest.RequestAll(LoanScheduleActivity.this, "https://gateway.example/miapp/app00037000.A1012/gateway", new String[]{aes.encrypt("5445"), GsonUtil.gson().toJson(jsonRequest)}, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                Schedule schedule = GsonUtil.gson().fromJson(json, Schedule.class);
                // Any empty or missing list ends the load with the server message, and no adapter
                // is set.
                if (schedule.getDklc() == null || schedule.getDklc().size() == 0 || schedule.getResult() == null || schedule.getResult().size() == 0) {
                    showToast(schedule.getMsg());
                    return;
                }
                for (int i = 0; i < schedule.getResult().size(); i++) {
                    if (schedule.getResult().get(i).getName().equals("dklc")) {
                        currentFlag = schedule.getResult().get(i).getInfo();
                    }
                }
                // Index of the step the loan has currently reached
                for (int i = 0; i < schedule.getDklc().size(); i++) {
                    // With currentFlag null, equals is false for every step, so currentIndex keeps
                    // its value. If several steps share the flag, the last one wins.
                    if (schedule.getDklc().get(i).getApprflagID().equals(currentFlag)) {
                        currentIndex = i;
                    }
                }
                dklcList.addAll(schedule.getDklc());
                adapter = new CommonAdapterRc<Schedule.DklcBean>(LoanScheduleActivity.this, R.layout.schedule_item, dklcList) {
                    @Override
                    protected void convert(ViewHolder viewHolder, Schedule.DklcBean item, int position) {
                        RelativeLayout layoutA = viewHolder.getView(R.id.schedule_item_a);
                        RelativeLayout layoutB = viewHolder.getView(R.id.schedule_item_b);
                        TextView content = viewHolder.getView(R.id.schedule_item_content);
                        TextView date = viewHolder.getView(R.id.schedule_item_date);
                        TextView line_a = viewHolder.getView(R.id.schedule_item_line_a);
                        TextView line_b = viewHolder.getView(R.id.schedule_item_line_b);
                        // Steps after the current one show layoutB in grey; the rest show layoutA
                        // in the highlight colour. For example, with currentIndex 2 and five
                        // steps, positions 0 to 2 are highlighted and 3 and 4 are grey.
                        if (position > currentIndex) {
                            layoutA.setVisibility(View.GONE);
                            layoutB.setVisibility(View.VISIBLE);
                            content.setTextColor(getResources().getColor(R.color.ym_text_gray));
                            date.setTextColor(getResources().getColor(R.color.ym_text_gray));
                        } else {
                            content.setTextColor(getResources().getColor(R.color.ym_tx_color));
                            date.setTextColor(getResources().getColor(R.color.ym_tx_color));
                            layoutA.setVisibility(View.VISIBLE);
                            layoutB.setVisibility(View.GONE);
                        }
                        // The last step hides both connector lines since nothing follows it. Both
                        // branches set visibility because rows are recycled.
                        if (position == dklcList.size() - 1) {
                            line_a.setVisibility(View.GONE);
                            line_b.setVisibility(View.GONE);
                        } else {
                            line_a.setVisibility(View.VISIBLE);
                            line_b.setVisibility(View.VISIBLE);
                        }
                        content.setText(item.getApprflagMSG());
                        // The date is always left blank; setting it on each bind keeps a recycled
                        // row from showing older text.
                        date.setText("");
                    }
                };
                emptyWrapper = new EmptyWrapper<>(adapter);
                emptyWrapper.setEmptyView(R.layout.kongview);
                recyclerView.setAdapter(emptyWrapper);
            }
        });
    }
}
