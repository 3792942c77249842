/*
 * Form screen that records an exhortation for one person. onInitView reads the person's id from
 * the intent and asks the presenter for data. The spinners for reason, rule, witness and exhorter
 * are filled only when the presenter calls the matching Success methods. Choosing "其他" in any
 * spinner reveals a free-text row, and any other choice copies the chosen text into that row's
 * edit field. On submit, the edit fields are checked in order, and the ids are looked up by
 * spinner position in witnessList and personList. addSuccess then returns result code 3 and closes
 * the screen.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.add;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.AddExhortationContract;
import com.eltarix.quitcrackserver.databinding.ActivityAddExhortationBinding;
import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.model.bean.TypeBean;
import com.eltarix.quitcrackserver.model.bean.UserBean;
import com.eltarix.quitcrackserver.presenter.AddExhortationPresenter;
import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.util.ToastUtil;

import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddExhortationActivity extends XBaseActivity<AddExhortationPresenter> implements AddExhortationContract.View {

    private ActivityAddExhortationBinding binding;

    /**
     * Kept parallel to the witness and exhorter spinners, so a selected position indexes the bean
     * whose id is sent. Each list gets one blank bean appended to line up with a trailing "其他"
     * entry.
     */
    private List<SimpleBean> witnessList=new ArrayList<>();
    private List<TypeBean> personList=new ArrayList<>();

    /**
     * The person's id, read once in onInitView and sent again with every addExhortation call.
     */
    private String id;
    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this,getContentId());
        setActivityTitle("劝诫记录添加");

        // The extra key includes a trailing space and must match the sender's string exactly.
        id=getIntent().getStringExtra("send_ID ");
        presenter.getMessage(id, CoreApplication.getInstance().user.getServicecenterid());

    }

    /**
     * Builds the spinner from the beans' names and counts in j the names that are not "其他". For
     * example, names [A, B] give j=2, so "其他" is appended and the list becomes [A, B, 其他]. Names
     * [A, 其他] give j=1, and nothing is added.
     */
    private void initSpinner(Spinner spinner, List<SimpleBean> list) {
        // 建立数据源
        int j=0;
        List<String> dataList = new ArrayList<String>();
        for (int i=0;i<list.size();i++)
        {
            dataList.add(list.get(i).getName());
            if(!list.get(i).getName().equals("其他"))
                j++;

        }
        // An empty list also gets "其他", so the spinner always has at least one entry and a
        // selection at position 0.
        if(j==list.size()||dataList.size()==0)
            dataList.add("其他");
        // 建立Adapter并且绑定数据源
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dataList);
        // 绑定 Adapter到控件
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        //设置默认值
        spinner.setSelection(0);

    }

    @Override
    protected void onListener() {

        // Selecting "其他" clears the reason text so the user must type one. Any other choice fills
        // it with the chosen name, so submit checks ceReason in both cases.
        binding.spReason.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,long id)
                    {
                        if (parent.getSelectedItem().toString().equals("其他")) {
                            binding.llReason.setVisibility(View.VISIBLE);

                            binding.ceReason.setText("");
                        } else {
                            binding.llReason.setVisibility(View.GONE);

                            binding.ceReason.setText(parent.getSelectedItem().toString());
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );

        binding.spRule.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,long id)
                    {
                        if (parent.getSelectedItem().toString().equals("其他")) {
                            binding.llRule.setVisibility(View.VISIBLE);
                            binding.ceRule.setText("");
                        } else {
                            binding.llRule.setVisibility(View.GONE);
                            binding.ceRule.setText(parent.getSelectedItem().toString());
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );

        binding.spWitness.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,long id)
                    {
                        // For "其他", all three witness fields are cleared for manual entry. For a
                        // listed witness, only the name is overwritten, and relation and phone
                        // keep whatever they last held.
                        if (parent.getSelectedItem().toString().equals("其他")) {
                            binding.llWitness.setVisibility(View.VISIBLE);

                            binding.ceWitnessName.setText("");
                            binding.ceWitnessRelation.setText("");
                            binding.ceWitnessPhone.setText("");
                        } else {
                            binding.llWitness.setVisibility(View.GONE);
                            binding.ceWitnessName.setText(parent.getSelectedItem().toString());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );

        binding.spExhortationPerson.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,long id)
                    {
                        if (parent.getSelectedItem().toString().equals("其他")) {
                            binding.llExhortation.setVisibility(View.VISIBLE);
                            binding.ceExhortation.setText("");
                        } else {
                            binding.llExhortation.setVisibility(View.GONE);
                            binding.ceExhortation.setText(parent.getSelectedItem().toString());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );

        // The checks run in order and stop at the first empty field, so only one toast shows per
        // tap.
        binding.submit.setOnClickListener((View v)->{

            if(binding.ceReason.getText().toString().equals("")){
                showShortToast("请填写劝诫原因");
                return;
            }
            if(binding.ceRule.getText().toString().equals("")){
                showShortToast("请填写违反规定");
                return;
            }
            if(binding.ceExhortation.getText().toString().equals("")){
                showShortToast("请填写劝诫人");
                return;
            }
            if(binding.spWitness.getSelectedItem()==null){
                showShortToast("请选择见证人");
                return;
            }
            // Relation and phone are required only for a free-text witness; a listed witness needs
            // nothing more.
            if(binding.spWitness.getSelectedItem().toString().equals("其他")) {
                if (binding.ceWitnessName.getText().toString().equals("")) {
                    showShortToast("请填写见证人姓名");
                    return;
                }
                if (binding.ceWitnessRelation.getText().toString().equals("")) {
                    showShortToast("请填写见证人与管控人关系");
                    return;
                }
                if (binding.ceWitnessPhone.getText().toString().equals("")) {
                    showShortToast("请填写见证人联系方式");
                    return;
                }
            }

            UserBean userBean= CoreApplication.getInstance().user;
            // The ids come from the beans at the spinners' selected positions. When "其他" is
            // selected, the id comes from the blank bean appended in getWitnessSuccess or
            // getExhortationPersonSuccess, and the typed witness details are sent alongside it.
            presenter.addExhortation(id,binding.ceReason.getText().toString().trim(),
                    binding.ceRule.getText().toString().trim(),
                    userBean.getServicecenterid(), DateUtils.FULL_DATA2.format(new Date()),
                    witnessList.get(binding.spWitness.getSelectedItemPosition()).getId(),
                    personList.get(binding.spExhortationPerson.getSelectedItemPosition()).getId(),
                    binding.ceWitnessName.getText().toString(),
                    binding.ceWitnessRelation.getText().toString(),
                    binding.ceWitnessPhone.getText().toString()
            );

        });
    }

    @Override
    public void getExhortationReasonSuccess(List<SimpleBean> list) {
        initSpinner(binding.spReason,list);
    }

    @Override
    public void getRuleSuccess(List<SimpleBean> list) {
        initSpinner(binding.spRule,list);
    }

    @Override
    public void getWitnessSuccess(List<SimpleBean> list) {
        // initSpinner runs before the blank bean is added, so its "其他" check sees only the
        // presenter's entries.
        initSpinner(binding.spWitness,list);
        // The field now refers to the list the presenter passed in, so the appended blank bean is
        // also added to that caller's list.
        witnessList=list;
        witnessList.add(new SimpleBean());

    }

    @Override
    public void getExhortationPersonSuccess(List<TypeBean> list) {
        // Repeats initSpinner's logic over getTestPersName, because these entries are TypeBean and
        // not SimpleBean.
        List<String> dataList = new ArrayList<String>();
        int j=0;
        for (int i=0;i<list.size();i++)
        { dataList.add(list.get(i).getTestPersName());
            if(!list.get(i).getTestPersName().equals("其他"))
                j++;

        }
        if(j==dataList.size()||dataList.size()==0)
            dataList.add("其他");
        // 建立Adapter并且绑定数据源
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dataList);
        // 绑定 Adapter到控件
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spExhortationPerson.setAdapter(adapter);

        // As with witnesses, the blank TypeBean is added after the spinner is built and lines up
        // with a trailing "其他".
        personList=list;
        personList.add(new TypeBean());
        //设置默认值
        binding.spExhortationPerson.setSelection(0);
    }

    @Override
    public void getFail(int code) {
        ToastUtil.showShort(this,code);
    }

    @Override
    public void addSuccess() {
        ToastUtil.showShort(this,"添加成功");
        // Result code 3 lets the calling screen tell in onActivityResult that a record was added.
        setResult(3,new Intent());
        finish();
    }

    @Override
    public void ShowLoading() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_add_exhortation;
    }
}
