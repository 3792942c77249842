/*
 * Shows the details of one risk assessment record that arrives in the launching Intent. When
 * onInitView runs, it sets the title, init looks up the text views, and setText reads the model
 * and fills each view. Along the way setText turns the numeric risk and audit codes into display
 * labels. setImg then either loads the record's pictures into up to three image slots or hides the
 * picture area.
 */
package com.eltarix.newCom.activity.RiskAssessInfoActivity.control;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltarix.newCom.activity.RiskAssessActivity.model.RiskAssessModel;
import com.eltarix.quitcrackserver.R;
import com.zhy.base.imageloader.ImageLoader;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;

public class RiskAssessInfoActivity extends BaseActivity {
    private TextView  managepersonname_tv;
    private TextView  risk_tv;
    private TextView  changereason_tv;
    private TextView  writepersonname_tv;
    private TextView  auditstatus_tv;
    private TextView  starttime_tv;
    private TextView  endtime_tv;
    private TextView  riskaccord_tv;
    private TextView  writetime_tv;
    private ConstraintLayout imgLayout;
    private ImageView   img1;
    private ImageView   img2;
    private ImageView   img3;

    @Override
    protected int getContentId() {
        return R.layout.activity_risk_assess_info;
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void onInitView() {
        setActivityTitle("风险评估详情");
        // The order matters: setText writes to the view fields that init assigns, so calling it
        // first would throw a NullPointerException.
        init();
        setText();
    }

    private void init() {
        managepersonname_tv= (TextView) findViewById(R.id.RiskAssess_managepersonname_tv);
        risk_tv=                        (TextView) findViewById(R.id.RiskAssess_risktv);
        changereason_tv=                (TextView) findViewById(R.id.RiskAssess_changereason_tv);
        writepersonname_tv=                  (TextView) findViewById(R.id.RiskAssess_writepersonname_tv);
        auditstatus_tv=                        (TextView) findViewById(R.id.RiskAssess_auditstatus_tv);
        starttime_tv=                         (TextView) findViewById(R.id.RiskAssess_starttime_tv);
        endtime_tv=                        (TextView) findViewById(R.id.RiskAssess_endtime_tv);
        riskaccord_tv=                     (TextView) findViewById(R.id.RiskAssess_riskaccord_tv);
        writetime_tv=                   (TextView) findViewById(R.id.RiskAssess_writetime_tv);
    }

    private void setText() {
        Intent intent=getIntent();
        // The model was stored as a Serializable extra, so it is read back and cast, and the
        // caller must use exactly this key.
        RiskAssessModel riskAssessModel= (RiskAssessModel) intent.getSerializableExtra("RiskAssessModel");
        managepersonname_tv.setText(riskAssessModel.getManagepersonname());
        int beforeRisk=riskAssessModel.getBeforerisk();
        // Both risk codes use the same mapping: 0, 1 and 2 give the high, medium and low labels,
        // and any other value keeps this default label.
        String beforeRiskname="未评估";
        switch (beforeRisk){
            case 0:
                beforeRiskname="高风险";
                break;
            case 1:
                beforeRiskname="中风险";
                break;
            case 2:
                beforeRiskname="低风险";
                break;
        }
        int afterrisk=riskAssessModel.getAfterrisk();
        String afterRiskname="未评估";
        switch (afterrisk){
            case 0:
                afterRiskname="高风险";
                break;
            case 1:
                afterRiskname="中风险";
                break;
            case 2:
                afterRiskname="低风险";
                break;
        }
        // The before and after levels share one line, e.g. beforerisk 0 and afterrisk 2 show "高风险
        // → 低风险".
        risk_tv.setText(beforeRiskname+" → "+afterRiskname);

        changereason_tv.setText(riskAssessModel.getChangereason());
        writepersonname_tv.setText(riskAssessModel.getWritepersonname());

        int auditstatus =riskAssessModel.getAuditstatus();
        // Codes 0 to 4 each have their own label, and any other code, such as -1 or 5, falls to
        // default.
        switch (auditstatus){
            case 0:
                auditstatus_tv.setText("未审核");
                break;
            case 1:
                auditstatus_tv.setText("正在审核");
                break;
            case 2:
                auditstatus_tv.setText("审核通过");
                break;
            case 3:
                auditstatus_tv.setText("审核不通过");
                break;
            case 4:
                auditstatus_tv.setText("已通过");
                break;
            default:
                auditstatus_tv.setText("未知");
                break;
        }
        starttime_tv.setText(riskAssessModel.getStarttime());
        endtime_tv.setText(riskAssessModel.getEndtime());
        riskaccord_tv.setText(riskAssessModel.getRiskaccord());
        writetime_tv.setText(riskAssessModel.getWritetime());
        setImg( riskAssessModel.getRiskpic());
    }

    private void setImg(String[] imgs) {
        // The picture views are looked up here, not in init, so these fields are assigned only
        // once setText reaches this call.
        imgLayout=(ConstraintLayout)findViewById(R.id.RiskAssess_imgLayout);
        img1=(ImageView)findViewById(R.id.RiskAssess_img1);
        img2=(ImageView)findViewById(R.id.RiskAssess_img2);
        img3=(ImageView)findViewById(R.id.RiskAssess_img3);
        // A null array hides the whole picture area, while an empty array skips the loop and
        // leaves the area visible with nothing loaded.
        if (imgs==null){
            imgLayout.setVisibility(View.GONE);
        }else {
            ImageView[] imageViews = {img1, img2, img3};
            // Path i goes into slot i, so with two paths img1 and img2 are loaded and img3 is left
            // as the layout sets it.
            for (int i=0;i<imgs.length;i++){

                // Each path is appended to ConstantUrl.URL before ImageLoader loads it into its
                // view.
                ImageLoader.with(this).load(ConstantUrl.URL + imgs[i],imageViews[i]);
            }
        }

    }
}
