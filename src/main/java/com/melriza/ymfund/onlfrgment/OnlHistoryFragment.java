/*
 * Builds one history tab from its arguments. It keeps the entries of the serialized history whose
 * type name equals the tab's type and lists each one with its title, creation time and text. When
 * nothing matches, the empty view is shown.
 */
package com.melriza.ymfund.onlfrgment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.ymfund.R;
import com.melriza.ymfund.classpage.Onl_History;

import java.util.ArrayList;
import java.util.List;

/** One history tab: the messages of the type named by "ONL_FlG" out of the history in "ONL_DATA". */
public class OnlHistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onl, container, false);
        // The arguments must be set, and type must be non-null whenever any entry has an
        // info_desc, because equals is called on it.
        String type = getArguments().getString("ONL_FlG");
        Onl_History history = (Onl_History) getArguments().getSerializable("ONL_DATA");
        List<Onl_History.ResultBean> items = new ArrayList<>();
        if (history != null && history.getResult() != null) {
            for (Onl_History.ResultBean item : history.getResult()) {
                // Entries without an info_desc are dropped, which also keeps convert from
                // dereferencing a null desc; for example, types A, B, A on tab A keep the first
                // and third entries.
                if (item.getInfo_desc() != null && type.equals(item.getInfo_desc().getType_name())) items.add(item);
            }
        }
        ListView list = view.findViewById(R.id.onl_list);
        list.setEmptyView(view.findViewById(R.id.onl_empty));
        list.setAdapter(new CommonAdapter<Onl_History.ResultBean>(getContext(), items, R.layout.onl_item) {
            @Override
            public void convert(ViewHolder holder, Onl_History.ResultBean item) {
                holder.setText(R.id.onl_item_title, item.getInfo_desc().getTitle());
                holder.setText(R.id.onl_item_date, item.getCreatetime());
                holder.setText(R.id.onl_item_info, item.getInformation());
            }
        });
        return view;
    }
}
