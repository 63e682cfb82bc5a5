/*
 * Submits the cart as orders on a background thread, sending one Buycar in one "buy_commodity"
 * request per seller, with each reply going to the activity's mHandler. The task reads the
 * activity's sellers and its address and phone fields. It uses orderSubtotal as scratch space for
 * each seller's total.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Buycar;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;

class SubmitOrderTask implements Runnable {
	final AS_shopCarSure activity;

	SubmitOrderTask(AS_shopCarSure activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < activity.sellers.size(); i++) {
			ArrayList<UserCommdity> comlists = new ArrayList<UserCommdity>();
			Buycar buycar = new Buycar();

			for (int j = 0; j < activity.sellers.get(i).getUsercommditylist().size(); j++) {
				// orderSubtotal is reset and recomputed over all the seller's items on each pass,
				// so after the last item it holds the seller's sum of discount price times count:
				// d_price "3" count "2" plus d_price "1.5" count "4" gives 12.0, sent as "12.0".
				activity.orderSubtotal = 0;
				UserCommdity comlist = new UserCommdity();
				comlist.setId(activity.sellers.get(i).getUsercommditylist().get(j).getId());
				comlist.setCount(activity.sellers.get(i).getUsercommditylist().get(j).getCount());
				comlist.setUsercommodityid(activity.sellers.get(i).getUsercommditylist().get(j).getUsercommodityid());
				comlists.add(comlist);
				buycar.setComlist(comlists);
				for (int m = 0; m < activity.sellers.get(i).getUsercommditylist().size(); m++) {
					if(activity.sellers.get(i).getUsercommditylist().get(m).getD_price()!=null&&!activity.sellers.get(i).getUsercommditylist().get(m).getD_price().equals(""))
					{
						Double discount = 0.0;
						discount = Double.parseDouble(activity.sellers.get(i).getUsercommditylist().get(m).getD_price()) * (Double.parseDouble(activity.sellers.get(i).getUsercommditylist().get(m).getCount()));
						activity.orderSubtotal += discount;
					}
				}
				// Seller id, address and phone are set on every pass; the values from the last
				// item are the ones sent.
				buycar.setSellerid(activity.sellers.get(i).getUsercommditylist().get(j).getSeller_id());
				buycar.setTotalprice(activity.orderSubtotal+"");
				buycar.setUserid( AppConfig.getCurrentUser(activity).getUserid());
				buycar.setAddress(activity.et_trueAddress.getText().toString());
				buycar.setPhone(activity.et_trueCell.getText().toString());

			}
			new BaseDataHandle(activity.mHandler, AppConfig.serverPorts[0],
					3, 0).setSexXml("buy_commodity", buycar, null, null,
					6).build();
		}

	}

}
