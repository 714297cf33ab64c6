/*
 * Shows a flat list of title and info rows for one cooperation project passed in by
 * CooperDeveActivity. The list arrives as the Serializable extra "cooper" and is bound to the
 * RecyclerView through a CommonAdapterRc, one row per entry. There is no network call or refresh:
 * the screen renders only what the caller sent, with the same divider and animator setup as the
 * list screen.
 */
package com.melriza.lib_where;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_where.classpager.Cooper;

import java.util.List;

public class CooperDetailActivity extends BASEActivity {

    @BindView(R2.id.recycler_cooper_detail)
    RecyclerView recyclerCooper;

    Intent intent;

    CommonAdapterRc<Cooper.ResultBean> adapter;
    List<Cooper.ResultBean> cooperList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set and ButterKnife bound before recyclerCooper is used,
        // because bind is what fills that field from the inflated layout.
        BaseSetContentView(R.layout.activity_cooper_detail, 1);
        ButterKnife.bind(this);
        SetTitle(getString(R.string.tool_e));

        intent = getIntent();

        if (intent != null) {
            // Unchecked cast of the list that CooperDeveActivity put in its Bundle; if the key is
            // absent this yields null.
            cooperList = (List<Cooper.ResultBean>) intent.getSerializableExtra("cooper");
            recyclerCooper.setLayoutManager(new LinearLayoutManager(this));
            recyclerCooper.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration divider = new DividerItemDecoration(CooperDetailActivity.this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(CooperDetailActivity.this, R.drawable.diver));
            recyclerCooper.addItemDecoration(divider);
            recyclerCooper.setItemAnimator(new DefaultItemAnimator());

            // convert is the adapter's per-row hook. It delegates to bindItem, which writes each
            // entry's title and info into the row layout.
            adapter = new CommonAdapterRc<Cooper.ResultBean>(this, R.layout.cooperdetail_item, cooperList) {
                @Override
                protected void convert(ViewHolder holder, Cooper.ResultBean resultBean, int position) {
                    bindItem(holder, resultBean, position);
                }

                protected void bindItem(ViewHolder holder, Cooper.ResultBean resultBean, int position) {
                    holder.setText(R.id.title, resultBean.getTitle());
                    holder.setText(R.id.info, resultBean.getInfo());
                }
            };
            recyclerCooper.setAdapter(adapter);

        }


    }

}
