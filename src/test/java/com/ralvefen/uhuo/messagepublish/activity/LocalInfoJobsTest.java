package com.ralvefen.uhuo.messagepublish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Local information: school list, type filter, search and detail; convenience services; food, weekend, business and map screens. */
public class LocalInfoJobsTest extends ServerTestBase {

	/** Spinners report a selection once, from their layout, as on a device. */
	@Before
	public void realSpinnerSelection() {
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void fakeSpinnerSelection() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	private static String pName(PM_Aroundbusiness list, int i) {
		return ((PublishMessage) list.items.get(i)).getP_name();
	}

	/** Logs in, taps the school tile and waits for the first page and the types. */
	private PM_Aroundbusiness openSchool() {
		Assistant_UhuoMainActivity main = logIn();
		tap(main.findViewById(R.id.category01));
		PM_Aroundbusiness list = open(main, PM_Aroundbusiness.class);
		waitFor(() -> list.items.size() > 0 && list.spinnerAdapter.getCount() > 0);
		return list;
	}

	@Test
	public void schoolListFilterSearchAndDetail() {
		PM_Aroundbusiness list = openSchool();
		assertEquals("小区学堂", list.headTitle.getText().toString());
		assertEquals(2, list.items.size());
		assertEquals("小学数学课外辅导", pName(list, 0));
		assertEquals(3, list.spinnerAdapter.getCount());

		// The type filter: 兴趣班 only.
		((Spinner) list.findViewById(R.id.spinner1)).setSelection(1);
		waitFor(() -> list.items.size() == 1);
		assertEquals("少儿美术兴趣班", pName(list, 0));

		// Search by keyword.
		list.searchInput.requestFocus();
		list.searchInput.performClick();
		shadowOf(list).setCurrentFocus(list.searchInput);
		list.searchInput.setText("数学");
		list.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list.items.size() == 1 && pName(list, 0).equals("小学数学课外辅导"));

		// A row opens the school detail.
		ListView rows = list.findViewById(R.id.pm_listview);
		rows.performItemClick(null, 0, 0);
		PM_SchoolInfo info = open(list, PM_SchoolInfo.class);
		assertEquals("小学数学课外辅导", text(info, R.id.head_title));
		info.findViewById(R.id.left).performClick();
		assertTrue(info.isFinishing());
	}

	/** The convenience tile: the service grid, a service's list, search, detail with pictures, call. */
	@Test
	public void convenienceServicesListSearchDetailAndCall() {
		Assistant_UhuoMainActivity main = logIn();
		tap(main.findViewById(R.id.category06));
		PM_ConvenienceService_main grid = open(main, PM_ConvenienceService_main.class);
		waitFor(() -> grid.serviceAdapter.getCount() == 2);
		GridView types = grid.findViewById(R.id.pm_service_gridview);
		types.performItemClick(null, 0, 0);
		ConvenientServiceAcitvity list = open(grid, ConvenientServiceAcitvity.class);
		waitFor(() -> list.items.size() == 2);
		assertEquals("家政服务", text(list, R.id.head_title));

		list.inputText.requestFocus();
		list.inputText.performClick();
		shadowOf(list).setCurrentFocus(list.inputText);
		list.inputText.setText("开荒");
		list.inputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list.items.size() == 1);
		assertEquals("洁净保洁", ((PublishMessage) list.items.get(0)).getP_name());

		ListView rows = list.findViewById(R.id.cs_lv);
		rows.performItemClick(null, 0, 0);
		ConvenientServiceInfo info = open(list, ConvenientServiceInfo.class);
		assertEquals("主营:开荒保洁、玻璃清洗", text(info, R.id.con_info_content_tv));
		LinearLayout pics = info.findViewById(R.id.con_info_pic_layout);
		waitFor(() -> pics.getChildCount() == 1);

		info.findViewById(R.id.cs_itme_iv_phone).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialing_real_estate).performClick();
		Intent call = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:076088863004", call.getDataString());
	}
	private static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** A row of the store as the list hands it on. */
	private PublishMessage row(String id) {
		PublishMessage m = new PublishMessage();
		m.setPublish_id(id);
		m.setName(server.store.first("publish", "publish_id", id).str("name"));
		m.setP_name(server.store.first("publish", "publish_id", id).str("p_name"));
		m.setPhone(server.store.first("publish", "publish_id", id).str("phone"));
		m.setP_time(server.store.first("publish", "publish_id", id).str("p_time"));
		return m;
	}

	/** The around-business list (its manifest entry, type 4): a row opens its detail with pictures and new product. */
	@Test
	public void aroundListAndDetail() {
		logIn();
		PM_Aroundbusiness list = Robolectric.buildActivity(PM_Aroundbusiness.class,
				new Intent().putExtra("type", 4)).setup().get();
		waitFor(() -> list.items.size() == 1);
		assertEquals("小区周边", list.headTitle.getText().toString());
		((ListView) list.findViewById(R.id.pm_listview)).performItemClick(null, 0, 0);
		PM_AroundOther other = open(list, PM_AroundOther.class);
		waitFor(() -> other.pendingMessage != null);
		assertEquals("港式茶餐厅，早茶与简餐。", text(other, R.id.pm_other_introduce));
		assertEquals("菠萝油", text(other, R.id.pm_other_mes));
		assertEquals(1, ((LinearLayout) other.findViewById(R.id.pm_other_linear)).getChildCount());
	}

	/** The business detail (its manifest entry): the detail loads; the address row opens the map at it; the phone row calls. */
	@Test
	public void businessDetailMapAndCall() {
		logIn();
		PM_AroundbusinessInfo info = Robolectric.buildActivity(PM_AroundbusinessInfo.class,
				new Intent().putExtra("publishmessage", row("5")).putExtra("type", 4)).setup().get();
		waitFor(() -> text(info, R.id.businessinfo_address).equals("富华花园北门"));
		assertEquals("港式茶餐厅，早茶与简餐。", text(info, R.id.businessinfo_message));
		info.findViewById(R.id.businessinfo_address_layout).performClick();
		PM_LocationAndNVAMap map = open(info, PM_LocationAndNVAMap.class);
		assertEquals("富华花园北门", text(map, R.id.location_address));
		assertEquals(22.52, map.marker.getPosition().latitude, 1e-9);
		// A tap on the marker (as the map reports it) shows "到这里去"; its tap asks for the Baidu Maps app, missing here.
		new MarkerClickListener(map).onMarkerClick(map.marker);
		View go = (View) field(map.infoWindow, "view");
		assertEquals("到这里去", ((TextView) go).getText().toString());
		go.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(map).getNextStartedActivity().getDataString());

		info.findViewById(R.id.businessinfo_phone_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialing_real_estate).performClick();
		Intent call = shadowOf(info).getNextStartedActivity();
		assertEquals("tel:076088863005", call.getDataString());
	}
	/** The food list (its manifest entry, type 3): a row opens the shop with its pictures and recommended places. */
	@Test
	public void foodListAndShop() {
		logIn();
		PM_Food_Specialty list = Robolectric.buildActivity(PM_Food_Specialty.class,
				new Intent().putExtra("type", 3)).setup().get();
		waitFor(() -> list.dataList.size() == 1);
		((ListView) list.findViewById(R.id.pm_listview)).performItemClick(null, 0, 0);
		PM_Food_Specialty_info shop = open(list, PM_Food_Specialty_info.class);
		assertEquals("石岐乳鸽", text(shop, R.id.pm_food_info_name));
		LinearLayout places = shop.findViewById(R.id.pm_food_info_linear);
		waitFor(() -> places.getChildCount() == 1);
		assertEquals("石岐乳鸽总店", text(shop, R.id.pm_foodinfo_item_name));
		assertEquals(1, ((LinearLayout) shop.findViewById(R.id.pm_food_pic_linear)).getChildCount());
	}

	/** The weekend list (its manifest entry, type 8): a row opens the outing with its pictures. */
	@Test
	public void weekendListAndDetail() {
		logIn();
		PM_WeekendGo list = Robolectric.buildActivity(PM_WeekendGo.class,
				new Intent().putExtra("type", 8)).setup().get();
		waitFor(() -> list.items.size() == 1);
		list.listView.performItemClick(null, 0, 0);
		PM_WeekendInfo info = open(list, PM_WeekendInfo.class);
		assertEquals("五桂山登山", text(info, R.id.pm_weedendinfo_title));
		LinearLayout pics = info.findViewById(R.id.pm_weedendinfo_piclinear);
		waitFor(() -> pics.getChildCount() == 1);
	}
	/** A blank search sends nothing; the left control leaves a search for the whole list, then closes. */
	@Test
	public void schoolBlankSearchAndLeave() {
		PM_Aroundbusiness list = openSchool();
		list.searchInput.requestFocus();
		shadowOf(list).setCurrentFocus(list.searchInput);
		list.searchInput.setText("  ");
		list.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(1, list.getPageBean().getState());

		list.searchInput.setText("美术");
		list.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list.items.size() == 1);
		list.findViewById(R.id.left).performClick();
		waitFor(() -> list.items.size() == 2);
		assertTrue(!list.isFinishing());
		list.findViewById(R.id.left).performClick();
		assertTrue(list.isFinishing());
	}
}
