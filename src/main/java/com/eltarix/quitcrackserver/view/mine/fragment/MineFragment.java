/*
 * Profile tab with a three-column grid of seven shortcuts, header buttons, and the signed-in
 * user's details. The arrays img and title are passed to the adapter side by side, and the item
 * listener turns a grid position into a destination, so array order and switch cases must stay
 * aligned. Header taps reach click() through the binding's click variable. onResume reads the user
 * from the application singleton and fills in photo, name, position and phone.
 */
package com.eltarix.quitcrackserver.view.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eltarix.newCom.activity.WorkRecordActivity.control.WorkRecordActivity;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.adapter.CommonRecyclerViewAdapter;
import com.eltarix.quitcrackserver.databinding.FragmentMineBinding;
import com.eltarix.quitcrackserver.model.bean.UserBean;
import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.view.main.H5Activity;
import com.eltarix.quitcrackserver.view.main.manage.MenuNeedDealItemsActivity;
import com.eltarix.quitcrackserver.view.main.person.MinePersonManageActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.MineHomeVisitActivity;
import com.eltarix.quitcrackserver.view.mine.MineDetailActivity;
import com.eltarix.quitcrackserver.view.mine.MineScanActivity;
import com.eltarix.quitcrackserver.view.mine.PushCheckHistoryActivity;
import com.eltarix.quitcrackserver.view.mine.SettingActivity;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

public class MineFragment extends Fragment {
    private FragmentMineBinding mineBinding;
    private CommonRecyclerViewAdapter adapter;

    /**
     * img and title are parallel arrays: index i gives one icon and its label. Both hold seven
     * entries, which match cases 0 to 6 of the listener.
     */
    private int[] img = {R.mipmap.icon_my_deal_items, R.mipmap.icon_my_person_manage, R.mipmap.icon_my_suggest, R.mipmap.icon_my_home_visit, R.mipmap.icon_person_message_add, R.mipmap.icon_my_comm, R.mipmap.icon_main_need_deal_items};
    private int[] title = {R.string.my_need_deal_items, R.string.my_manage_person, R.string.my_suggest_history, R.string.my_home_visit, R.string.my_message_collect, R.string.my_attention, R.string.my_WorkRecord};

    /**
     * Maps the tapped grid position to a screen. Positions 4 and 5 both open H5Activity and differ
     * only in the URL extra; any other position is ignored.
     */
    CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener listener = (view, position) -> {
        switch (position) {
            case 0:
                getContext().startActivity(new Intent(getContext(), MenuNeedDealItemsActivity.class));                   //我需要办理的事项
                break;
            case 1:
                getContext().startActivity(new Intent(getContext(), MinePersonManageActivity.class));                     //我管理的人
                break;
            case 2:
                getContext().startActivity(new Intent(getContext(), PushCheckHistoryActivity.class));                     //审核历史
                break;
            case 3:
                getContext().startActivity(new Intent(getContext(), MineHomeVisitActivity.class));                        // 家庭走访
                break;
            case 4:
                // H5Activity gets the page URL under the "send_message" key.
                Intent intent1 = new Intent(getContext(), H5Activity.class);
                intent1.putExtra("send_message", ConstantUrl.Deng_JI);
                getContext().startActivity(intent1);
                break;
            case 5:
                Intent intent2 = new Intent(getContext(), H5Activity.class);
                intent2.putExtra("send_message", ConstantUrl.AUDITING_LIST);
                getContext().startActivity(intent2);
                break;
            case 6:
                getContext().startActivity(new Intent(getContext(), WorkRecordActivity.class));
                break;

            default:
                break;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only when there is no binding yet; otherwise the earlier binding and
        // its root are used again.
        if (mineBinding == null || mineBinding.getRoot() == null) {
            mineBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        }
        // With 3 columns, the seven entries fill two full rows plus one cell.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mineBinding.recyclerView.setLayoutManager(manager);
        // A new adapter is built on each onCreateView, so the listener has to be attached again
        // just after.
        adapter = new CommonRecyclerViewAdapter(getContext(), R.drawable.shape_bg_blue, img, title, false, 0, null);
        mineBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);
        // Passing the fragment as the binding's click variable lets the layout call click(view)
        // for the header views.
        mineBinding.setClick(this);
        return mineBinding.getRoot();
    }

    /**
     * Handles the header views by id; any other id does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_setting:
                getContext().startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.btn_QRcard:
                getContext().startActivity(new Intent(getContext(), MineScanActivity.class));
                break;
            case R.id.ll_user_detail:
                getContext().startActivity(new Intent(getContext(), MineDetailActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read again on every resume, so the header always shows the current value of
        // CoreApplication's user field when the fragment comes back.
        UserBean userBean = CoreApplication.getInstance().user;
        // The photo is held as a Base64 string and decoded to a bitmap here.
        mineBinding.iconUser.setImageBitmap(BitmapUtil.base64StringToBitmap(userBean.getPhoto()));
        mineBinding.userName.setText("姓名：" + userBean.getIdname());
        mineBinding.positionname.setText("职位：" + userBean.getPositionname());
        mineBinding.phone.setText("电话：" + userBean.getPhonenumber());
    }
}
