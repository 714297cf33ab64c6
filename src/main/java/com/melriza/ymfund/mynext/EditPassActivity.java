/*
 * Shows the activity_edit_pass layout through the base activity's content setup and titles it from
 * a string resource; it adds no other behaviour.
 */
package com.melriza.ymfund.mynext;

import android.os.Bundle;

import com.melriza.lib_base.BASEActivity;
import com.melriza.ymfund.R;

public class EditPassActivity extends BASEActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_edit_pass,1);
        SetTitle(getString(R.string.per_a));
    }
}
