/*
 * Presents a menu of nine entries for one managed person and opens the matching screen when one is
 * tapped. onCreateView takes a PersonManageDetailBean and a PersonManageBean from the arguments.
 * It keeps the bean and the detail's manage-person id, and binds this fragment as the layout's
 * click handler. click maps the tapped view id to an activity and passes that screen the id, the
 * person's name or the whole bean.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.eltarix.newCom.activity.RiskAssessActivity.control.RiskAssessActivity;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.FragmentRecoveryProcessBinding;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean;
import com.eltarix.quitcrackserver.view.main.person.homevisit.HomeVisitActivity;
import com.eltarix.quitcrackserver.view.main.person.recovery.RecoveryShowAllActivity;
import com.eltarix.quitcrackserver.view.main.person.recovery.RecoveryShowTitleActivity;

import io.base.xmvp.view.base.Constant;

public class RecoveryProcessFragment extends Fragment{
    private FragmentRecoveryProcessBinding binding;
    /**
     * Read from the arguments under "send_ID "; used for the name extra and forwarded whole to the
     * title and risk screens.
     */
    private PersonManageBean bean;
    /**
     * The manage-person id from the detail bean, sent as a String extra to the list and home-visit
     * screens.
     */
    private  String id;
    public static RecoveryProcessFragment getInstance(PersonManageDetailBean detailBean, PersonManageBean newBean){
        RecoveryProcessFragment fragment=new RecoveryProcessFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("send_message",detailBean);
        // The key "send_ID " ends with a space, and every reader and writer in this class uses
        // that exact string.
        bundle.putSerializable("send_ID ",newBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null || binding.getRoot() == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recovery_process, container, false);
        }
        Bundle bundle=getArguments();
        if (bundle!=null){
            PersonManageDetailBean detailBean=(PersonManageDetailBean)bundle.getSerializable("send_message");
            bean=(PersonManageBean)bundle.getSerializable("send_ID ");
            id=detailBean.getManagepersonid();
            // Binding this fragment as the click target lets the layout call click(View). Both the
            // click target and the model are only set when arguments exist.
            binding.setClick(this);
            binding.setModel(detailBean);
        }
        return binding.getRoot();
    }
    /**
     * The bundle holding the bean is built up front but is only attached for ll_3 to ll_7. ll_1
     * and ll_2 reuse the same "send_ID " key for the String id instead of the bean.
     */
    public void click(View view){
        Bundle bundle = new Bundle();
        bundle.putSerializable("send_ID ",bean);
        switch (view.getId()){
            case R.id.ll_1:
                Intent intent1=new Intent(getContext(), RecoveryShowAllActivity.class);
                intent1.putExtra("send_message",1);
                intent1.putExtra("send_ID ",id);
                getContext().startActivity(intent1);
                break;
            // Same screen as ll_1, told apart by 2 in "send_message"; this entry also sends the
            // person's name as "send_flag".
            case R.id.ll_2:
                Intent intent2=new Intent(getContext(), RecoveryShowAllActivity.class);
                intent2.putExtra("send_message",2);
                intent2.putExtra("send_flag",bean.getIdname());
                intent2.putExtra("send_ID ",id);
                getContext().startActivity(intent2);
                break;
            // ll_3 to ll_7 all open RecoveryShowTitleActivity and differ only in the Constant
            // value in "send_message"; the bean arrives under "send_ID " through putExtras.
            case R.id.ll_3:
                Intent intent3=new Intent(getContext(), RecoveryShowTitleActivity.class);
                intent3.putExtra("send_message",Constant.Exhortation);
                intent3.putExtras(bundle);
                getContext().startActivity(intent3);
                break;
            case R.id.ll_4:
                Intent intent4=new Intent(getContext(), RecoveryShowTitleActivity.class);
                intent4.putExtra("send_message",Constant.Talking);
                intent4.putExtras(bundle);
                getContext().startActivity(intent4);
                break;
            case R.id.ll_5:
                Intent intent5=new Intent(getContext(), RecoveryShowTitleActivity.class);
                intent5.putExtra("send_message",Constant.Assessment);
                intent5.putExtras(bundle);
                getContext().startActivity(intent5);
                break;
            case R.id.ll_6:
                Intent intent6=new Intent(getContext(), RecoveryShowTitleActivity.class);
                intent6.putExtra("send_message",Constant.Leave);
                intent6.putExtras(bundle);
                getContext().startActivity(intent6);
                break;
            case R.id.ll_7:
                Intent intent7=new Intent(getContext(), RecoveryShowTitleActivity.class);
                intent7.putExtra("send_message",Constant.PlaceChange);
                intent7.putExtras(bundle);
                getContext().startActivity(intent7);
                break;
            case R.id.ll_8:
                // The keys differ from ll_2 here: the name goes under "send_message" and the id
                // under "send_ID ".
                Intent intent8=new Intent(getContext(), HomeVisitActivity.class);
                intent8.putExtra("send_ID ",id);
                intent8.putExtra("send_message",bean.getIdname());
                startActivity(intent8);
                break;
            case R.id.ll_9:
                // The risk screen receives the bean under its own key, "PersonManageBean", not
                // "send_ID ".
                Intent intent9=new Intent(getContext(), RiskAssessActivity.class);
                intent9.putExtra("PersonManageBean",bean);
                startActivity(intent9);
                break;
                default:
                    break;
        }
    }
}
