/*
 * Records a urine-test result for one warning item. onInitView decodes the item from the intent's
 * JSON, titles the page and asks the presenter for types using the user's service-center id. The
 * presenter then calls getDrugSuccess, which fills the drug rows, and getTestPersonSuccess, which
 * fills the observer and tester spinners. Submit sends the rows, the photo paths and the chosen
 * ids to the presenter. On addSuccess the activity posts a refresh event, asks for fresh counts
 * and finishes.
 */
package com.eltarix.quitcrackserver.view.main.warning;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.GetTypeContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.databinding.ActivityAddUrineTestBinding;
import com.eltarix.quitcrackserver.model.LoginModel;
import com.eltarix.quitcrackserver.model.bean.MessageWarningBean;
import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.model.bean.TypeBean;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.presenter.GetTypePresenter;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.main.help.bean.RefreshEvent;
import com.eltarix.quitcrackserver.view.main.warning.adapter.UrineTestAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description :添加尿检结果
 */
public class AddUrineTestActivity extends XBaseActivity<GetTypePresenter> implements GetTypeContract.View {
    private ActivityAddUrineTestBinding binding;

    @Override
    protected int getContentId() {
        return R.layout.activity_add_urine_test;
    }

    private UrineTestAdapter adapter;
    private List<TypeBean> beanList;
    /**
     * Request codes that let onActivityResult tell a picker result from a preview result.
     */
    private int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private MessageWarningBean bean;
    private List<TypeBean> personList;
    private RxPermissions rxPermissions;

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        rxPermissions = new RxPermissions(this);
        // The warning item arrives as a JSON string under "send_message"; its id and manage-person
        // id are used again at submit time.
        bean = JsonUtil.fromJson(getIntent().getStringExtra("send_message"), MessageWarningBean.class);
        // The heading joins the planned test time, the person's name and a fixed suffix, with no
        // separators.
        binding.tvTitle.setText(bean.getPlanurinetesttime() + bean.getIdname() + "的尿检记录");
        setActivityTitle(getString(R.string.AddUrineTestActivity));
        //设置RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new UrineTestAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The service-center id is held as a string and converted here; Integer.valueOf throws on
        // a value that is not numeric.
        presenter.getType(Integer.valueOf(CoreApplication.getInstance().user.getServicecenterid()));
    }

    /**
     * Entries are added in list order, so spinner position i always names list.get(i); submit
     * relies on this to look up ids by selected position.
     */
    private void initSpinner(Spinner spinner, List<TypeBean> list) {

        List<String> data_list;
        data_list = new ArrayList<String>();
        for (int index = 0; index < list.size(); index++) {
            data_list.add(list.get(index).getTestPersName());
        }
        //适配器
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list);
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spinner.setAdapter(arr_adapter);
    }

    @Override
    protected void onListener() {
        binding.nplPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Camera permission is requested on every tap of the add cell. The picker limit is
                // the free space left, so with a maximum of 9 and 3 photos present, at most 6 can
                // be chosen.
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                startActivityForResult(BGAPhotoPickerActivity.newIntent(AddUrineTestActivity.this, new File(Constant.DCIM), binding.nplPhotos.getMaxItemCount() - binding.nplPhotos.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
                            } else {
                                // A denial is both shown to the user and reported through
                                // uploadExceptionLog.
                                showShortToast("请开启相机权限");
                                //记录用户拍照权限被禁
                                OkHttpUtil.getInstance().uploadExceptionLog(1, Constant.EXCEPTION_PERMISSION, "", "相机权限被禁止", "");
                            }
                        });
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The current paths are passed as both the full list and the selected list, opened
                // at the tapped position. The preview's returned selection then replaces the
                // grid's data.
                startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(AddUrineTestActivity.this, binding.nplPhotos.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                binding.nplPhotos.removeItem(position);
            }
        });
        binding.btnAdd.setOnClickListener(view -> {
            // Adding does nothing until the drug types have loaded, because each new row defaults
            // to the first type in beanList.
            if (beanList == null || beanList.size() <= 0) {
                return;
            }
            // Rows are capped at five, and the row added by getDrugSuccess counts toward that
            // limit.
            if (adapter.getData().size() == 5) {
                showShortToast("最多只能添加5条毒品检测结果");
                return;
            }
            adapter.addData(new SimpleBean(beanList.get(0).getId(), beanList.get(0).getDrupname()));
        });
        binding.submit.setOnClickListener(view -> {
            // personList stays null until getTestPersonSuccess has run, so submitting before the
            // people have loaded only shows a toast.
            if (personList == null || personList.isEmpty()) {
                showShortToast("请选择检测人");
                return;
            }
            // Observer and tester ids both come from personList at each spinner's selected
            // position, since both spinners were filled from that same list.
            presenter.addUrineTestResult(adapter.getData(), binding.nplPhotos.getData(),
                String.valueOf(bean.getId()), personList.get(binding.spObservePerson.getSelectedItemPosition()).getId(),
                personList.get(binding.spTestPerson.getSelectedItemPosition()).getId(), bean.getManagepersonid(), this);
        });
    }

    @Override
    public void getDrugSuccess(List<TypeBean> list) {
        // The full type list goes to the adapter for the per-row drug spinners, and one default
        // row is added only when the list is non-empty.
        beanList = list;
        adapter.addSpinnerData(this.beanList);
        if (beanList != null && beanList.size() > 0) {
            adapter.addData(new SimpleBean(beanList.get(0).getId(), beanList.get(0).getDrupname()));
        }
    }

    @Override
    public void getTestPersonSuccess(List<TypeBean> list) {
        personList = list;
        initSpinner(binding.spObservePerson, personList);
        initSpinner(binding.spTestPerson, personList);
    }

    @Override
    public void getFail(int value) {
        ToastUtil.showShort(this, value);
    }

    @Override
    public void showLoading() {
        showProgressDialog("数据加载中...");
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void addSuccess() {
        // Posting the RefreshEvent with MessageWarningActivity's class name asks that list to
        // reload. The getAmount callbacks are empty, and finish does not wait for the count
        // request.
        ToastUtil.showShort(this, R.string.up_data_success);
        //刷新列表
        EventBus.getDefault().post(new RefreshEvent(MessageWarningActivity.class.getName()));
        //更新当前数量
        new LoginModel().getAmount(new MyCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFail(int msgId) {

            }
        });
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended only on RESULT_OK. A preview result replaces the grid data
        // whatever its result code.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            ArrayList<String> selectedImages = BGAPhotoPickerActivity.getSelectedImages(data);
            binding.nplPhotos.addMoreData(selectedImages);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            binding.nplPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }
}
