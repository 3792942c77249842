/*
 * Shows the talk-creation layout under its title; onInitView sets only the title and onListener
 * attaches no listeners.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.add;

import com.eltarix.quitcrackserver.R;

import io.base.xmvp.view.base.BaseActivity;

/**
 * 谈话新增页面
 */
public class AddTalkingActivity extends BaseActivity{
    @Override
    protected int getContentId() {
        return R.layout.activity_add_talk_ing;
    }

    @Override
    protected void onInitView() {
        setActivityTitle(getString(R.string.AddTalkingActivity));

    }

    @Override
    protected void onListener() {

    }
}
