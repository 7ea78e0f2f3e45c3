/*
 * Test screen with one button. Each click initializes ShareManager with this activity and shares a
 * ShareMeta built from three fixed strings.
 */
package com.lidroid.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lidroid.share.share.ShareMeta;

public class ShareTestActivity extends Activity implements View.OnClickListener {

    Button testButton;

    @Override
    public void onClick(View v) {
        // Called on every click rather than once in onCreate, so init always runs right before
        // share.
        ShareManager.init(this);
        ShareManager.share(new ShareMeta("tttt", "cccccc", "eeeeee"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.main);

        testButton = (Button) findViewById(IdRes.test_btn);
        testButton.setOnClickListener(this);


    }


}
