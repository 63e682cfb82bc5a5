/*
 * Drives the group-buying screens end to end under Robolectric against the test server, checking
 * adapters, row texts, toasts and the server's store tables. Each test logs in, starts a screen by
 * intent, clicks through its views and polls with waitFor until the store or a toast changes. The
 * helpers chain together: openHome waits for the started-groups adapter, openGroupCart goes from
 * there to the cart activity's second tab, and cartRow and raise act on that tab's rows. Rows
 * seeded with inGroupCart must be in the store before openGroupCart runs, because the cart loads
 * its lines when it opens.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assiment_myOrder;
import com.ralvefen.uhuo.activity.Assiment_mySet;
import com.ralvefen.uhuo.activity.Assiment_shopCarFragment_main;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store.Row;

/**
 * Group buying's jobs against the server's stand-in. No code opens its home screens: they are
 * started from their manifest entries, once logged in. A phone-sized screen, so that the detail's
 * goods list gets a height and shows its rows.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupBuyJobsTest extends ServerTestBase {

	/**
	 * Builds the activity from an explicit component intent, using the caller's package, and runs
	 * it through setup so it is created, started, resumed and visible before it is returned.
	 */
	static <T extends Activity> T start(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, new Intent().setClassName(from, type.getName()))
				.setup().get();
	}

	static GP_Purchase_Fragmeng_main openHome() {
		GP_Purchase_Fragmeng_main home = start(logIn(), GP_Purchase_Fragmeng_main.class);
		// The adapter fills from the server asynchronously. The extra 100 ms idle lets the lists
		// lay out their child rows, which getChildAt needs.
		waitFor(() -> home.groupAdapter.getCount() > 0);
		idle(100);
		return home;
	}

	static ListView startedList(GP_Purchase_Fragmeng_main home) {
		// Reads the list inside the first cached fragment, which these tests treat as the started
		// tab. getView is null until that fragment exists, so call this only after openHome.
		return (ListView) ((ProductListFragment) home.cache.get(0)).getView()
				.findViewById(R.id.start_listView);
	}

	void inGroupCart(String groupid) {
		// Adds one cart line for user id 2 in the given group with count 1, to table groupcar
		// keyed by usercommodityid.
		Row r = new Row();
		r.put("userid", "2");
		r.put("group_id", groupid);
		r.put("booking_state", "1");
		r.put("comcount", "1");
		server.store.insert("groupcar", "usercommodityid", r);
	}

	/** The group cart's tab, from the cart icon of the home's started tab. */
	static ShopCarFragment openGroupCart(GP_Purchase_Fragmeng_main home) {
		((ProductListFragment) home.cache.get(0)).getView().findViewById(R.id.gp_purchase_shopCar)
				.performClick();
		// The cart icon starts the cart activity. Child 1 of its radio group then selects the
		// group-buy tab.
		Assiment_shopCarFragment_main cart = open(home, Assiment_shopCarFragment_main.class);
		((RadioGroup) cart.findViewById(R.id.title_text_content)).getChildAt(1).performClick();
		idle(100);
		// FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
		// this looks up the page at position 1.
		ShopCarFragment tab = (ShopCarFragment) cart.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
		waitFor(() -> tab.cartAdapter.getCount() > 0);
		idle(100);
		return tab;
	}

	static View cartRow(ShopCarFragment tab, int position) {
		// getChildAt indexes visible child views, so position matches the adapter position only
		// while the list is unscrolled and has no header.
		return ((ListView) tab.getView().findViewById(R.id.gp_ShopCar_list)).getChildAt(position);
	}

	/** Taps the count of a cart row, presses + the times given and confirms. */
	static void raise(View row, int times) {
		row.findViewById(R.id.gp_shopcar_inputNum).performClick();
		// The latest alert dialog is the count dialog opened by the click just above. For example,
		// times 1 turns a count of 1 into 2, which the order test then reads as "2.0".
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < times; i++)
			dialog.findViewById(R.id.add).performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(100);
	}

	@Test
	public void homeTabsDetailAndJoining() {
		GP_Purchase_Fragmeng_main home = openHome();
		// The home shows two started group buys and one ended one in its history.
		assertEquals(2, home.groupAdapter.getCount());
		assertEquals(1, home.historyAdapter.getCount());
		ListView started = startedList(home);
		assertEquals("进口车厘子团购", text(started.getChildAt(0), R.id.purchasest_title));
		assertEquals("截止时间2099-12-31 20:00", text(started.getChildAt(0), R.id.purchasest_showtime));

		started.performItemClick(started.getChildAt(0), 0, 0);
		GP_purchase_info info = open(home, GP_purchase_info.class);
		// The detail loads its group from the server, so the texts can be read only once groupInfo
		// is set.
		waitFor(() -> info.groupInfo != null);
		assertEquals("进口车厘子团购", text(info, R.id.gp_info_Name));
		assertEquals("共50份", text(info, R.id.gp_info_totalnum));
		assertEquals("截止时间", text(info, R.id.gp_info_Statetime));
		assertEquals("2099-12-31", text(info, R.id.gp_info_time));
		assertEquals(1, info.listAdapter.getCount());

		info.findViewById(R.id.gp_info_buy).performClick();
		// The buy button adds one groupcar row with count 1 and then shows the success toast.
		waitFor(() -> server.store.table("groupcar").size() == 1);
		waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", server.store.table("groupcar").get(0).get("comcount"));

		// Back on the list, the row's cart icon joins the same group buy once more.
		started.getChildAt(0).findViewById(R.id.purchasest_shopCar).performClick();
		// A second join of the same group raises the existing row's comcount from 1 to 2 instead
		// of adding a row.
		waitFor(() -> "2".equals(server.store.table("groupcar").get(0).get("comcount")));
	}

	@Test
	public void theHomeIsRecreatedWithItsTabs() {
		// A controller is kept, rather than calling start, so the activity can be recreated. After
		// recreate, home.get() returns the new instance, whose adapter must refill with both
		// groups.
		ActivityController<GP_Purchase_Fragmeng_main> home = Robolectric.buildActivity(
				GP_Purchase_Fragmeng_main.class,
				new Intent().setClassName(logIn(), GP_Purchase_Fragmeng_main.class.getName())).setup();
		waitFor(() -> home.get().groupAdapter.getCount() > 0);
		home.recreate();
		waitFor(() -> home.get().groupAdapter.getCount() == 2);
	}

	@Test
	public void anEndedGroupBuyCannotBeJoined() {
		// This screen lists ended group buys in its pull-to-refresh list and keeps the started
		// ones in startAdapter.
		GP_Purchase_main home = start(logIn(), GP_Purchase_main.class);
		waitFor(() -> home.listAdapter.getCount() > 0);
		idle(100);
		assertEquals(2, home.startAdapter.getCount());
		ListView ended = home.pullListView.getRefreshableView();
		assertEquals("中秋月饼团购", text(ended.getChildAt(0), R.id.purchase_item_name));
		assertEquals("星期五开始", text(ended.getChildAt(0), R.id.purchase_item_time));

		ended.performItemClick(ended.getChildAt(0), 0, 0);
		GP_purchase_info info = open(home, GP_purchase_info.class);
		waitFor(() -> info.groupInfo != null);
		assertEquals("开始时间", text(info, R.id.gp_info_Statetime));
		assertEquals("2025-08-01", text(info, R.id.gp_info_time));
		idle(100);
		assertEquals("双黄白莲蓉、五仁", text(((ListView) info.findViewById(R.id.gp_infolist))
				.getChildAt(0), R.id.purchaseinfo_item_name));
		info.findViewById(R.id.gp_info_buy).performClick();
		// Joining an ended group shows its toast at once, without waiting on the server.
		assertEquals("团购已过期", ShadowToast.getTextOfLatestToast());
		// Waits a full second so that any request sent would have reached the store before the
		// cart table is checked as empty.
		idle(1000);
		assertTrue(server.store.table("groupcar").isEmpty());
	}

	@Test
	public void orderingTheTickedLinesOfTheGroupCart() {
		inGroupCart("1");
		inGroupCart("2");
		ShopCarFragment tab = openGroupCart(openHome());
		assertEquals("进口车厘子团购", text(cartRow(tab, 0), R.id.gp_info_item_name));
		assertEquals("￥128.00", text(cartRow(tab, 0), R.id.gp_info_item_money));
		((CheckBox) cartRow(tab, 0).findViewById(R.id.gp_info_item_checkbox)).performClick();
		((CheckBox) cartRow(tab, 1).findViewById(R.id.gp_info_item_checkbox)).performClick();
		((CheckBox) cartRow(tab, 1).findViewById(R.id.gp_info_item_checkbox)).performClick();
		// Row 0 was ticked once and row 1 ticked and then unticked, so only row 0 goes to the
		// order. Raising it once makes its count 2.
		raise(cartRow(tab, 0), 1);

		tab.getView().findViewById(R.id.gp_ShopCar_gocheck).performClick();
		GP_Order order = open(tab.getActivity(), GP_Order.class);
		assertEquals(1, order.buyList.size());
		View line = ((ListView) order.findViewById(R.id.gp_order_listview)).getChildAt(0);
		assertEquals("进口车厘子团购", text(line, R.id.gp_order_item_name));
		assertEquals("2.0", text(line, R.id.gp_order_item_number));

		order.findViewById(R.id.gp_order_sure).performClick();
		// The store already holds two orders, so a size of 3 means exactly one new order, whose
		// orderid is 3.
		waitFor(() -> server.store.table("grouporder").size() == 3);
		waitFor(() -> "已报名成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the order is placed, the app starts the main activity next.
		assertEquals(Assistant_UhuoMainActivity.class.getName(),
				shadowOf(order).getNextStartedActivity().getComponent().getClassName());
		Row made = server.store.first("grouporder", "orderid", "3");
		assertEquals("1", made.get("groupid"));
		assertEquals("2", made.get("groupcount"));
		assertEquals("0", made.get("group_state"));
		// The ordered group-1 line leaves the cart, while the unticked group-2 line stays.
		assertNull(server.store.first("groupcar", "group_id", "1"));
		assertEquals(1, server.store.table("groupcar").size());
	}

	@Test
	public void orderingMorePortionsThanAreLeftWaits() {
		inGroupCart("2");
		// A count of 3 for group 2 asks for more portions than are left. The order is still
		// stored, with group_state 1 and the full count of 3.
		server.store.first("groupcar", "group_id", "2").put("comcount", "3");
		ShopCarFragment tab = openGroupCart(openHome());
		assertEquals("3", text(cartRow(tab, 0), R.id.gp_shopcar_inputNum));
		((CheckBox) cartRow(tab, 0).findViewById(R.id.gp_info_item_checkbox)).performClick();
		tab.getView().findViewById(R.id.gp_ShopCar_gocheck).performClick();
		GP_Order order = open(tab.getActivity(), GP_Order.class);
		order.findViewById(R.id.gp_order_sure).performClick();
		waitFor(() -> "在候补表中".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", server.store.first("grouporder", "orderid", "3").get("group_state"));
		assertEquals("3", server.store.first("grouporder", "orderid", "3").get("groupcount"));
	}

	@Test
	public void myGroupOrdersAndCancellingOne() {
		Assistant_UhuoMainActivity main = logIn();
		// The head picture is reached with a raw ACTION_UP touch event at time 0 and coordinates
		// 0,0, not with performClick.
		main.findViewById(R.id.login_head_pic)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		Assiment_mySet set = open(main, Assiment_mySet.class);
		set.findViewById(R.id.myset_myorderlayout).performClick();
		Assiment_myOrder orders = open(set, Assiment_myOrder.class);
		ListView list = ((PullToRefreshListView) orders.findViewById(R.id.my_order_list))
				.getRefreshableView();
		// The pull-to-refresh list's adapter count includes header and footer views, so these are
		// subtracted to count order rows.
		waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount()
				- list.getFooterViewsCount() == 2);
		idle(100);
		// The first order row sits right after the header views, and the second one after it.
		View live = list.getChildAt(list.getHeaderViewsCount());
		View done = list.getChildAt(list.getHeaderViewsCount() + 1);
		assertEquals("进口车厘子团购", text(live, R.id.my_order_name));
		assertEquals("￥256.00", text(live, R.id.my_order_money));
		assertEquals(View.VISIBLE, live.findViewById(R.id.my_order_cancel).getVisibility());
		assertEquals("已确认", text(done, R.id.my_order_state));
		// One page only: the load-more footer fetches nothing more (no duplicate rows).
		View footer = list.getChildAt(list.getHeaderViewsCount() + 2);
		// The footer is the child right after the two order rows. Clicking it loads nothing more
		// and changes its label.
		footer.performClick();
		assertEquals("无更多数据", text(footer, R.id.list_bottom_btn_text));

		live.findViewById(R.id.my_order_cancel).performClick();
		waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
		// Cancelling order 2 sets its group_state to 2.
		assertEquals("2", server.store.first("grouporder", "orderid", "2").get("group_state"));

		// Pulled down with the server gone: the header still stops refreshing.
		server.stop();
		PullToRefreshListView pull = (PullToRefreshListView) orders.findViewById(R.id.my_order_list);
		pullDown(pull);
		assertTrue(pull.isRefreshing());
		waitFor(() -> !pull.isRefreshing());
	}
}
