/*
 * Shows one help case, parsed from a JSON extra, with two log lists under it: personal logs in the
 * first list and community work logs in the second. Loading is chained: getPersonHelpLogs shows
 * the progress dialog and posts diarytype 0, and only a successful state starts getWorkHelpLogs,
 * which posts diarytype 1 and hides the dialog. Any failure along the way hides the dialog and
 * shows a toast, and the work logs are then not fetched. The speed-dial menu opens the add-log
 * screen for the same case id. A RefreshEvent titled with this class name reruns the whole chain,
 * and the EventBus registration from onInitView is removed in onDestroy.
 */
package com.eltarix.quitcrackserver.view.main.help;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityHelpingBinding;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.help.adapter.HelpingAdapter;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpLogBean;
import com.eltarix.quitcrackserver.view.main.help.bean.RefreshEvent;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpingActivity extends BaseActivity {

    private ActivityHelpingBinding binding;
    /**
     * The case parsed from the "send_message" extra; its id keys both log requests and the add-log
     * intent.
     */
    private HelpDetailBean detailBean;
    /**
     * adapter holds the personal logs (diarytype 0) and adapter2 holds the work logs (diarytype
     * 1).
     */
    private HelpingAdapter adapter;
    private HelpingAdapter adapter2;

    @Override
    protected int getContentId() {
        return R.layout.activity_helping;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        // Registered here so mainThread receives RefreshEvent posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setActivityTitle(getString(R.string.HelpDetailActivity));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HelpingAdapter();
        binding.recyclerView.setAdapter(adapter);
        // With nested scrolling off, both lists move with the enclosing scroll view instead of
        // scrolling on their own.
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new HelpingAdapter();
        binding.recyclerView2.setAdapter(adapter2);
        binding.recyclerView2.setNestedScrollingEnabled(false);
        binding.nestscrollview.smoothScrollTo(0, 20);

        // The extra is read as a JSON string of HelpDetailBean, the form HelpListAdapter sends;
        // the parsed bean is then bound to the layout.
        String str = getIntent().getStringExtra("send_message");
        detailBean = JsonUtil.fromJson(str, HelpDetailBean.class);
        binding.setBean(detailBean);

        getPersonHelpLogs();
    }

    @Override
    protected void onListener() {
        binding.fabSpeed.setMenuListener(new SimpleMenuListenerAdapter() {
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {

                Intent intent = new Intent();
                intent.putExtra("send_ID ", detailBean.getId());
                // Only the add_log item starts a screen; other menu items are ignored.
                if (menuItem.getItemId() == R.id.add_log) {
                    intent.setClass(HelpingActivity.this, HelpAddLogActivity.class);
                    intent.putExtra("send_ID ", detailBean.getId());
                    startActivity(intent);
                }
                return false;
            }
        });

    }

    /**
     * 个人/工作 日志列表
     */
    private void getPersonHelpLogs() {
        // The dialog stays up through both requests; getWorkHelpLogs or a failure path hides it.
        showProgressDialog("加载中...");
        FormBody body = new FormBody.Builder()
                .add("id", String.valueOf(detailBean.getId()))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .add("diarytype", "0")//1:社区工作日志 0:个人日志
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_HELP_LOGS, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                // A state type of 0 means success, and the state value then carries the JSON array
                // of logs.
                if (resultInfo.getStateType() == 0) {
                    String str = resultInfo.getStateValue();
                    List<HelpLogBean> list = JsonUtil.fromJson(str, new TypeToken<List<HelpLogBean>>() {
                    }.getType());
                    adapter.setNewData(list);
                    // An empty list hides the personal-log container instead of showing an empty
                    // section.
                    if (list.size() == 0) {
                        binding.llLogPerson.setVisibility(View.GONE);
                    } else {
                        binding.llLogPerson.setVisibility(View.VISIBLE);
                    }
                    // Chained here so the work logs load only after the personal logs succeed,
                    // with a single progress dialog covering both requests.
                    getWorkHelpLogs();
                } else {
                    hideProgressDialog();
                    showShortToast(R.string.get_message_fail);
                }
            }

            @Override
            public void onFail(String msg) {
                hideProgressDialog();
                showShortToast(R.string.get_message_fail);
            }

            @Override
            public void onError() {
                hideProgressDialog();
                showShortToast(R.string.network_error);
            }
        });
    }

    private void getWorkHelpLogs() {
        FormBody body = new FormBody.Builder()
                .add("id", String.valueOf(detailBean.getId()))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .add("diarytype", "1")//1:社区工作日志 0:个人日志
                .build();

        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_HELP_LOGS, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                // Hidden first because this is the last request in the chain, whatever its result.
                hideProgressDialog();
                if (resultInfo.getStateType() == 0) {
                    String str = resultInfo.getStateValue();
                    List<HelpLogBean> list = JsonUtil.fromJson(str, new TypeToken<List<HelpLogBean>>() {
                    }.getType());
                    adapter2.setNewData(list);
                    if (list.size() == 0) {
                        binding.llLogWork.setVisibility(View.GONE);
                    } else {
                        binding.llLogWork.setVisibility(View.VISIBLE);
                    }
                } else {
                    showShortToast(R.string.get_message_fail);
                }
            }

            @Override
            public void onFail(String msg) {
                hideProgressDialog();
                showShortToast(R.string.get_message_fail);
            }

            @Override
            public void onError() {
                hideProgressDialog();
                showShortToast(R.string.network_error);
            }
        });
    }

    /**
     * Reruns the personal-then-work chain only when the event title equals this class's fully
     * qualified name; events meant for other screens are ignored.
     */
    @Subscribe
    public void mainThread(RefreshEvent event) {
        if (event.getTitle().equals(HelpingActivity.class.getName())) {
            getPersonHelpLogs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
