/*
 * Builds a request to move a managed person's place of execution to another service center. On
 * start it shows a dated title and the current user's service center, wires a calendar picker to
 * the deadline, and asks the presenter for the person's relationships, which fill the spinner.
 * Service centers that arrive through getServiceSuccess become MenuData entries for a level
 * picker, and the picker's choice sets serviceID. Submit checks place, deadline and reason, asks
 * for confirmation, then sends an AddPlaceChangeBean as JSON, and addSuccess closes the screen
 * with a result code.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.add;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hw.level.LevelManager;
import com.hw.level.data.MenuData;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.PlaceChangeContract;
import com.eltarix.quitcrackserver.databinding.ActivityAddPlaceChangeBinding;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.model.bean.UserBean;
import com.eltarix.quitcrackserver.presenter.PlaceChangePresenter;
import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.L;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.AddPlaceChangeBean;

import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新增执行地变更页面
 */
public class AddPlaceChangeActivity extends XBaseActivity<PlaceChangePresenter> implements PlaceChangeContract.View{

    private ActivityAddPlaceChangeBinding binding;
    /**
     * Created on the first tap of the place field and reused on every later tap.
     */
    private LevelManager manager;
    private PersonManageBean bean;
    /**
     * Holds the relationships in the same order as the spinner labels, so a spinner position
     * indexes straight into it.
     */
    private List<SimpleBean> shipList = new ArrayList<>();
    /**
     * Passed to the level picker when it is created; getServiceSuccess appends to this same list.
     */
    private List<MenuData> serviceList = new ArrayList<>();
    /**
     * Null until a place is chosen in the picker; sent as the new place id.
     */
    private String serviceID;
    /**
     * The logged-in user, who supplies the current place, operator id and operator name.
     */
    private UserBean userBean;

    @Override
    protected int getContentId() {
        return R.layout.activity_add_place_change;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this,getContentId());
        setActivityTitle("执行地变更");
        bean = (PersonManageBean) getIntent().getSerializableExtra("send_ID ");
        // The title joins today's date, formatted with DateUtils.SIMPLE_DATA1, the person's name
        // and a fixed suffix.
        binding.tvTitle.setText(DateUtils.SIMPLE_DATA1.format(new Date())+bean.getIdname() + "的执行地变更");
        userBean = CoreApplication.getInstance().user;
        binding.tvCurrentPlace.setText(userBean.getServicecentername());
        DateUtils.setCalendarListener(binding.tvTime,this);
        // Submit reads the selected relationship from shipList; with none selected (no entries, or
        // the list not arrived) no relationship is sent.
        presenter.getRelationShip(bean.getManagepersonid());
    }

    @Override
    protected void onListener() {

        binding.tvPlace.setOnClickListener(v -> {
            // A tap while the picker is already open does nothing, so it never opens twice.
            if (manager != null && manager.isShowing()){
                return;
            }

            if (manager == null){
                manager = new LevelManager();
                manager.getLevelMenuDialog(this,serviceList);
                manager.setTitle("执行地选择");
                // A null choice is ignored. Otherwise the picked name is shown and its id kept for
                // submit.
                manager.addCallbackListener(data -> {
                    if (data != null){
                        L.e(data.name+" /"+data.pid+"/ "+data.fid+" /"+data.id);
                        binding.tvPlace.setText(data.name);
                        serviceID = data.id;
                    }
                });

            }
            manager.show();

        });

        // Checks run in order: place, deadline, reason. The first failing one shows its toast, and
        // only when all pass does the confirmation dialog appear.
        binding.submit.setOnClickListener(v -> {
            if (binding.tvPlace.getText().toString() != null && !"".equals(binding.tvPlace.getText())){
                if (binding.tvTime.getText().toString() != null && !"".equals(binding.tvTime.getText().toString())){
                    if (binding.etReason.getText().toString() != null && !"".equals(binding.etReason.getText().toString())){
                        new MaterialDialog.Builder(this)
                                .title("提示：")
                                .content("确定要提交执行地变更申请吗？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive((dialog, which) -> {
                                    AddPlaceChangeBean placeChange = new AddPlaceChangeBean();
                                    placeChange.setManagepersonid(bean.getManagepersonid());
                                    placeChange.setNewplaceid(serviceID);
                                    placeChange.setChangereason(binding.etReason.getText().toString());
                                    // When nothing is selected, the spinner reports a negative
                                    // position, so the lookup is skipped.
                                    if (binding.spRelationship.getSelectedItemPosition() >= 0)
                                        placeChange.setRelationshipid(shipList.get(binding.spRelationship.getSelectedItemPosition()).getId());
                                    placeChange.setOperatorid(String.valueOf(userBean.getId()));
                                    placeChange.setOperatorname(userBean.getIdname());
                                    // The deadline is pushed to the last second of the picked day.
                                    placeChange.setReportendtime(binding.tvTime.getText().toString()+" 23:59:59");
                                    // The current place id comes from the same user record whose
                                    // center name is shown as the current place.
                                    placeChange.setNowplaceid(userBean.getServicecenterid());
                                    presenter.addPlaceChange(JsonUtil.toJson(placeChange));
                                })
                                .show();
                    }else {
                        ToastUtil.showShort(this,"请填写变更原因");
                    }

                }else {
                    ToastUtil.showShort(this,"请选择截止时间");
                }
            }else {
                ToastUtil.showShort(this,"请选择服务中心");
            }
        });

    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void addSuccess() {
        ToastUtil.showShort(this,R.string.up_data_success);
        // Result code 7 with an empty Intent tells the launching screen that a change was
        // submitted before this one closes.
        setResult(7,new Intent());
        finish();
    }

    @Override
    public void getRelationShipSuccess(List<SimpleBean> list) {
        // shipList is replaced before the spinner is rebuilt from the same list, so indexes in
        // both stay aligned.
        shipList = list;
        initSpinner(binding.spRelationship, list);
    }

    @Override
    public void getServiceSuccess(List<SimpleBean> list) {
        // Each service center is converted in order and appended; nothing is cleared first.
        for (int i = 0; i < list.size(); i++) {
            serviceList.add(new MenuData(list.get(i).getId(),list.get(i).getOrdercode(),list.get(i).getName()));
        }
    }

    @Override
    public void getFail(int code) {
        ToastUtil.showShort(this,code);
    }

    /**
     * Builds one label per entry in list order, as "name(relationship)", for example "X(Y)". This
     * keeps each spinner position equal to the list index.
     */
    private void initSpinner(Spinner spinner, List<SimpleBean> list) {
        List<String> sipList = new ArrayList<>();
        for (int i = 0; i < list.size() ; i++) {
            sipList.add(list.get(i).getName()+"("+list.get(i).getRelationship()+")");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                sipList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //设置spinner的适配器
        spinner.setAdapter(adapter);
    }
}
