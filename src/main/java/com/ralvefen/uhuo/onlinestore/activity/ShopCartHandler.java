/*
 * Rebuilds the shopping cart page from a loaded seller list: what -1 shows a network error, and
 * what 1 replaces the activity's sellers and per-item checkbox state.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ShopCartHandler extends Handler{
final	AS_OnlieStore_ShopCar activity;

ShopCartHandler(AS_OnlieStore_ShopCar activity) {
	this.activity = activity;
}
@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1:
				Toast.makeText(activity, "网络连接异常", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				// Both lists are cleared first so itemList stays in step with the new sellers:
				// itemList.get(i) holds one map per item of seller i.
				activity.sellers.clear();
				activity.itemList.clear();
				activity.sellers=(ArrayList<Seller>) msg.obj;
				for (int i = 0; i < activity.sellers.size(); i++) {
					
					List<Map<String,Object>> mapList = new ArrayList<Map<String, Object>>();
					for (int j = 0; j < activity.sellers.get(i).getUsercommditylist().size(); j++) {
						// Each item is stamped with its seller's id, the per-item field
						// SubmitOrderTask reads when building orders; every checkbox starts
						// unchecked.
						activity.sellers.get(i).getUsercommditylist().get(j).setSeller_id(activity.sellers.get(i).getS_id());
						Map<String, Object> map = new HashMap<String, Object>();
						mapList.add(map);
						map.put("C_CB", false);//checkbox
					
					}
					activity.itemList.add(mapList);
				}
				if (activity.sellers.isEmpty()) {
						((TextView)activity.findViewById(R.id.showcar_emptyView_sns_tv)).setText("购物车里空空的，去商店看看吧");
					}else {
						activity.adapter.setSellers(activity.sellers);
						activity.adapter.notifyDataSetChanged();
					}
				break;


			default:
				break;
			}
		}
	}
