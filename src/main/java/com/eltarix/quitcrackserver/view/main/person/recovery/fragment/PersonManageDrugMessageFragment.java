/*
 * Displays a LoadPersoninfoModel through a data-binding layout. getInstance stores the model in
 * the fragment arguments under "send_message", and onCreateView reads it back and hands it to the
 * binding.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ViewManagePersonDrugMessageBinding;
import com.eltarix.quitcrackserver.model.LoadPersoninfoModel;

public class PersonManageDrugMessageFragment extends Fragment {
    private ViewManagePersonDrugMessageBinding binding;
    public static PersonManageDrugMessageFragment getInstance(LoadPersoninfoModel model) {
        PersonManageDrugMessageFragment fragment = new PersonManageDrugMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("send_message", model);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation and is inflated only when it is missing, so
        // the same root view is returned again.
        if (binding == null || binding.getRoot() == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.view_manage_person_drug_message, container, false);
        }
        // The model comes from the arguments set by getInstance. The arguments are read without a
        // null check, and whatever comes back, null included, goes straight to setModel.
        LoadPersoninfoModel model = (LoadPersoninfoModel) getArguments().getSerializable("send_message");
        binding.setModel(model);
        return binding.getRoot();
    }
}
