/*
 * Activity that adjusts the shared social service config, registers an SnsShare channel with
 * ShareManager and shows the registered channels in a ListView. onCreate turns off three SSO
 * logins, drops SMS, and adds QQ, Facebook, Google+ and Twitter. It then fills the adapter,
 * keeping only channels whose type appears in the optional shareWays extra. onActivityResult
 * passes results to the SSO handler for the request code.
 */
package com.lidroid.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.share.share.ShareChannel;
import com.lidroid.share.share.ShareMeta;
import com.lidroid.share.share.SnsShare;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ChooseShareWayActivity extends Activity {

    private ListView shareWayList;
    /**
     * Null unless the intent carries a non-empty shareWays array; null means every registered
     * channel is shown.
     */
    private List<String> shareWays;
    ArrayList<ShareMeta> shareMetas;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        /** 将结果交给SSO授权回调处理 */
        UMSsoHandler ssoHandler = SnsShare.socialService.getConfig().getSsoHandler(requestCode);
        // When no handler is returned for this request code, the result is ignored.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.choose_share_ways);
        ShareManager.init(this);
        SocializeConfig socializeConfig = SnsShare.socialService.getConfig();
        socializeConfig.closeQQZoneSso();
        socializeConfig.closeSinaSSo();
        socializeConfig.closeTencentWBSso();
        socializeConfig.removePlatform(SHARE_MEDIA.SMS);
        socializeConfig.supportQQPlatform(this, "http://www.umeng.com/social");
        socializeConfig.supportAppPlatform(this, SHARE_MEDIA.FACEBOOK, "facebook", true);
        socializeConfig.supportAppPlatform(this, SHARE_MEDIA.GOOGLEPLUS, "G+", true);
        socializeConfig.supportAppPlatform(this, SHARE_MEDIA.TWITTER, "twitter", true);
        // Registration comes after the config changes and before getShareWays below, so this
        // channel is in the collection read from that map.
        ShareManager.registerShareWay(new SnsShare(this));

        shareWayList = (ListView) findViewById(IdRes.share_way_list);
        ShareWayAdapter adapter = new ShareWayAdapter(this, this);
        shareWayList.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            shareMetas = intent.getParcelableArrayListExtra("shareMetas");
            String[] shareWayArr = intent.getStringArrayExtra("shareWays");
            // An empty array is treated like a missing one: with length 0, shareWays stays null
            // and all channels are listed.
            if (shareWayArr != null && shareWayArr.length > 0) {
                shareWays = Arrays.asList(shareWayArr);
            }
        }
        Collection<ShareChannel> shareChannels = ShareManager.getShareWays().values();
        if (shareWays != null) {
            for (ShareChannel shareChannel : shareChannels) {
                // Matching uses equals on getType. With shareWays ["x"], only channels whose type
                // equals "x" are added, in the order values() yields them.
                if (shareWays.contains(shareChannel.getType())) {
                    adapter.items.add(shareChannel);
                }
            }
        } else {
            adapter.items.addAll(shareChannels);
        }

    }
}
