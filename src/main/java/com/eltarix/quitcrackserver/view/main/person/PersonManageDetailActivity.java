/*
 * Shows the detail page for one managed person passed in the intent under "send_message". It fills
 * the header views from that PersonManageBean, asks the presenter for detail data, and separately
 * looks up the person's JMessage user into the shared InfoModel singleton. When the presenter
 * calls getSuccess, initData builds the tab pager with two fragments at once and posts a form
 * request whose success appends a third fragment. The top-right menu reads the shared friendInfo
 * to offer adding a friend, opens a confirm dialog that has the presenter send a location-report
 * push, or starts a new home visit. Presenter callbacks hide the progress dialog that showLoading
 * shows.
 */
package com.eltarix.quitcrackserver.view.main.person;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.eltarix.newCom.activity.loadPersoninfoActivity.control.loadPersoninfoActivity;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.ContentPagerAdapter;
import com.eltarix.quitcrackserver.contract.PersonManageDetailContract;
import com.eltarix.quitcrackserver.databinding.ActivityPersonManageDetailBinding;
import com.eltarix.quitcrackserver.model.LoadPersoninfoModel;
import com.eltarix.quitcrackserver.model.bean.InfoModel;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.presenter.PersonManageDetailPresenter;
import com.eltarix.quitcrackserver.util.DeviceUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.IM.friend.SendAddFriendActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.HomeVisitAddActivity;
import com.eltarix.quitcrackserver.view.main.person.recovery.fragment.PersonManageDrugMessageFragment;
import com.eltarix.quitcrackserver.view.main.person.recovery.fragment.PersonManageMessageFragment;
import com.eltarix.quitcrackserver.view.main.person.recovery.fragment.RecoveryProcessFragment;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 包名: com.eltarix.quitcrackserver.view.main.person
 * 类名: PersonManageDetailActivity
 * 类描述: 管理人员详情
 *
 */
public class PersonManageDetailActivity extends XBaseActivity<PersonManageDetailPresenter> implements PersonManageDetailContract.View {

    //顶部导航相关
    private ImageView rightImageView;

    /**
     * Assigned in onInitView. Every method that touches the header, tab or pager views reads
     * through it, so they depend on onInitView having run first.
     */
    private ActivityPersonManageDetailBinding binding;

    //管理人员基本信息
    private PersonManageBean model;

    /**
     * Built once in initPopwindow during onInitView. The icon click set in onListener only shows
     * it.
     */
    private TopRightMenu topRightMenu;   //右上角菜单

    //tabLayout多指示器集合
    private List<String> tabIndicators = new ArrayList<>();
    //fragment内容集合
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_person_manage_detail;
    }

    @Override
    protected void onInitView() {
        // Data binding inflates the layout from getContentId and sets it as the content view, so
        // the binding and the screen share the same view tree.
        binding = DataBindingUtil.setContentView(this, getContentId());

        setActivityTitle("管控人员详情");
        rightImageView = (ImageView) findViewById(R.id.right_image);

        // Every later step, including the requests, the menu actions and the IM lookup, reads
        // fields of this object, so the activity expects the extra to be present.
        model = (PersonManageBean) getIntent().getSerializableExtra("send_message");
        // Each header line joins two fields with three spaces, for example name and sex shown as
        // one text.
        binding.tvPersonName.setText(model.getIdname() + "   " + model.getIdsex());
        binding.tvPersonPhone.setText(model.getHouseholdregister() + "   " + model.getPhonenumber());
        binding.tvServiceName.setText(model.getServicecentername());
        binding.tvPersonIdcardNo.setText(model.getIdcardnumber());
        binding.tvPersonAddress.setText(model.getCurrentaddress());
        binding.ivPersonLevel.setImageResource(model.getPersontype());
        binding.ivPersonPhoto.setImageBitmap(model.getPhoto());

        binding.PersonManageDetailActivityHelpPersoninfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the identity-info screen, passing only the managed person id under
                // "managepersonid".
                Intent intent=new Intent(PersonManageDetailActivity.this, loadPersoninfoActivity.class);
                intent.putExtra("managepersonid",model.getManagepersonid());
                startActivity(intent);

            }
        });


        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.mipmap.icon_menu);

        // The pager is not built here. It is built only when the presenter answers through
        // getSuccess, while getFail just hides the dialog and shows a toast.
        presenter.getPersonManageDetail(Integer.valueOf(model.getManagepersonid()));


        // The menu and the IM user lookup are started here without waiting for the detail request,
        // so menu taps can happen before detail data arrives.
        initPopwindow();
        //获取用户信息
        getUserinfo();

    }

    /**
     * Runs on each successful detail response. The two fragments added here go in the same order
     * as the first two titles. The drug-message fragment is appended later by initLoadPersoninfo's
     * callback, so until then the adapter gets two fragments and three titles.
     */
    private void initData(PersonManageDetailBean bean) {
        initTabLayout();
        fragmentList.add(RecoveryProcessFragment.getInstance(bean,model));
        fragmentList.add(PersonManageMessageFragment.getInstance(bean));
        //加载身份信息
        initLoadPersoninfo();

        // Title order must line up with fragmentList order: recovery process, person message, drug
        // message.
        tabIndicators.add(getString(R.string.recovery_process));
        tabIndicators.add(getString(R.string.manage_person_message));
        tabIndicators.add(getString(R.string.drug_about_message));

        ContentPagerAdapter adapter = new ContentPagerAdapter(getSupportFragmentManager(), fragmentList, tabIndicators);
        binding.viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so with three tabs the neighbours
        // of the visible page stay created.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setCurrentItem(0,false);


    }

    /**
     * 加载身份信息
     */
    private void initLoadPersoninfo() {
        //调用后台请求加载身份信息
        FormBody requestBody = new FormBody.Builder()
                .add("managepersonid", String.valueOf(model.getManagepersonid()))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        // Only onSuccess acts. onError and onFail do nothing, so in those cases the pager keeps
        // just the first two fragments.
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.getloadPersoninfo, requestBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo info) {


                // stateValue carries the JSON body, which is parsed into a LoadPersoninfoModel for
                // the third tab.
                LoadPersoninfoModel personinfo = JsonUtil.fromJson(info.getStateValue(), new TypeToken<LoadPersoninfoModel>() {
                }.getType());

               // Appends to the same list object passed to the adapter in initData, then
               // notifyDataSetChanged lets the pager pick up the new page.
               fragmentList.add(PersonManageDrugMessageFragment.getInstance(personinfo));
               binding.viewPager.getAdapter().notifyDataSetChanged();

            }


            @Override
            public void onError() {

            }

            @Override
            public void onFail(String failS) {
            }
        });
    }

    @Override
    protected void onListener() {
        rightImageView.setOnClickListener(v -> {
            // Drops the menu below the icon and shifts it left by 46dp, converted to pixels for
            // this device's density.
            topRightMenu.showAsDropDown(rightImageView, - DeviceUtil.dip2px(this, 46), 0);
        });
    }

    /**
     * 初始化指示器
     */
    private void initTabLayout() {
        // The TabLayout's first child is taken as the strip holding the tab views. Dividers are
        // drawn only between tabs, with 20 px padding.
        LinearLayout mTabStrip = (LinearLayout) binding.tab.getChildAt(0);
        mTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mTabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_tablayout_bivider_vertical));
        mTabStrip.setDividerPadding(20);

        // 添加阴影
        ViewCompat.setElevation(binding.tab, 30);
        // ViewPager与TabLayout绑定
        binding.tab.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void getSuccess(PersonManageDetailBean bean) {
        hideProgressDialog();
        initData(bean);
    }

    @Override
    public void getFail(int stateCode) {
        hideProgressDialog();
        // Hands the presenter's numeric state code to ToastUtil as a short toast.
        ToastUtil.showShort(this, stateCode);
    }

    /**
     * 推送信息成功
     */
    @Override
    public void pushSuccess() {
        hideProgressDialog();
        showShortToast("发送成功");
    }

    /**
     * 推送信息失败
     */
    @Override
    public void pushFail() {
        hideProgressDialog();
        showShortToast("发送失败");
    }

    private void initPopwindow() {
        topRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.add_member, "添加好友"));
        menuItems.add(new MenuItem(R.mipmap.icon_check, "抽查"));
        menuItems.add(new MenuItem(R.mipmap.icon_record_add, "新建家访"));


        // Positions follow the order the items were added: 0 is add friend, 1 is spot check, 2 is
        // new home visit.
        topRightMenu = topRightMenu.addMenuList(menuItems).setOnMenuItemClickListener(position -> {
            switch (position) {
                case 0://添加好友
                    // friendInfo is filled only by getUserinfo's callback on code 0. Null here
                    // means the lookup failed or has not returned yet.
                    if (InfoModel.getInstance().friendInfo != null) {
                        if (InfoModel.getInstance().friendInfo.isFriend()) {
                            showShortToast("对方已经是你的好友，无需再添加");
                        } else {
                            // No extras are put on this intent, only flags.
                            Intent intent = new Intent(PersonManageDetailActivity.this, SendAddFriendActivity.class);
                            intent.setFlags(2);
                            startActivity(intent);
                        }
                    }else {
                        showShortToast("无法添加好友，获取用户信息失败");
                    }
                    break;
                case 1://抽查
                    // The name is wrapped in a font tag so that Html.fromHtml renders it in colour
                    // inside the dialog body.
                    String content = "抽查将推送信息给<font color='#00a1e9'>" + model.getIdname() + "</font> 的设备，并要求其上报当前位置信息，确定要抽查吗？";

                    // The push is sent only on the positive button. The sender is the logged-in
                    // user's id and the target is the managed person's id.
                    new MaterialDialog.Builder(this)
                            .title("提示：")
                            .content(Html.fromHtml(content))
                            .positiveText("确定")
                            .negativeText("取消")
                            .negativeColor(ContextCompat.getColor(this, R.color.deep_gray))
                            .positiveColor(ContextCompat.getColor(this, R.color.deep_gray))
                            .onPositive((dialog, which) -> presenter.sendPush(CoreApplication.getInstance().user.getId(), "管理员要求您上报当前位置信息！", model.getManagepersonid())).show();

                    break;
                case 2://新建家访
                    // Passes the person's name and id, the id turned into a string by
                    // concatenating with an empty string.
                    Intent intent = new Intent(PersonManageDetailActivity.this, HomeVisitAddActivity.class);
                    intent.putExtra("send_message", model.getIdname());
                    intent.putExtra("send_ID ", "" + model.getManagepersonid());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 获取该管理人员的极光IM用户信息
     */
    private void getUserinfo() {
        // Cleared first so that a friendInfo left from a previously viewed person is not used by
        // the menu while this lookup is pending.
        InfoModel.getInstance().friendInfo = null;
        // The IM username is Constant.JG_NAME followed by the person id. A result code of 0 counts
        // as success. Any other code leaves friendInfo null, so the add-friend item shows the
        // failure toast.
        JMessageClient.getUserInfo(Constant.JG_NAME+model.getManagepersonid(), "YOUR_JMESSAGE_APP_KEY", new GetUserInfoCallback() {
            @Override
            public void gotResult(int code, String s, UserInfo userInfo) {
                if (code == 0) {
                    InfoModel.getInstance().friendInfo = userInfo;
                }
            }
        });
    }

}
