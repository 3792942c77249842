/*
 * Loads the log entries of one help record into two lists, one for each diary type, each under its
 * own section. getPersonHelpLogs requests diarytype 0 and, only after that succeeds, calls
 * getWorkHelpLogs for diarytype 1. The two requests therefore run in sequence under a single
 * progress dialog. The dialog is opened by the first request and closed either by a failure of the
 * first or by any outcome of the second. A section is hidden when its list comes back empty.
 */
package com.eltarix.quitcrackserver.view.main.help;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.help.adapter.HelpingAdapter;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpLogBean;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;

import java.util.List;

import okhttp3.FormBody;

public class HelpLogActivity extends BaseActivity {
    /**
     * recyclerView, adapter and llLogPerson hold diarytype 0 entries; recyclerView2, adapter2 and
     * llLogWork hold diarytype 1 entries.
     */
    private RecyclerView recyclerView;
    private HelpingAdapter adapter;
    private RecyclerView recyclerView2;
    private HelpingAdapter adapter2;
    private LinearLayout llLogPerson;
    private LinearLayout llLogWork;

    @Override
    protected void onInitView() {
        setActivityTitle("帮扶日志");

        recyclerView = findViewById(R.id.recycler_view);
        llLogPerson = findViewById(R.id.ll_log_person);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HelpingAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView2 = findViewById(R.id.recycler_view2);
        llLogWork = findViewById(R.id.ll_log_work);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new HelpingAdapter();
        recyclerView2.setAdapter(adapter2);
        getPersonHelpLogs();
    }

    private void getPersonHelpLogs() {
        // Shown only here; getWorkHelpLogs just hides it.
        showProgressDialog("加载中...");
        FormBody body = new FormBody.Builder()
                .add("id", getIntent().getStringExtra("send_ID "))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .add("diarytype", "0")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_HELP_LOGS, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo info) {
                // A stateType of 0 is treated as success; any other value ends the chain without
                // requesting the second list.
                if (info.getStateType() == 0) {
                    List<HelpLogBean> list = JsonUtil.fromJson(info.getStateValue(),
                            new TypeToken<List<HelpLogBean>>() {
                            }.getType());
                    adapter.setNewData(list);
                    // An empty list hides its whole section.
                    if (list.size() == 0) {
                        llLogPerson.setVisibility(View.GONE);
                    } else {
                        llLogPerson.setVisibility(View.VISIBLE);
                    }
                    // Chained here so the second request starts only after the first list is set,
                    // with the dialog staying open through both.
                    getWorkHelpLogs();
                } else {
                    // The dialog is closed here because the chain stops and getWorkHelpLogs will
                    // not run.
                    hideProgressDialog();
                    showShortToast(R.string.get_message_fail);
                }
            }

            @Override
            public void onFail(String message) {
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
     * Called only from the success path of getPersonHelpLogs; it reads the record id again from
     * the same intent extra.
     */
    private void getWorkHelpLogs() {
        FormBody body = new FormBody.Builder()
                .add("id", getIntent().getStringExtra("send_ID "))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .add("diarytype", "1")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_HELP_LOGS, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo info) {
                // Closes the dialog opened by getPersonHelpLogs before the result is handled.
                hideProgressDialog();
                if (info.getStateType() == 0) {
                    List<HelpLogBean> list = JsonUtil.fromJson(info.getStateValue(),
                            new TypeToken<List<HelpLogBean>>() {
                            }.getType());
                    adapter2.setNewData(list);
                    if (list.size() == 0) {
                        llLogWork.setVisibility(View.GONE);
                    } else {
                        llLogWork.setVisibility(View.VISIBLE);
                    }
                } else {
                    showShortToast(R.string.get_message_fail);
                }
            }

            @Override
            public void onFail(String message) {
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

    @Override
    protected void onListener() {


    }

    @Override
    protected int getContentId() {
        return R.layout.activity_help_log;
    }


}
