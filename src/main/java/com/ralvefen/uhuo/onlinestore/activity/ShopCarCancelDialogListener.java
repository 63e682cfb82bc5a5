/*
 * A cart dialog button handler that only dismisses the dialog; the click does not use the cart
 * activity it holds.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.content.DialogInterface;

class ShopCarCancelDialogListener implements DialogInterface.OnClickListener {
	final AS_OnlieStore_ShopCar shopCar;

	ShopCarCancelDialogListener(AS_OnlieStore_ShopCar shopCar) {
		this.shopCar = shopCar;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}

}
