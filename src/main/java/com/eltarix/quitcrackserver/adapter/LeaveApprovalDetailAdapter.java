/*
 * Inflates view_leave_approval_list_item rows for a RecyclerView. Binding sets nothing and the
 * item count is fixed, so the list shows three identical copies of the layout and no data.
 */
package com.eltarix.quitcrackserver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.R;

/**
 * @explain 请假审批详情
 */

public class LeaveApprovalDetailAdapter extends RecyclerView.Adapter<LeaveApprovalDetailAdapter.ViewHolder> {
    private Context mContext;

    /**
     * The context is used only to get the LayoutInflater.
     */
    public LeaveApprovalDetailAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_leave_approval_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at 3 and tied to no data source; this number alone decides how many rows appear.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
