/*
 * Home-page fragment that shows the logged-in user with badge counts and opens feature screens.
 * onCreateView inflates the data-binding layout once and keeps it. Each time the fragment returns
 * to the front, onResume rebinds the user, avatar and click handler from CoreApplication and
 * recomputes four badges from the shared CountBean. The fragment passes itself to the binding as
 * its click variable, and click routes taps by view id.
 */
package com.eltarix.quitcrackserver.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.FragmentMainPageBinding;
import com.eltarix.quitcrackserver.model.bean.CountBean;
import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.view.IM.friend.CustomScanActivity;
import com.eltarix.quitcrackserver.view.main.help.HelpMenuActivity;
import com.eltarix.quitcrackserver.view.main.manage.MenuNeedDealItemsActivity;
import com.eltarix.quitcrackserver.view.main.person.PersonManageActivity;
import com.eltarix.quitcrackserver.view.main.warning.MenuMessageWarningActivity;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

public class MainFragment extends Fragment {
    private FragmentMainPageBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the existing binding when the view is recreated, so the same root view is returned
        // instead of inflating again.
        if (binding == null || binding.getRoot() == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_page, container, false);
        }
        return binding.getRoot();
    }

    /**
     * Each listed id opens another screen, and ids not listed are ignored. iv_add_person passes
     * ConstantUrl.Deng_JI to H5Activity as its "send_message" URL.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_add_person:
                Intent intent = new Intent(getContext(), H5Activity.class);
                intent.putExtra("send_message", ConstantUrl.Deng_JI);
                startActivity(intent);
                break;
            case R.id.iv_scan_urine:
                // The scan is started from the host activity with CustomScanActivity as the
                // capture screen, so the scan result goes to that activity's onActivityResult, not
                // to this fragment.
                new IntentIntegrator(getActivity()).setOrientationLocked(false).setCaptureActivity(CustomScanActivity.class).setBeepEnabled(false)
                        .initiateScan();
                break;
            case R.id.rl_warning:
                getContext().startActivity(new Intent(getContext(), MenuMessageWarningActivity.class));
                break;
            case R.id.rl_help:
                getContext().startActivity(new Intent(getContext(), HelpMenuActivity.class));
                break;
            case R.id.rl_manage_person:
                getContext().startActivity(new Intent(getContext(), PersonManageActivity.class));
                break;
            case R.id.rl_deal_item:
                getContext().startActivity(new Intent(getContext(), MenuNeedDealItemsActivity.class));
                break;
        }
    }

    /**
     * 设置textView的消息数量的字符显示
     */
    private void setText(TextView textView, int amount) {
        // Counts of zero or less hide the badge, and counts above 99 are capped: 150 shows "99+",
        // and 42 shows "42".
        if (amount > 0) {
            textView.setVisibility(View.VISIBLE);
            if (amount > 99) {
                textView.setText("99+");
            } else {
                textView.setText(amount + "");
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding here instead of in onCreateView refreshes the name, avatar and counts each
        // time the user comes back from a screen opened by click.
        binding.setUser(CoreApplication.getInstance().user);
        // The avatar is kept on the user as a Base64 string and is decoded into a Bitmap on every
        // resume.
        binding.ivIconUser.setImageBitmap(BitmapUtil.base64StringToBitmap(CoreApplication.getInstance().user.getPhoto()));
        binding.setClick(this);

        // user and countBean are read without null checks, so both must be set before this
        // fragment resumes.
        CountBean countBean = CoreApplication.getInstance().countBean;

        //警告信息消息
        int warningSum = countBean.getNotSignCount();
        setText(binding.tvWarningSum, warningSum);

        //待处理的项
        int leaveApproveCount = countBean.getLeaveApproveCount();
        int placeChangeCount = countBean.getPlaceChangeCount();
        int receiverCount = countBean.getWaitReceiverCount();
        int urineCount = countBean.getOverdueUrineCount();
        int receiveChangeCount = countBean.getReceiveChangeCount();
        // Five pending-item counts add up to one badge; for example, 2 + 0 + 1 + 3 + 0 = 6 shows
        // "6".
        int dealSum = leaveApproveCount + placeChangeCount + receiverCount + urineCount + receiveChangeCount;
        setText(binding.tvNeedDealItem, dealSum);

        //管理的人数
        int manageSum = countBean.getTuPersonCount();
        setText(binding.tvManagePersons, manageSum);

        //互助的消息
        int helpApplyCount = countBean.getHelpApplyCount();
        int helpAssessCount = countBean.getHelpAssessCount();
        int helpIngCount = countBean.getHelpIngCount();
        int helpEndCount = countBean.getHelpEndCount();
        // Four help counts add up to one badge; for example, 40 + 30 + 20 + 15 = 105 shows "99+".
        int helpSum = helpApplyCount + helpAssessCount + helpIngCount + helpEndCount;
        setText(binding.tvHelp, helpSum);
    }
}
