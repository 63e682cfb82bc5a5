/*
 * Drives the online store screens under Robolectric, from the logged-in main screen through a
 * shop's goods to the cart and orders, and checks both the views and the rows the app leaves in
 * server.store. The helpers build on each other: openStore opens the store list and waits for it,
 * openShop goes on into the first shop's first page, and row and goodsRow scroll a list so that a
 * row exists as a child view. Cart tests seed the buycar table with inCart before openCart logs in
 * and loads it, so the seeding must come first. checkOut seeds three lines, ticks two and reaches
 * the confirm screen for both order tests.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assiment_mySet;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.activity.Assistant_login;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store.Row;

/** The online store's jobs: shops, goods, the cart and orders, against the server's stand-in. */
public class OnlineStoreJobsTest extends ServerTestBase {

	/** A spinner tells its choice once laid out, as on a device (not at once, with no view). */
	@Before
	public void realSpinners() {
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void plainSpinners() {
		// Cleared after each test because the property is JVM-wide and would otherwise carry over
		// into other test classes.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	/** The row at a position of the list, scrolled into sight. */
	static View row(ListView list, int position) {
		// setSelection only asks for the scroll; the idle lets layout run so that the row gets a
		// child view.
		list.setSelection(position);
		idle(100);
		// Only visible rows are children, so the position is taken relative to the first visible
		// one; with rows 3 to 8 in sight, position 4 is child 1.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static View goodsRow(AS_OnlineStore_goods goods, int position) {
		// The inner ListView counts the pull-to-refresh header as position 0, so the tests find
		// the first goods item at position 1.
		return row(goods.goodsListView.getRefreshableView(), position);
	}

	/** The user scrolls the list to its end, then drags it on upwards and lets go. */
	static void pullUp(PullToRefreshListView v) {
		ListView l = v.getRefreshableView();
		// Scrolling to the last row before the footers puts the list at its end, where a pull
		// upwards asks for the next page.
		row(l, l.getCount() - 1 - l.getFooterViewsCount());
		// The gesture starts on the bottom pixel row of the view.
		float y = v.getHeight() - 1;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		// Twenty moves, each 20 pixels higher and 10 ms later, drag the finger 400 pixels; with a
		// height of 800 the down is at 799 and the last move is at 399.
		for (int i = 1; i <= 20; i++)
			v.dispatchTouchEvent(
					MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 10, y - i * 20, 0));
		// The up comes at the same 400-pixel offset, which lets go of the pull.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 220, MotionEvent.ACTION_UP, 10, y - 400, 0));
	}

	static AS_OnlineStore_main openStore(Assistant_UhuoMainActivity main) {
		tap(main.findViewById(R.id.category05));
		AS_OnlineStore_main store = open(main, AS_OnlineStore_main.class);
		// The shop list arrives from the server, so the test waits until the adapter holds at
		// least one shop.
		waitFor(() -> store.adapter.getCount() > 0);
		return store;
	}

	/** The goods of the first shop (富华便利店), first page loaded. */
	static AS_OnlineStore_goods openShop(Assistant_UhuoMainActivity main) {
		AS_OnlineStore_main store = openStore(main);
		((ListView) store.findViewById(R.id.webshop_list)).performItemClick(null, 0, 0);
		AS_OnlineStore_goods goods = open(store, AS_OnlineStore_goods.class);
		// The first shop's first page holds three goods, and a fourth comes only with the second
		// page.
		waitFor(() -> goods.goodsAdapter.getCount() == 3);
		return goods;
	}

	/** A line of 张三's cart, as the add-to-cart job leaves it. */
	void inCart(String sellerid, String id, String name, String count) {
		Row r = new Row();
		// User id 2 is the user whose cart the logged-in screens show, as the cart tests confirm.
		r.put("userid", "2");
		r.put("sellerid", sellerid);
		r.put("id", id);
		r.put("booking_state", "1");
		r.put("comname", name);
		r.put("count", count);
		// Each call adds one line, keyed by usercommodityid, with the count kept as a string.
		server.store.insert("buycar", "usercommodityid", r);
	}

	/** The cart, from the main screen's head picture and the settings screen's cart row. */
	static AS_OnlieStore_ShopCar openCart() {
		// openCart logs in by itself, so cart lines must be seeded before it is called; lines
		// added later would miss the first load.
		Assistant_UhuoMainActivity main = logIn();
		tap(main.findViewById(R.id.login_head_pic));
		Assiment_mySet set = open(main, Assiment_mySet.class);
		set.findViewById(R.id.myset_myshopcarlayout).performClick();
		AS_OnlieStore_ShopCar car = open(set, AS_OnlieStore_ShopCar.class);
		waitFor(() -> car.adapter.getCount() > 0);
		// The extra idle lets the loaded rows lay out before item looks into them.
		idle(100);
		return car;
	}

	/** The tick box of an item of a seller's row in the cart. */
	static View item(AS_OnlieStore_ShopCar car, int seller, int item, int id) {
		View row = row((ListView) car.findViewById(R.id.online_ShopCar_list), seller);
		// A seller's row holds one child of its linear group per cart line, so item picks the line
		// and id picks the view within it.
		return ((ViewGroup) row.findViewById(R.id.linear)).getChildAt(item).findViewById(id);
	}

	@Test
	public void shopsGoodsPagesAndCallingTheSeller() {
		AS_OnlineStore_main store = openStore(logIn());
		ListView shops = (ListView) store.findViewById(R.id.webshop_list);
		assertEquals(2, store.adapter.getCount());
		assertEquals("富华便利店", text(shops.getChildAt(0), R.id.webshop_item_name));
		// The view named for a phone holds the shop's opening hours.
		assertEquals("08:00-22:00", text(shops.getChildAt(0), R.id.webshop_item_phone));
		assertEquals("鲜果坊", text(shops.getChildAt(1), R.id.webshop_item_name));

		shops.performItemClick(shops.getChildAt(0), 0, 0);
		AS_OnlineStore_goods goods = open(store, AS_OnlineStore_goods.class);
		assertEquals("富华便利店", text(goods, R.id.head_title));
		waitFor(() -> goods.goodsAdapter.getCount() == 3);
		pullUp(goods.goodsListView);
		// Pulling up loads the second page, which adds one item, so three becomes four.
		waitFor(() -> goods.goodsAdapter.getCount() == 4);
		// Position 4 is the fourth item because the header takes position 0.
		assertEquals("奥利奥饼干", text(goodsRow(goods, 4), R.id.online_title));

		goods.findViewById(R.id.right).performClick();
		// The call button opens a dialog, and its dial entry starts the call at once with the
		// shop's number as a tel: URI.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialing_real_estate).performClick();
		Intent call = shadowOf(goods).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:076088861001", call.getDataString());
	}

	@Test
	public void goodsByTypeSearchAndBackToAll() {
		AS_OnlineStore_goods goods = openShop(logIn());
		((Spinner) goods.findViewById(R.id.spinner1)).setSelection(2, false);
		waitFor(() -> goods.goodsAdapter.getCount() == 2);
		assertEquals("乐事薯片", text(goodsRow(goods, 1), R.id.online_title));

		goods.categorySearchInput.performClick();
		shadowOf(goods).setCurrentFocus(goods.categorySearchInput);
		goods.categorySearchInput.setText("饼干");
		// Sending the keyboard's search action runs the search with the typed text, and one good
		// matches.
		goods.categorySearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> goods.goodsAdapter.getCount() == 1);
		assertEquals("奥利奥饼干", text(goodsRow(goods, 1), R.id.online_title));

		// With a search active, the first back press clears it and reloads all three goods instead
		// of leaving.
		goods.findViewById(R.id.left).performClick();
		waitFor(() -> goods.goodsAdapter.getCount() == 3);
		assertEquals("", goods.categorySearchInput.getText().toString());
		// After the reset the page bean's state is back to 1.
		assertEquals(1, goods.getPageBean().getState());
		// Only a second back press, with nothing left to clear, finishes the screen.
		goods.findViewById(R.id.left).performClick();
		assertTrue(goods.isFinishing());
	}

	@Test
	public void addToCartFromListAndDetailWithMorePictures() {
		AS_OnlineStore_goods goods = openShop(logIn());
		ListView list = goods.goodsListView.getRefreshableView();
		row(list, 1).findViewById(R.id.online_shopcar).performClick();
		waitFor(() -> "加入成功 ! 请到购物车中选择设置购买数量 !".equals(ShadowToast.getTextOfLatestToast()));
		// The extra second gives the write time to finish before the buycar table is read.
		idle(1000);
		assertEquals("可口可乐", server.store.table("buycar").get(0).get("comname"));

		// Clicking the same row opens the detail for that good.
		list.performItemClick(row(list, 1), 1, 0);
		AS_OnlineStore_goodsInfo info = open(goods, AS_OnlineStore_goodsInfo.class);
		assertEquals("可口可乐", text(info, R.id.os_info_goodName));
		assertEquals("￥3.00", text(info, R.id.os_info_realMoney));
		info.findViewById(R.id.goodsinfo_more_li).performClick();
		// Tapping more pictures loads them; the test waits for the screen's initialized flag to
		// turn false before it counts them.
		waitFor(() -> !info.initialized);
		ViewGroup pictures = (ViewGroup) info.findViewById(R.id.goodsinfo_img_more_li);
		assertEquals(2, pictures.getChildCount());

		info.findViewById(R.id.os_info_joinCar).performClick();
		waitFor(() -> "加入成功,请到购物车修改数量".equals(ShadowToast.getTextOfLatestToast()));
		// Adding the same good again from the detail raises the existing line's count to 2; it
		// does not add a second line.
		assertEquals("2", server.store.table("buycar").get(0).get("count"));
	}

	@Test
	public void aGuestIsAskedToLogInBeforeAddingToCart() {
		Assistant_login login = Robolectric.buildActivity(Assistant_login.class,
				new Intent().putExtra("flag", true)).setup().get();
		// The look-around button enters the main screen with no account, so the store is opened as
		// a guest.
		login.findViewById(R.id.login_look_front).performClick();
		AS_OnlineStore_goods goods = openShop(open(login, Assistant_UhuoMainActivity.class));
		goodsRow(goods, 1).findViewById(R.id.online_shopcar).performClick();
		// The dialog is read through its decor view, where its custom title view sits.
		View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("此功能只对认证用户开放,现在就去认证吧", text(asked, R.id.uhuo_dialog_title));
		// No cart line is written for a guest.
		assertTrue(server.store.table("buycar").isEmpty());
	}

	@Test
	public void addingToCartWithTheServerGoneSaysSo() {
		AS_OnlineStore_goods goods = openShop(logIn());
		// The server goes away after the goods have loaded, so only the add request finds it gone.
		server.stop();
		goodsRow(goods, 1).findViewById(R.id.online_shopcar).performClick();
		waitFor(() -> "连接异常".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void cartTicksQuantitiesAndTotals() {
		// The seed gives seller 1 cola ×2 and crisps ×1, and seller 2 apples ×1.
		inCart("1", "1", "可口可乐", "2");
		inCart("1", "3", "乐事薯片", "1");
		inCart("2", "5", "红富士苹果", "1");
		AS_OnlieStore_ShopCar car = openCart();
		// With nothing ticked, check-out refuses and shows a toast.
		car.findViewById(R.id.online_ShopCar_gocheck).performClick();
		assertEquals("请选择需要结算的商品", ShadowToast.getTextOfLatestToast());

		// The line's first price view shows the old price, struck through.
		Spanned oldPrice = (Spanned) ((TextView) item(car, 0, 0, R.id.online_shopcar_realprice)).getText();
		assertEquals("￥3.50", oldPrice.toString());
		// The strikethrough span ends at the end of the text, so it covers the whole price.
		assertEquals(oldPrice.length(), oldPrice.getSpanEnd(
				oldPrice.getSpans(0, oldPrice.length(), StrikethroughSpan.class)[0]));

		// Ticking the cola counts units, not lines: 2 units at 3.00 make 6.00.
		item(car, 0, 0, R.id.textView_online_ShopCar).performClick();
		assertEquals("结算(2)", text(car, R.id.online_ShopCar_gocheck));
		assertEquals("合计:￥6.00", text(car, R.id.online_ShopCar_savemoney));
		idle(100);
		// The seller row is fetched again after idling because the list redraws its rows after a
		// tick.
		View seller = row((ListView) car.findViewById(R.id.online_ShopCar_list), 0);
		assertEquals("共1件物品   合计￥:6.00", text(seller, R.id.textView_allPrice));

		item(car, 0, 0, R.id.online_shopcar_inputNum).performClick();
		AlertDialog count = ShadowAlertDialog.getLatestAlertDialog();
		count.findViewById(R.id.add).performClick();
		// Plus and then OK raise the cola to 3, so 3 × 3.00 = 9.00, and the bottom bar follows at
		// once.
		count.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(100);
		assertEquals("结算(3)", text(car, R.id.online_ShopCar_gocheck));
		assertEquals("合计:￥9.00", text(car, R.id.online_ShopCar_savemoney));

		// Ticking all counts 3 + 1 + 1 = 5 units; seller 1's 15.50 is 9.00 of cola plus 6.50 of
		// crisps, so the apples come to 25.40 − 15.50 = 9.90.
		car.findViewById(R.id.textView_allonline_ShopCar).performClick();
		assertEquals("结算(5)", text(car, R.id.online_ShopCar_gocheck));
		assertEquals("合计:￥25.40", text(car, R.id.online_ShopCar_savemoney));
		assertEquals("不包含运费", text(car, R.id.online_ShopCar_totalPrice));
		idle(100);
		seller = row((ListView) car.findViewById(R.id.online_ShopCar_list), 0);
		assertEquals("共2件物品   合计￥:15.50", text(seller, R.id.textView_allPrice));
		// A second tap on tick-all unticks every line, and the count and sum go back to zero.
		car.findViewById(R.id.textView_allonline_ShopCar).performClick();
		assertEquals("结算(0)", text(car, R.id.online_ShopCar_gocheck));
		assertEquals("合计:￥0.00", text(car, R.id.online_ShopCar_savemoney));
	}

	@Test
	public void deletingTickedLinesEmptiesTheCart() {
		inCart("1", "1", "可口可乐", "2");
		inCart("2", "5", "红富士苹果", "1");
		AS_OnlieStore_ShopCar car = openCart();
		// Every line is ticked so that the delete covers both sellers.
		car.findViewById(R.id.textView_allonline_ShopCar).performClick();
		car.findViewById(R.id.right).performClick();
		// The dialog button with id uhuo_dialog_cacel is the one that goes on with the delete, as
		// the emptied table shows.
		ShadowDialog.getLatestDialog().findViewById(R.id.uhuo_dialog_cacel).performClick();
		waitFor(() -> server.store.table("buycar").isEmpty());
		// Once the cart is empty, it shows the text of its empty view.
		waitFor(() -> "购物车里空空的，去商店看看吧".equals(text(car, R.id.showcar_emptyView_sns_tv)));
		assertEquals(0, car.adapter.getCount());
	}

	/** Ticks 乐事薯片 and the apples, and goes to the confirm screen. */
	AS_shopCarSure checkOut() {
		inCart("1", "1", "可口可乐", "2");
		inCart("1", "3", "乐事薯片", "2");
		inCart("2", "5", "红富士苹果", "1");
		AS_OnlieStore_ShopCar car = openCart();
		// Seller 0's second line is the crisps, now ×2, and seller 1's first line is the apples;
		// the cola stays unticked.
		item(car, 0, 1, R.id.textView_online_ShopCar).performClick();
		item(car, 1, 0, R.id.textView_online_ShopCar).performClick();
		car.findViewById(R.id.online_ShopCar_gocheck).performClick();
		return open(car, AS_shopCarSure.class);
	}

	@Test
	public void checkingOutOrdersTheTickedLinesPerSeller() {
		AS_shopCarSure sure = checkOut();
		// 22.90 is 2 × 6.50 for the crisps plus 9.90 for the apples, and the count of 3 is 2 + 1.
		assertEquals("总价22.90元", text(sure, R.id.myorder_totalPrice));
		assertEquals("数量3个", text(sure, R.id.myorder_num));
		assertEquals("共节省5.10元", text(sure, R.id.myorder_savemoney));
		assertEquals("13800000001", text(sure, R.id.true_name_phone));
		// This button sends the order.
		sure.findViewById(R.id.error_cancle).performClick();
		// One order row is written per seller, so two rows.
		waitFor(() -> server.store.table("buyorder").size() == 2);
		waitFor(() -> "订购成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(sure.isFinishing());
		assertEquals("13.00", server.store.first("buyorder", "sellerid", "1").get("totalprice"));
		assertEquals("9.90", server.store.first("buyorder", "sellerid", "2").get("totalprice"));
		// Only the ticked lines leave the cart, and the unticked cola remains.
		assertEquals(1, server.store.table("buycar").size());
		assertEquals("可口可乐", server.store.table("buycar").get(0).get("comname"));
	}

	@Test
	public void anOrderWithoutAnAddressFails() {
		AS_shopCarSure sure = checkOut();
		((EditText) sure.findViewById(R.id.true_name_address)).setText("");
		sure.findViewById(R.id.error_cancle).performClick();
		waitFor(() -> "订购失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.store.table("buyorder").isEmpty());
		assertEquals(3, server.store.table("buycar").size());
	}
}
