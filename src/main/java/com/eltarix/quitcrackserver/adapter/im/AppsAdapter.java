/*
 * Fills an adapter view with app function entries, each showing an icon and a name, and turns a
 * tap into an event on the default EventBus. Views are recycled through a holder stored in the
 * view's tag. On each tap the entry's function name is compared with six fixed labels to choose
 * the numeric code that the posted ImageEvent carries.
 */
package com.eltarix.quitcrackserver.adapter.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.AppBean;
import com.eltarix.quitcrackserver.util.im.ImageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AppsAdapter extends BaseAdapter{
	
	private Context mContext;
	private ArrayList<AppBean> mDdata = new ArrayList<AppBean>();
	private LayoutInflater inflater;
	
	public AppsAdapter(Context context , ArrayList<AppBean> data){
		mContext = context;
		inflater = LayoutInflater.from(context);
		// A null list is ignored and the empty list is kept, so getCount returns 0.
		if(data != null){
			mDdata = data;
		}
	}

	@Override
	public int getCount() {
		return mDdata.size();
	}

	@Override
	public Object getItem(int position) {
		return mDdata.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change if entries move.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new view is inflated only when none is recycled. Otherwise the holder from the tag is
		// reused and the view lookups are skipped.
		if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_app, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
		final AppBean appBean = mDdata.get(position);
		// A null entry leaves the recycled view's icon, text and listener unchanged.
		if (appBean != null) {
            holder.iv_icon.setImageResource(appBean.getIcon());
            holder.tv_name.setText(appBean.getFuncName());
            convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Codes follow the order of the labels below, from 1 to 6. A name that matches
					// none of them posts nothing.
					if(appBean.getFuncName().equals("图片")){
						EventBus.getDefault().post(new ImageEvent(1));
					}else if(appBean.getFuncName().equals("拍摄")){
						EventBus.getDefault().post(new ImageEvent(2));
					}else if(appBean.getFuncName().equals("位置")){
						EventBus.getDefault().post(new ImageEvent(3));
					}else if(appBean.getFuncName().equals("文件")){
						EventBus.getDefault().post(new ImageEvent(4));
					}else if(appBean.getFuncName().equals("视频")){
						EventBus.getDefault().post(new ImageEvent(5));
					}else if(appBean.getFuncName().equals("语音")){
						EventBus.getDefault().post(new ImageEvent(6));
					}
				}
			});
        }
		return convertView;
	}

	class ViewHolder {
        public TextView tv_name;
        public ImageView iv_icon;
    }
}
