/*
 * Shows the app's current version by reading the stored value from persistent preferences,
 * decrypting it with AES and appending it to a label string.
 */
package com.melriza.ymfund.mynext;

import android.os.Bundle;
import android.widget.TextView;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.PreferenceHelper;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.ymfund.R;

public class MyVersionActivity extends BASEActivity {
    //版本详情
    TextView versionText;
    //安全码
    AES aes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_my_version, 1);
        MyVersionActivity.this.SetTitle(getString(R.string.my_e));
        versionText = findViewById(R.id.version_a);

        aes = new AES();
        // The version is stored encrypted and is decrypted before display; the label text comes
        // first, then the version.
        String currenVersion = aes.decrypt((String) PreferenceHelper.getPersistent(MyVersionActivity.this, "currenVersion", ""));
        versionText.setText(getString(R.string.my_version)+currenVersion);
    }
}
