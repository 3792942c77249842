/*
 * Shows the images attached to a recovery record as swipeable pages, one ImageFragment per image,
 * with the title tracking the current page. onInitView reads the record passed under
 * "send_message" and parses its imageurl field as a JSON list of further records. Each entry's
 * imageurl, prefixed with ConstantUrl.URL, becomes one page. When the list is empty a placeholder
 * image is shown and the pager is hidden. The adapter and the page listener both read fragmentList
 * and urlList, so both lists are filled before the adapter is set.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityRecoveryProcessDetailBinding;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.L;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.RecoveryShowBean;
import com.eltarix.quitcrackserver.view.main.person.recovery.fragment.ImageFragment;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;

import java.util.ArrayList;
import java.util.List;

public class RecoveryProcessDetailActivity extends BaseActivity{
    private ActivityRecoveryProcessDetailBinding binding;
    /**
     * Pages backing the pager adapter, in the same order as urlList; getItem hands out these
     * instances directly.
     */
    private List<ImageFragment> fragmentList = new ArrayList<>();
    /**
     * Replaced by the parsed list in onInitView; its size is the page count used in the titles and
     * the offscreen limit.
     */
    private List<RecoveryShowBean> urlList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_recovery_process_detail;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        RecoveryShowBean bean = (RecoveryShowBean)getIntent().getSerializableExtra("send_message");
        L.e(JsonUtil.toJson(bean));
        // The outer record's imageurl holds a JSON array rather than a single path; each element
        // is itself a RecoveryShowBean whose imageurl is a relative path.
        urlList = JsonUtil.fromJson(bean.getImageurl(), new TypeToken<List<RecoveryShowBean>>() {}.getType());
        if (urlList.size()==0) {
            setActivityTitle("协议详情");
            binding.img.setImageResource(R.mipmap.bg_no_picture);
            binding.img.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
        } else {
            // The title starts at the first page, e.g. three images give 协议详情(1/3); onPageSelected
            // rewrites it on each swipe.
            setActivityTitle("协议详情(1/" + urlList.size() + ")");
            for (int i = 0; i < urlList.size(); i++) {
                fragmentList.add(ImageFragment.getInstance(ConstantUrl.URL+urlList.get(i).getImageurl()));
            }
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        // Keeps every other page alive: with 4 images the limit is 3, so no page is destroyed
        // while swiping.
        binding.viewPager.setOffscreenPageLimit(urlList.size()-1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so adding 1 makes the shown index run from 1 to the
                // image count.
                setActivityTitle("协议详情(" + (position + 1) + "/" + urlList.size() + ")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onListener() {

    }
}
