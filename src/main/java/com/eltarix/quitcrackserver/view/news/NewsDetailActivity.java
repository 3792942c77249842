/*
 * Shows one news item's title, release time and HTML body. The item comes either serialized in the
 * intent when send_flag is true, or is fetched by id through the presenter, whose answer arrives
 * in getSuccess or getFail. Both paths end in initNewsData, which rewrites image paths and renders
 * the body with RichText.
 */
package com.eltarix.quitcrackserver.view.news;

import androidx.databinding.DataBindingUtil;

import com.activeandroid.util.Log;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.NewsContract;
import com.eltarix.quitcrackserver.databinding.ActivityNewsDetailBinding;
import com.eltarix.quitcrackserver.model.bean.NewsBean;
import com.eltarix.quitcrackserver.presenter.NewsPresenter;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.XBaseActivity;

import java.io.File;

public class NewsDetailActivity extends XBaseActivity<NewsPresenter> implements NewsContract.View {
    private ActivityNewsDetailBinding binding;

    @Override
    protected int getContentId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("内容详情");
        // Bundle.getBoolean returns false when send_flag is absent, so the item is then loaded by
        // id.
        if (getIntent().getExtras().getBoolean("send_flag")) {
            NewsBean newsBean = (NewsBean) getIntent().getSerializableExtra("send_message");
            initNewsData(newsBean);
        } else {
            showProgressDialog("加载中...");
            // The progress dialog opened here is hidden in getSuccess or in getFail.
            presenter.getNewsMessageByID(getIntent().getExtras().getString("send_ID "));
        }
    }

    private void initNewsData(NewsBean bean) {
        if (bean == null) {
            showShortToast("获取数据失败");
            return;
        }
        binding.activityTitle.setText(bean.getNewstitle());
        binding.publishTime.setText(bean.getReleasetime());
        Log.d("url", bean.getNewscontents());
        String content;
        // Only one prefix is replaced. If the body has "/ServiceCenter626", each occurrence
        // becomes ConstantUrl.URL; otherwise each "/626img" does, so "/626img/a.jpg" becomes
        // ConstantUrl.URL + "/a.jpg".
        if (bean.getNewscontents().contains("/ServiceCenter626")) {
            content = bean.getNewscontents().replace("/ServiceCenter626", ConstantUrl.URL);
        } else {
            content = bean.getNewscontents().replace("/626img", ConstantUrl.URL);
        }

        // The cache folder is set before RichText.from, because the render below asks to cache
        // everything.
        RichText.initCacheDir(new File(Constant.CACHE_PATH));
        RichText.from(content).cache(CacheType.all).imageGetter(new DefaultImageGetter()).into(binding.tvContent);
        binding.tvContent.setMovementMethod(null);
    }

    @Override
    public void getSuccess(String result) {
        hideProgressDialog();
        // A parse that yields null is caught by initNewsData, which shows a failure toast.
        initNewsData(JsonUtil.fromJson(result, NewsBean.class));
    }

    @Override
    public void getFail(int result) {
        hideProgressDialog();
        showShortToast(result);
    }
}
