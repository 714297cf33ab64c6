/*
 * Shows a vertical list of titles passed in the fragment arguments and opens a detail screen for
 * the title that is tapped. onCreateView inflates the layout, binds the RecyclerView through
 * ButterKnife and then calls initView. initView reads two parallel string lists from the arguments
 * and builds the adapter. That adapter is wrapped first in a header/footer wrapper and then in an
 * empty-state wrapper, and only the outer wrapper is set on the RecyclerView. The binding is
 * released again in onDestroyView.
 */
package com.melriza.lib_new.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melriza.lib_base.baseRecyclerAdapter.CommonAdapterRc;
import com.melriza.lib_base.baseRecyclerAdapter.base.ViewHolder;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.EmptyWrapper;
import com.melriza.lib_base.baseRecyclerAdapter.wrapper.HeaderAndFooterWrapper;
import com.melriza.lib_base.https.AllDetailActivity;
import com.melriza.lib_new.R;

import java.util.ArrayList;

/**
 * 业务指南
 */

public class YWZNFragment extends Fragment {
    /**
     * Taken from getArguments and dereferenced at once, so the fragment must be created with an
     * arguments Bundle.
     */
    Bundle args;
    ArrayList<String> titles;
    /**
     * Parallel to titles and read by index only in the click handler, so it needs at least as many
     * entries as titles.
     */
    ArrayList<String> contents;
    CommonAdapterRc<String> adapter;
    /**
     * The adapter actually set on the RecyclerView; it wraps headerWrapper, which wraps adapter.
     */
    EmptyWrapper emptyWrapper;
    HeaderAndFooterWrapper headerWrapper;
    @BindView(R.id.ywzn_rc)
    RecyclerView ywznRc;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ywzn, container, false);
        // Binding has to happen before initView, which uses ywznRc.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        ywznRc.setLayoutManager(new LinearLayoutManager(getContext()));
        ywznRc.setItemAnimator(new DefaultItemAnimator());
        args = getArguments();
        titles = args.getStringArrayList("YWBL_TITLE");
        contents = args.getStringArrayList("YWBL_CONTENT");
        setupAdapter();
    }

    void setupAdapter() {
        adapter = new CommonAdapterRc<String>(getContext(), R.layout.ywbl_item, titles) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                bindItem(holder, s, position);
            }

            protected void bindItem(ViewHolder holder, final String s, final int position) {
                TextView ywzn_tv = holder.getView(R.id.ywbl_tv);
                ywzn_tv.setText(s);
                ywzn_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time indexes both lists. For example,
                        // tapping row 2 sends contents.get(2) as "title_id" and titles.get(2) as
                        // "TITLE", with DETAIL_FLAG always 1.
                        Intent intent = new Intent(getContext(), AllDetailActivity.class);
                        intent.putExtra("title_id", contents.get(position));
                        intent.putExtra("DETAIL_FLAG", 1);
                        intent.putExtra("TITLE", titles.get(position));
                        startActivity(intent);
                    }
                });
            }
        };
        headerWrapper = new HeaderAndFooterWrapper<>(adapter);
        emptyWrapper = new EmptyWrapper<>(headerWrapper);
        emptyWrapper.setEmptyView(R.layout.kongview);
        ywznRc.setAdapter(emptyWrapper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears ywznRc; the binding throws if unbind runs a second time.
        unbinder.unbind();
    }
}
