/*
 * Shows risk assessment records as cards in an XRefreshView-backed RecyclerView. The list screen
 * passes in its own list, appends pages to it and calls notifyDataSetChanged, so the adapter sees
 * new rows without a copy. Binding turns the risk and audit codes into Chinese labels and sets a
 * click listener that opens the detail screen with that row's record. Rows inflated by
 * onCreateViewHolder get their child views looked up, while holders from getViewHolder skip that
 * lookup.
 */
package com.eltarix.newCom.activity.RiskAssessActivity.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.eltarix.newCom.Util.DensityUtil;
import com.eltarix.newCom.activity.RiskAssessActivity.model.RiskAssessModel;
import com.eltarix.newCom.activity.RiskAssessInfoActivity.control.RiskAssessInfoActivity;
import com.eltarix.quitcrackserver.R;

import java.util.List;

public class RiskAssessAdapter extends BaseRecyclerAdapter<RiskAssessAdapter.SimpleAdapterViewHolder> {

    /**
     * Same object as the activity's list until setData swaps in another one; after that the
     * activity's appends no longer reach this adapter.
     */
    private List<RiskAssessModel> list;
    private int largeCardHeight;
    private int smallCardHeight;
    private Context mContext;

    public RiskAssessAdapter(List<RiskAssessModel> list, Context mContext) {
        this.list = list;
        // Card heights in pixels for 200 dp and 100 dp, used only under a staggered grid layout.
        largeCardHeight = DensityUtil.dip2px(mContext, 200);
        smallCardHeight = DensityUtil.dip2px(mContext, 100);
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        // The position indexes the list directly, so it must be below getAdapterItemCount.
        final RiskAssessModel data = list.get(position);
        String risk = "";
        String risk_after = "";
        // Before and after codes share one mapping, joined with an arrow; codes 0 and 2 give "高风险
        // → 低风险".
        switch (data.getBeforerisk()) {
            case 0:
                risk = "高风险";
                break;
            case 1:
                risk = "中风险";
                break;
            case 2:
                risk = "低风险";
                break;
            default:
                risk = "未评估";
                break;
        }

        switch (data.getAfterrisk()) {
            case 0:
                risk_after = "高风险";
                break;
            case 1:
                risk_after = "中风险";
                break;
            case 2:
                risk_after = "低风险";
                break;
            default:
                risk_after = "未评估";
                break;
        }

        holder.risk_tv.setText((risk + " → " + risk_after));
        holder.changereason_tv.setText("变更原因：" + data.getChangereason());
        holder.writepersonname_tv.setText("申请人：" + data.getWritepersonname());
        //审核状态
        switch (data.getAuditstatus()) {
            case 0:
                holder.auditstatus_tv.setText("审核状态：未审核");
                break;
            case 1:
                holder.auditstatus_tv.setText("审核状态：正在审核");
                break;
            case 2:
                holder.auditstatus_tv.setText("审核状态：审核通过");
                break;
            case 3:
                holder.auditstatus_tv.setText("审核状态：审核不通过");
                break;
            case 4:
                holder.auditstatus_tv.setText("审核状态：已通过");
                break;
            default:
                holder.auditstatus_tv.setText("审核状态：未知");
                break;
        }

        // data is final, so each listener captures its own row's record and sends it as a
        // Serializable extra.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RiskAssessInfoActivity.class);
                intent.putExtra("RiskAssessModel", data);
                mContext.startActivity(intent);
            }
        });
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Odd positions get the tall card and even ones the short card; position 3 gets 200
            // dp.
            int height = position % 2 != 0 ? largeCardHeight : smallCardHeight;
            holder.rootView.getLayoutParams().height = height;
        }
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // isItem false leaves every view field of this holder null.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates against the parent for layout params but does not attach, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_assess_adapter, parent, false);
        return new SimpleAdapterViewHolder(view, true);
    }

    public void setData(List<RiskAssessModel> list) {
        // Replaces the reference rather than copying, then redraws all rows.
        this.list = list;
        notifyDataSetChanged();
    }

    public void insert(RiskAssessModel data, int position) {
        // insert, remove and clear pass the current list to the base adapter's helpers of the same
        // name.
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public RiskAssessModel getItem(int position) {
        // Returns null for a position at or past the end; a negative position still throws from
        // list.get.
        return position < list.size() ? list.get(position) : null;
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView risk_tv;
        public TextView changereason_tv;
        public TextView writepersonname_tv;
        public TextView auditstatus_tv;
        public TextView writetime_tv;
        public View rootView;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                risk_tv = (TextView) view.findViewById(R.id.Riskdescribe_risk_tv);
                changereason_tv = (TextView) view.findViewById(R.id.Riskdescribe_changereason_tv);
                writepersonname_tv = (TextView) view.findViewById(R.id.riskdescribe_writepersonname_tv);
                auditstatus_tv = (TextView) view.findViewById(R.id.Riskdescribe_auditstatus_tv);
                writetime_tv = (TextView) view.findViewById(R.id.Riskdescribe_writetime_tv);
                rootView = view.findViewById(R.id.Riskdescribe_view);
            }
        }
    }

}
