package com.ralvefen.uhuo.onlinestore.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

public class OnlineStoreJobsTest extends ServerTestBase {

	static AS_OnlineStore_main openStore() {
		Assistant_UhuoMainActivity main = logIn();
		View tile = main.findViewById(R.id.category05);
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		AS_OnlineStore_main store = open(main, AS_OnlineStore_main.class);
		// The store covers the main screen, which the system stops.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
		ShadowInstrumentation.getInstrumentation().callActivityOnStop(main);
		waitFor(() -> store.adapter.getCount() > 0);
		return store;
	}

	/** The user scrolls the list to its end, then drags it further up and lets go. */
	static void pullUp(PullToRefreshListView v) {
		ListView l = v.getRefreshableView();
		l.setSelection(l.getCount() - 1 - l.getFooterViewsCount());
		System.out.println("LAYREQ " + l.isLayoutRequested() + " attached " + l.isAttachedToWindow() + " root " + l.getRootView().isLayoutRequested());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		float y = v.getHeight() - 1;
		System.out.println("SEL count " + l.getCount() + " first " + l.getFirstVisiblePosition() + " last " + l.getLastVisiblePosition() + " ready " + org.robolectric.util.ReflectionHelpers.callInstanceMethod(v, "isReadyForPull") + " lr " + l.isLayoutRequested());
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		for (int i = 1; i <= 20; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 10, y - i * 20, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 220, MotionEvent.ACTION_UP, 10, y - 400, 0));
	}

	@Test
	public void shopsAndGoods() {
		AS_OnlineStore_main store = openStore();
		ListView shops = (ListView) store.findViewById(R.id.webshop_list);
		assertEquals(2, store.adapter.getCount());
		shops.performItemClick(null, 0, 0);
		AS_OnlineStore_goods goods = open(store, AS_OnlineStore_goods.class);
		waitFor(() -> goods.goodsAdapter.getCount() > 0);
		assertEquals(3, goods.goodsAdapter.getCount());
		pullUp(goods.goodsListView);
		System.out.println("STATE " + goods.goodsListView.getState() + " page " + goods.getPageBean().getCurrentPage() + "/" + goods.getPageBean().getPageCount());
		waitFor(() -> goods.goodsAdapter.getCount() == 4);
		System.out.println("TYPES " + goods.categoryAdapter.getCount());
		Spinner spinner = (Spinner) goods.findViewById(R.id.spinner1);
		shadowOf(Looper.getMainLooper()).idle();
		spinner.setSelection(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> goods.goodsAdapter.getCount() == 2);
		System.out.println("TYPE2 " + goods.goodsAdapter.getGoodsList());
		// search
		goods.categorySearchInput.performClick();
		shadowOf(goods).setCurrentFocus(goods.categorySearchInput);
		goods.categorySearchInput.setText("饼干");
		goods.categorySearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> goods.goodsAdapter.getCount() == 1);
		System.out.println("SEARCH " + goods.goodsAdapter.getGoodsList());
		// add to cart from the list
		ListView lv = goods.goodsListView.getRefreshableView();
		View row = lv.getAdapter().getView(1, null, lv);
		row.findViewById(R.id.online_shopcar).performClick();
		waitFor(() -> server.store.table("buycar").size() == 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
		System.out.println("CART " + server.store.table("buycar"));
		lv.performItemClick(row, 1, 0);
		AS_OnlineStore_goodsInfo info = open(goods, AS_OnlineStore_goodsInfo.class);
		info.findViewById(R.id.goodsinfo_more_li).performClick();
		waitFor(() -> !info.initialized);
		System.out.println("PICS " + ((android.view.ViewGroup) info.findViewById(R.id.goodsinfo_img_more_li)).getChildCount());
		info.findViewById(R.id.os_info_joinCar).performClick();
		waitFor(() -> server.store.table("buycar").get(0).get("count").equals("2"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
		info.findViewById(R.id.os_info_shopcar_num).performClick();
		AS_OnlieStore_ShopCar car = open(info, AS_OnlieStore_ShopCar.class);
		waitFor(() -> car.adapter.getCount() == 1);
		System.out.println("CARVIEW " + car.adapter.sellers);
	}

	static void cartLine(stubserver.StubServer server, String sellerid, String id, String name, String count) {
		stubserver.Store.Row r = new stubserver.Store.Row();
		r.put("userid", "2");
		r.put("sellerid", sellerid);
		r.put("id", id);
		r.put("booking_state", "1");
		r.put("comname", name);
		r.put("comsize", "");
		r.put("pic", "");
		r.put("count", count);
		server.store.insert("buycar", "usercommodityid", r);
	}

	static AS_OnlieStore_ShopCar openCart() {
		Assistant_UhuoMainActivity main = logIn();
		main.findViewById(R.id.login_head_pic).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		com.ralvefen.uhuo.activity.Assiment_mySet set = open(main, com.ralvefen.uhuo.activity.Assiment_mySet.class);
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
		ShadowInstrumentation.getInstrumentation().callActivityOnStop(main);
		set.findViewById(R.id.myset_myshopcarlayout).performClick();
		AS_OnlieStore_ShopCar car = open(set, AS_OnlieStore_ShopCar.class);
		waitFor(() -> car.adapter.getCount() > 0);
		shadowOf(Looper.getMainLooper()).idle();
		return car;
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void cartJobs() {
		cartLine(server, "1", "1", "可口可乐", "2");
		cartLine(server, "1", "3", "乐事薯片", "1");
		cartLine(server, "2", "5", "红富士苹果", "1");
		AS_OnlieStore_ShopCar car = openCart();
		ListView list = (ListView) car.findViewById(R.id.online_ShopCar_list);
		System.out.println("ROWS " + list.getChildCount());
		View sellerRow = list.getChildAt(0);
		android.view.ViewGroup items = (android.view.ViewGroup) sellerRow.findViewById(R.id.linear);
		items.getChildAt(0).findViewById(R.id.textView_online_ShopCar).performClick();
		System.out.println("TICK " + text(car, R.id.online_ShopCar_gocheck) + " " + text(car, R.id.online_ShopCar_savemoney) + " " + text(car, R.id.online_ShopCar_totalPrice));
		shadowOf(Looper.getMainLooper()).idle();
		sellerRow = list.getChildAt(0);
		System.out.println("SELLER " + ((TextView) sellerRow.findViewById(R.id.textView_allPrice)).getText());
		((android.widget.CheckBox) sellerRow.findViewById(R.id.one_shopcar_checkbox)).setChecked(true);
		((android.widget.CheckBox) sellerRow.findViewById(R.id.one_shopcar_checkbox)).setChecked(false);
		car.findViewById(R.id.textView_allonline_ShopCar).performClick();
		System.out.println("ALL " + text(car, R.id.online_ShopCar_gocheck) + " " + text(car, R.id.online_ShopCar_savemoney) + " " + text(car, R.id.online_ShopCar_totalPrice));
		shadowOf(Looper.getMainLooper()).idle();
		car.findViewById(R.id.textView_allonline_ShopCar).performClick();
		System.out.println("NONE " + text(car, R.id.online_ShopCar_gocheck) + " " + text(car, R.id.online_ShopCar_savemoney));
		shadowOf(Looper.getMainLooper()).idle();
		// quantity
		sellerRow = list.getChildAt(0);
		items = (android.view.ViewGroup) sellerRow.findViewById(R.id.linear);
		items.getChildAt(1).findViewById(R.id.online_shopcar_inputNum).performClick();
		android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		d.findViewById(R.id.add).performClick();
		d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("QTY " + car.adapter.sellers.get(0).getUsercommditylist().get(1).getCount());
		// checkout with nothing ticked
		car.findViewById(R.id.online_ShopCar_gocheck).performClick();
		System.out.println("EMPTY " + ShadowToast.getTextOfLatestToast());
		// tick the second item of seller 1 and the apple; check out
		sellerRow = list.getChildAt(0);
		items = (android.view.ViewGroup) sellerRow.findViewById(R.id.linear);
		items.getChildAt(1).findViewById(R.id.textView_online_ShopCar).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		list.setSelection(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View row2 = list.getChildAt(1 - list.getFirstVisiblePosition());
		((android.view.ViewGroup) row2.findViewById(R.id.linear)).getChildAt(0).findViewById(R.id.textView_online_ShopCar).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("TICK2 " + text(car, R.id.online_ShopCar_gocheck) + " " + text(car, R.id.online_ShopCar_savemoney));
		car.findViewById(R.id.online_ShopCar_gocheck).performClick();
		AS_shopCarSure sure = open(car, AS_shopCarSure.class);
		System.out.println("SURE " + text(sure, R.id.myorder_totalPrice) + " " + text(sure, R.id.myorder_num) + " " + text(sure, R.id.myorder_savemoney) + " " + text(sure, R.id.true_name_phone) + " " + text(sure, R.id.true_name_address));
		sure.findViewById(R.id.error_cancle).performClick();
		waitFor(() -> server.store.table("buyorder").size() == 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("ORDER " + ShadowToast.getTextOfLatestToast() + " " + server.store.table("buyorder") + server.store.table("buyorderline") + " cart " + server.store.table("buycar"));
	}
}
