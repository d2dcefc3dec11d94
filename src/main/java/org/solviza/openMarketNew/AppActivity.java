package org.solviza.openMarketNew;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

import utils.BannerManager;
import utils.NativeHelper;
import utils.UMeng;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner layout lies over the game view and must be in place before a banner renders.
        RelativeLayout layout = new RelativeLayout(this);
        addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BannerManager.initLayout(layout);
        UMeng.init(this);
        NativeHelper.init(this);
    }
}
