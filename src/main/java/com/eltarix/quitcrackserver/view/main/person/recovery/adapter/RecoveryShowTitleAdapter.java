/*
 * Binds expandable cards for one person's recovery records, such as exhortations, talks,
 * assessments, leave requests and place changes. The type given at construction picks a branch
 * from the Constant values, and that branch writes labelled lines into the title and the numbered
 * text views. It hides the views that branch does not use. After any branch, each card is reset to
 * expanded, and clicking its title toggles the content between shown and gone along with the arrow
 * icon.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.RecoveryShowBean;

import io.base.xmvp.view.base.Constant;

public class RecoveryShowTitleAdapter extends BaseQuickAdapter<RecoveryShowBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life, so every row takes the same branch. That is why a view hidden
     * in one branch never needs to be shown again by another.
     */
    private int type;
    /**
     * Read only by the PlaceChange branch, whose title uses this person's name instead of a field
     * of the row.
     */
    private PersonManageBean bean;
    public RecoveryShowTitleAdapter(int type, PersonManageBean bean) {
        super(R.layout.view_common_recovery_item2);

        this.type=type;
        this.bean=bean;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecoveryShowBean item) {
        switch (type)
        {
            case Constant.Exhortation:
                helper.setText(R.id.title,item.getExhorttime()+"  "+item.getIdname()+"的劝诫");
                helper.setVisible(R.id.textView6,false);
                helper.setText(R.id.textView1,"劝诫原因："+item.getExhortreasonname());
                helper.setText(R.id.textView2,"违反规定："+ item.getViolationrulename());
                helper.setText(R.id.textView3,"劝诫时间："+ item.getExhorttime());
                helper.setText(R.id.textView4,"见证人："+item.getWitnessname());


                // Html.fromHtml turns the font tag into a span, so only the person's name is
                // colored.
                helper.setText(R.id.textView5, Html.fromHtml("劝诫人：<font color='#029688'>"+item.getExhortname()+"</font>"));
                break;


            case Constant.Talking:
                // The duration is a count of seconds stored as text. For example, 3725 gives hh=1,
                // rest=125, mm=2 and ss=5, shown as "1小时2分5秒". Under an hour, the hour part is
                // dropped, so 125 shows "2分5秒". Integer.valueOf throws NumberFormatException on
                // text that is not a number.
                int talklong=Integer.valueOf(item.getTalklong());
                int hh=talklong/3600;
                int rest=talklong-3600*hh;
                int mm=rest/60;
                int ss=rest-60*mm;
                if(hh>0)
                    helper.setText(R.id.textView3,"谈话时长："+hh+"小时"+mm+"分"+ss+"秒");
                else
                    helper.setText(R.id.textView3,"谈话时长："+mm+"分"+ss+"秒");

                // substring(0,10) keeps the first ten characters of the start time and throws if
                // the string is shorter.
                helper.setText(R.id.title,item.getTalkstarttime().substring(0,10)+"  "+item.getPersonname()+"谈话记录");
                // Concatenating the Spanned result with a String calls toString, so the markup is
                // removed and the line shows plain text without styling.
                helper.setText(R.id.textView1,"谈话内容："+ Html.fromHtml(item.getTalkcontents()));

                helper.setText(R.id.textView2,"谈话时间："+item.getTalkstarttime()+" 至 "+item.getTalkendtime());

                helper.setText(R.id.textView4,Html.fromHtml("谈话人：<font color='#029688'>"+item.getTalkname()+"</font>"));
                helper.setVisible(R.id.textView6,false);
                helper.setVisible(R.id.textView5,false);
                break;

            case Constant.Assessment:
                helper.setText(R.id.title,item.getAssessmentstarttime()+item.getPersonname()+"的评估");
                helper.setText(R.id.textView1,"评估类型："+item.getAssessmenttype());
                helper.setText(R.id.textView2,"开始时间："+item.getAssessmentstarttime());
                helper.setText(R.id.textView3,"结束时间："+item.getAssessmentendtime());
                helper.setText(R.id.textView4,"评估意见："+item.getAssessmentopinion());

                helper.setText(R.id.textView5,Html.fromHtml("评估人："+"<font color='#029688'>"+item.getAssessorname()+"</font>"));
                helper.setText(R.id.textView6,"工作站意见："+item.getWorkstationopinion());
                break;

            case Constant.Leave:
                helper.setText(R.id.title,item.getApplytime()+" "+item.getPersonname()+"的请假");
                String agreeHtml="是否批准："+"<font color='#029688'>"+item.getIsagree()+"</font>";
                // Each setText returns the holder, so the calls chain. Leave is the only branch
                // that fills textView7 and textView8, and it shows them explicitly.
                helper.setText(R.id.textView1,"请假事由："+item.getLeavereason())
                        .setText(R.id.textView3,"销假时间："+item.getSickleavetime())

                    .setText(R.id.textView2,"请假时间："+item.getLeavestarttime()+" 至 "+item.getLeaveendtime())
                    .setText(R.id.textView4,"目的地："+item.getDestination())

                    .setText(R.id.textView5,Html.fromHtml(agreeHtml))
                    .setText(R.id.textView6,"审批意见："+item.getApprovalopinion())
                    .setText(R.id.textView7,"审批人："+item.getApprovalname())
                    .setText(R.id.textView8,"审批时间："+item.getApprovaltime());
                helper.getView(R.id.textView7).setVisibility(View.VISIBLE);
                helper.getView(R.id.textView8).setVisibility(View.VISIBLE);
                break;
            case Constant.PlaceChange:
                // The name comes from the constructor's PersonManageBean; the rest of the card
                // comes from the row.
                helper.setText(R.id.title,item.getReportendtime()+" "+bean.getIdname()+"的执行地变更");
                String receiveHtml="是否批准："+"<font color='#029688'>"+item.getIsreceive()+"</font>";
                helper.setText(R.id.textView1,"变更前执行地："+item.getExecute_now());
                helper.setText(R.id.textView2,"变更后执行地："+item.getExecute_new());
                helper.setText(R.id.textView3,"变更原因："+item.getChangereason());
                helper.setText(R.id.textView4,"报道截止时间："+item.getReportendtime());
                helper.setText(R.id.textView5,Html.fromHtml(receiveHtml));
                helper.setVisible(R.id.textView6,false);
                break;
        }

        // A recycled holder may still be collapsed, so each bind starts expanded.
        helper.getView(R.id.ll_content).setVisibility(View.VISIBLE);
        helper.setImageResource(R.id.iv_tip,R.mipmap.icon_arrow_down);
        // Reads the current visibility on each click instead of keeping a flag, so the state
        // survives rebinding. Collapsed pairs GONE with the up arrow, and expanded pairs VISIBLE
        // with the down arrow.
        helper.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(helper.getView(R.id.ll_content).getVisibility()==View.VISIBLE)
                {
                    helper.getView(R.id.ll_content).setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_tip,R.mipmap.icon_arrow_up);
                }else {
                    helper.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_tip,R.mipmap.icon_arrow_down);
                }
            }
        });
    }
}
