/*
 * Main shell: five fragments in a ViewPager, each paired by index with a bottom RadioButton. Taps
 * in onClick jump the pager without animation and recheck buttons through changeButtonSate, and
 * swipes do the same through the page listener. On start it posts an app-update check one second
 * later and requests permissions. It also passes visibility to the push SDK, re-sorts the
 * conversation list on resume and needs two back presses within two seconds to exit. Activity
 * results go either to the update helper or to QR scan handling.
 */
package com.eltarix.quitcrackserver.view.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.AppVersionUpdateUtil;
import com.eltarix.quitcrackserver.util.L;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.IM.fragment.CommunicationFragment;
import com.eltarix.quitcrackserver.view.IM.fragment.MIneContactsFragment;
import com.eltarix.quitcrackserver.view.main.MainFragment;
import com.eltarix.quitcrackserver.view.main.UploadUrineImageActivity;
import com.eltarix.quitcrackserver.view.mine.fragment.MineFragment;
import com.eltarix.quitcrackserver.view.news.NewsFragment;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private CommunicationFragment communicationFragment;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Buttons are added in the same order as the fragments, so index i in both lists refers to the
     * same tab.
     */
    private List<RadioButton> radioButtonList = new ArrayList<>();
    private ViewPager mViewPager;
    private AppVersionUpdateUtil updateUtil;
    //主页
    private RadioButton mainPage;
    //通知页
    private RadioButton newsPage;
    //通讯页
    private RadioButton messagePage;
    private RadioButton mineContacts;
    //设置
    private RadioButton minePage;

    /**
     * Permissions asked at start; add_authority requests this whole array if any one of them is
     * missing.
     */
    private String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private List<String> mPermissionList = new ArrayList<>();

    @Override
    protected void onInitView() {
        mainPage = findViewById(R.id.main_page);
        messagePage = findViewById(R.id.message_page);
        newsPage = findViewById(R.id.news_page);
        minePage = findViewById(R.id.mine_page);
        mViewPager = findViewById(R.id.view_pager);
        mineContacts = findViewById(R.id.mine_contacts);

        radioButtonList.add(mainPage);
        radioButtonList.add(newsPage);
        radioButtonList.add(messagePage);
        radioButtonList.add(mineContacts);
        radioButtonList.add(minePage);

        // Kept in a field because onResume and onActivityResult call into it directly.
        communicationFragment = new CommunicationFragment();

        fragments.add(new MainFragment());
        fragments.add(new NewsFragment());
        fragments.add(communicationFragment);
        fragments.add(new MIneContactsFragment());
        fragments.add(new MineFragment());

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(adapter);
        // With five pages, a limit of four leaves every page inside the retained range whichever
        // one is current.
        mViewPager.setOffscreenPageLimit(4);
        //开始默认显示第一个
        mainPage.setChecked(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                L.e("" + position);
                changeButtonSate(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        Handler handler = new Handler();
        // The Thread is used only as a Runnable here: postDelayed calls its run() on this
        // Handler's thread, the main thread, one second after onInitView.
        handler.postDelayed(updateApp, 1000);
        add_authority();
    }

    /**
     * Builds the list of denied permissions. If any are denied, the full array is requested with
     * code 100, not just the denied ones. A location request with code 101 is then always made,
     * adding background location from API 29 on.
     */
    private void add_authority() {
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 101);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

        }
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onListener() {

    }

    Thread updateApp = new Thread(() -> {
        //升级app新版本
        updateUtil = new AppVersionUpdateUtil(MainActivity.this, false, 3);
        updateUtil.updateAppVersion(ConstantUrl.UPDATE_URL, getSupportFragmentManager());
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_page: {
                mViewPager.setCurrentItem(0, false);
                changeButtonSate(0);
                messagePage.setChecked(false);
                break;
            }
            case R.id.news_page: {
                mViewPager.setCurrentItem(1, false);
                changeButtonSate(1);
                break;
            }
            case R.id.message_page: {
                mViewPager.setCurrentItem(2, false);
                changeButtonSate(2);
                break;
            }
            case R.id.mine_contacts: {
                mViewPager.setCurrentItem(3, false);
                changeButtonSate(3);
                break;
            }
            case R.id.mine_page: {
                mViewPager.setCurrentItem(4, false);
                changeButtonSate(4);
                break;
            }
            default:
                break;
        }
    }

    private long start;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // start begins at 0, so the first press always shows the toast and opens a two-second
        // window. A second press 1.5 s later finishes the activity; one 2.5 s later shows the
        // toast again and restarts the window.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - start > 2000) {
                start = System.currentTimeMillis();
                ToastUtil.showShort(this, "再按一次退出");
            } else {
                finish();
            }
            return true;
        }
        // Only back is consumed; volume and the other keys keep their usual work.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks the button at position and unchecks every other one, so exactly one stays checked for
     * any index from 0 to 4.
     */
    private void changeButtonSate(int position) {

        for (int i = 0; i < radioButtonList.size(); i++) {
            if (i == position) {
                radioButtonList.get(i).setChecked(true);
            } else {
                radioButtonList.get(i).setChecked(false);
            }
        }
    }

    @Override
    protected void onPause() {
        /**
         * 将activity的可见状态,传递给jcore
         */
        JCoreInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 将activity的可见状态,传递给jcore
         * 将页面路径信息传到 JPush
         */
        JPushInterface.onResume(this);
        //刷新会话列表排序
        communicationFragment.sortConvList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 3 on Android O and above, it checks whether package installs may now be
        // requested and resumes the update helper if so. Below O nothing happens.
        if (requestCode == 3) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (getPackageManager().canRequestPackageInstalls()) {
                        updateUtil.requestPressmissionSuccess();
                    } else {
                        ToastUtil.showShort(this, "权限未开启");
                    }
                }
        } else {
            // parseActivityResult gives null for results that are not scans, and a scan may have
            // no contents. Both fall back to an empty string, which matches none of the branches
            // below.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            String contents;
            if (scanResult != null && scanResult.getContents() != null) {
                contents = scanResult.getContents();
            } else {
                contents = "";
            }
            L.e(contents);
            // The branches are tested in order: an http address is opened even if it also contains
            // the contact or qrcodetype keys. Text with userName and appKey goes to
            // communicationFragment with the full scan result.
            if (contents.startsWith("http")) {
                // The three searches step past the two slashes after the scheme and then the one
                // ending the host. The opened address keeps only scheme, host and a trailing '/'.
                int index = contents.indexOf("/", 0) + 1;
                index = contents.indexOf("/", index) + 1;
                index = contents.indexOf("/", index) + 1;
                // An address with no path after the host has no third '/', and is opened whole.
                Uri uri = Uri.parse(index > 0 ? contents.substring(0, index) : contents);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else if (contents.indexOf("userName") > -1 && contents.indexOf("appKey") > -1) {
                //处理扫描结果
                communicationFragment.dealScanResult(scanResult);
            } else if (contents.indexOf("qrcodetype") > -1 && contents.indexOf("parameter") > -1) {
                // Text with qrcodetype and parameter is handed unchanged to
                // UploadUrineImageActivity under the send_message extra; any other text is
                // ignored.
                Intent intent1 = new Intent(this, UploadUrineImageActivity.class);
                intent1.putExtra("send_message", contents);
                startActivity(intent1);
            }
        }
    }
}
