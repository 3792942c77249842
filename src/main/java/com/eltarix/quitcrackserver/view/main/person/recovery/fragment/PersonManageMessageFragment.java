/*
 * Displays a PersonManageDetailBean through a data-binding layout. getInstance puts the bean into
 * the arguments under "send_message", and onCreateView binds it to the inflated view.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ViewManagePersonMessageBinding;
import com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean;

public class PersonManageMessageFragment extends Fragment {
    private ViewManagePersonMessageBinding binding;
    public static PersonManageMessageFragment getInstance(PersonManageDetailBean bean){
        PersonManageMessageFragment fragment=new PersonManageMessageFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("send_message",bean);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is reused when the fragment's view is created again, so inflation happens
        // only on the first call.
        if (binding == null || binding.getRoot() == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.view_manage_person_message, container, false);
        }
        Bundle bundle=getArguments();
        // Without arguments no model is set, and the binding keeps whatever model it had, which is
        // none on first inflation.
        if (bundle!=null){
            PersonManageDetailBean bean=(PersonManageDetailBean) bundle.getSerializable("send_message");
            binding.setModel(bean);
        }
        return binding.getRoot();
    }
}
