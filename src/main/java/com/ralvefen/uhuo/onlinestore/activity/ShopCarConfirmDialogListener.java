/*
 * Handles the cart dialog's confirm button: it dismisses the dialog first, then asks the cart
 * activity to load the cart.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.content.DialogInterface;

class ShopCarConfirmDialogListener implements DialogInterface.OnClickListener {
	final AS_OnlieStore_ShopCar shopCar;

	ShopCarConfirmDialogListener(AS_OnlieStore_ShopCar shopCar) {
		this.shopCar = shopCar;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		shopCar.loadCart();
	}

}
