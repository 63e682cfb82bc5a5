/*
 * Drives the account screens end to end under Robolectric, with a server whose store
 * (server.store) the tests both seed and read back. The helpers chain into one another:
 * loginScreen builds the login screen, mySet logs in and opens the settings screen from the head
 * picture, and personalCenter goes one step further and waits until the profile has arrived. next
 * reads a start without waiting, while started waits for one. Both consume the queued intent, so a
 * second call looks for a later start. Tests that change store rows, such as users, adverts,
 * releases or orders, build fresh screens afterwards so that the new rows are read.
 */
package com.ralvefen.uhuo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.bartershare.activity.BS_bartershare_main;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.myMessage.NewMsg;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.grouppurchase.activity.ShopCarFragment;
import com.ralvefen.uhuo.messagepublish.activity.PM_Aroundbusiness;
import com.ralvefen.uhuo.messagepublish.activity.PM_ConvenienceService_main;
import com.ralvefen.uhuo.messagepublish.activity.PM_HomeDecorActivity;
import com.ralvefen.uhuo.messagepublish.activity.UserFeedbackActivity;
import com.ralvefen.uhuo.onlinestore.activity.AS_OnlieStore_ShopCar;
import com.ralvefen.uhuo.onlinestore.activity.AS_OnlineStore_goodsInfo;
import com.ralvefen.uhuo.onlinestore.activity.AS_OnlineStore_main;
import com.ralvefen.uhuo.photoShow.PS_Mainlist;
import com.ralvefen.uhuo.service.FloatWindowService;
import com.ralvefen.uhuo.ui.tools.ADVImgScroll;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.ui.tools.WiperSwitch;
import com.ralvefen.uhuo.util.PrefsHelper;
import com.ralvefen.uhuo.villagenotice.activity.VN_villageNotice_First;
import com.ralvefen.uhuo.villagenotice.activity.VN_villageNotice_Property;
import com.zenteren.community.activity.CA_communityMain;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.Store;

/** Login, the main screen, "my" settings, the personal centre, orders, adverts and the door home. */
public class AccountJobsTest extends ServerTestBase {

	/**
	 * Gives the class name of the oldest activity start not yet read from the shadow, or null when
	 * none is queued. It does not wait, so it only fits starts made synchronously by the click
	 * before it.
	 */
	static String next(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	/** Waits for the next screen that from starts, and gives its Intent. */
	static Intent started(Activity from) {
		// A one-element array lets the lambda keep the intent it popped; without it the polled
		// start would be consumed and lost.
		Intent[] i = new Intent[1];
		waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
		return i[0];
	}

	/**
	 * Built with the boolean extra flag set to true and taken through setup, so its views exist
	 * before any click.
	 */
	static Assistant_login loginScreen() {
		return Robolectric.buildActivity(Assistant_login.class, new Intent().putExtra("flag", true))
				.setup().get();
	}

	/**
	 * The head picture on the main screen leads to the settings screen; mainTilesOpenTheirFeatures
	 * checks that mapping too.
	 */
	static Assiment_mySet mySet() {
		Assistant_UhuoMainActivity main = logIn();
		tap(main.findViewById(R.id.login_head_pic));
		return open(main, Assiment_mySet.class);
	}

	/**
	 * The masked phone appearing shows the profile has been filled in. Reading nameText or
	 * nicknameText before that would race the load.
	 */
	static Assiment_personalCenter personalCenter() {
		Assiment_mySet my = mySet();
		my.findViewById(R.id.myset_mesSet).performClick();
		Assiment_personalCenter pc = open(my, Assiment_personalCenter.class);
		waitFor(() -> pc.phoneText.getText().toString().equals("138****0001"));
		return pc;
	}

	/**
	 * Checks the order of the login checks: an empty phone first, then an empty password, then a
	 * password the server rejects.
	 */
	@Test
	public void loginNeedsPhoneAndPasswordAndTheRightPassword() {
		Assistant_login login = loginScreen();
		login.findViewById(R.id.login_btn).performClick();
		// With both fields empty, only the phone message shows, because the phone is checked
		// first.
		assertEquals(login.getString(R.string.input_number), toast());
		((EditText) login.findViewById(R.id.login_phone_number)).setText("13800000001");
		login.findViewById(R.id.login_btn).performClick();
		assertEquals(login.getString(R.string.input_password), toast());
		((EditText) login.findViewById(R.id.login_pwd)).setText("000000");
		login.findViewById(R.id.login_btn).performClick();
		// The wrong password 000000 gets past the local checks, and the rejection comes back
		// asynchronously, hence the wait instead of a direct assert.
		waitFor(() -> "用户名或密码错误！".equals(toast()));
		// A failed login starts nothing and leaves the login screen open.
		assertNull(next(login));
		assertFalse(login.isFinishing());
	}

	@Test
	public void guestLooksAroundAndIsAskedToRegister() {
		Assistant_login login = loginScreen();
		login.findViewById(R.id.login_look_front).performClick();
		// Looking around as a guest finishes the login screen and opens the main screen without a
		// login.
		Assistant_UhuoMainActivity main = open(login, Assistant_UhuoMainActivity.class);
		assertTrue(login.isFinishing());
		assertFalse(main.isLoggedIn());
		// The category07 tile asks a guest to verify first; its dialog's register button leads to
		// registration.
		tap(main.findViewById(R.id.category07));
		Dialog auth = ShadowDialog.getLatestDialog();
		assertEquals("此功能只对认证用户开放,现在就去认证吧",
				((TextView) auth.findViewById(R.id.uhuo_dialog_title)).getText().toString());
		auth.findViewById(R.id.uhuo_dialog_register).performClick();
		assertEquals(Assistant_Register.class.getName(), next(main));
	}

	@Test
	public void forgottenPasswordIsTextedAndAnUnknownPhoneFails() {
		Assistant_login login = loginScreen();
		login.findViewById(R.id.login_forgetpwd).performClick();
		Dialog forget = ShadowDialog.getLatestDialog();
		((EditText) forget.findViewById(R.id.forget_message)).setText("13800000002");
		forget.findViewById(R.id.ok).performClick();
		waitFor(() -> "密码已通过短信发送到您的手机".equals(toast()));
		// lastSms gives what the server recorded as texted to that phone, so the test can read the
		// sent password without a device.
		assertTrue(server.store.lastSms("13800000002").contains("654321"));
		assertFalse(forget.isShowing());

		// The dialog closed on success, so the button is tapped again to get a fresh dialog for
		// the unknown phone.
		login.findViewById(R.id.login_forgetpwd).performClick();
		forget = ShadowDialog.getLatestDialog();
		((EditText) forget.findViewById(R.id.forget_message)).setText("13900000000");
		forget.findViewById(R.id.ok).performClick();
		waitFor(() -> "找回失败".equals(toast()));
	}

	@Test
	public void mainTilesOpenTheirFeatures() {
		Assistant_UhuoMainActivity main = logIn();
		assertEquals("富华花园", ((TextView) main.findViewById(R.id.main_zone_name)).getText().toString());
		// The newest of 张三's messages and his community's notices.
		assertEquals("12月12日上午9点至12点停水", text(main, R.id.mw_companyintroduceName));
		// Each tile is checked by next right after its tap, so every one of these must start its
		// screen synchronously; category08 only toasts.
		Object[][] tiles = { { R.id.category01, PM_Aroundbusiness.class }, { R.id.category02, CA_communityMain.class },
				{ R.id.category03, BS_bartershare_main.class }, { R.id.category05, AS_OnlineStore_main.class },
				{ R.id.category06, PM_ConvenienceService_main.class }, { R.id.category07, PS_Mainlist.class },
				{ R.id.new_message, VN_villageNotice_First.class }, { R.id.login_head_pic, Assiment_mySet.class },
				{ R.id.main_real_estate, VN_villageNotice_Property.class } };
		for (Object[] tile : tiles) {
			tap(main.findViewById((Integer) tile[0]));
			assertEquals(((Class<?>) tile[1]).getName(), next(main));
		}
		tap(main.findViewById(R.id.category08));
		assertEquals("此功能暂未开放 , 敬请期待哦 !", toast());

		// Home decor (door access) needs access granted by the property office.
		tap(main.findViewById(R.id.category04));
		// Without door access the tile starts nothing and shows the property-office dialog
		// instead.
		assertNull(next(main));
		assertEquals("该功能需要到物业小区处申请开通", ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.uhuo_dialog_center_txt)).getText().toString());
		// The grant to user 2 is only seen by a new login, so the main screen is rebuilt before
		// tapping again.
		server.store.grantIndate("2", "2030-12-31");
		main = logIn();
		tap(main.findViewById(R.id.category04));
		Intent decor = shadowOf(main).getNextStartedActivity();
		assertEquals(PM_HomeDecorActivity.class.getName(), decor.getComponent().getClassName());
		// The decor screen is asked for subtype 9.
		assertEquals(9, decor.getIntExtra("subTypeId", 0));

		// Each dial choice needs its own dialog, so category09 is tapped once per number, and each
		// starts an intent whose data is a tel: URI.
		tap(main.findViewById(R.id.category09));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialing_real_estate).performClick();
		assertEquals("tel:076088860002", shadowOf(main).getNextStartedActivity().getDataString());
		tap(main.findViewById(R.id.category09));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialing_security).performClick();
		assertEquals("tel:076088860001", shadowOf(main).getNextStartedActivity().getDataString());
	}

	/** Turns the banner to the advert of that id and taps it. */
	@SuppressWarnings("unchecked")
	static void tapAdvert(ADVImgScroll banner, String advId) {
		// The banner's first child carries the list of adverts as its tag, and getCurIndex indexes
		// that list. The loop steps the banner forward one page at a time until the current advert
		// has the wanted id, then clicks the page. The id must be in the list, or the loop does
		// not end.
		View page = banner.getChildAt(0);
		List<PicObj> pics = (List<PicObj>) page.getTag();
		while (!pics.get(banner.getCurIndex()).getAdv_id().equals(advId))
			banner.setCurrentItem(banner.getCurrentItem() + 1);
		page.performClick();
	}

	@Test
	public void advertsComeFromTheServerAndOpenTheirPageOrGoods() {
		Assistant_UhuoMainActivity main = logIn();
		ADVImgScroll banner = (ADVImgScroll) main.findViewById(R.id.advImgScrollmian);
		// The tag is only set once the adverts have come back from the server.
		waitFor(() -> banner.getChildCount() > 0 && banner.getChildAt(0).getTag() != null);
		tapAdvert(banner, "101");
		// Robolectric does not launch the started screen, so it is built from the captured intent.
		Assiment_advInfo info = Robolectric.buildActivity(Assiment_advInfo.class, started(main)).setup().get();
		waitFor(() -> shadowOf(info.webView).getLastLoadedUrl() != null);
		assertEquals(server.store.url("adv/101.html"), shadowOf(info.webView).getLastLoadedUrl());
		info.findViewById(R.id.left).performClick();
		assertTrue(info.isFinishing());

		tapAdvert(banner, "102");
		Intent goods = started(main);
		assertEquals(AS_OnlineStore_goodsInfo.class.getName(), goods.getComponent().getClassName());
		assertEquals("可口可乐", ((Com) goods.getSerializableExtra("goods")).getCom_name());

		// The next start shows the kept banner and takes a changed one from the server.
		Store.Row adv = new Store.Row();
		adv.putAll(server.store.first("adv", "adv_id", "101"));
		adv.put("adv_id", "103");
		server.store.table("adv").add(adv);
		ADVImgScroll again = (ADVImgScroll) logIn().findViewById(R.id.advImgScrollmian);
		waitFor(() -> again.getChildCount() > 0 && ((List<?>) again.getChildAt(0).getTag()).size() == 3);

		// Without the server the page shows its error view; cancel goes back.
		server.stop();
		tapAdvert(banner, "101");
		Assiment_advInfo failed = Robolectric.buildActivity(Assiment_advInfo.class, started(main)).setup().get();
		waitFor(() -> failed.errorLayout.getVisibility() == View.VISIBLE);
		failed.findViewById(R.id.error_cancle).performClick();
		assertTrue(failed.isFinishing());
	}

	@Test
	public void settingsRowsSwitchesAboutAndLogOut() {
		Assiment_mySet my = mySet();
		Application app = RuntimeEnvironment.getApplication();
		// Drains the services started so far, so the next read gives only the one the switch
		// starts.
		while (shadowOf(app).getNextStartedService() != null)
			;
		tap(my.findViewById(R.id.switch1));
		// Runs the queued main-looper work, so the switch's handler has stored the preference and
		// started the service.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PrefsHelper.getBoolean(my, "paopao", false));
		assertEquals(FloatWindowService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		// The lock-screen QR code needs door access from the property office.
		WiperSwitch qr = (WiperSwitch) my.findViewById(R.id.switch2);
		tap(qr);
		// Without door access the QR switch stays off, and the property-office dialog explains
		// why.
		assertFalse(qr.getChecked());
		assertEquals("该功能需要到物业小区处申请开通", ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.uhuo_dialog_center_txt)).getText().toString());

		my.findViewById(R.id.myset_myshopcarlayout).performClick();
		assertEquals(AS_OnlieStore_ShopCar.class.getName(), next(my));
		my.findViewById(R.id.myset_myposlayout).performClick();
		assertEquals(UserFeedbackActivity.class.getName(), next(my));
		my.findViewById(R.id.myset_aboutlayout).performClick();
		Assistant_Myset_About about = open(my, Assistant_Myset_About.class);
		assertEquals("For Android v1.0", ((TextView) about.findViewById(R.id.UHO_V)).getText().toString());
		about.findViewById(R.id.left).performClick();
		assertTrue(about.isFinishing());

		// Logging out from settings finishes the screen, starts the login screen, clears ISLOGIN
		// and removes the saved password key. Logging out from the personal centre instead leaves
		// an empty password, as the password test checks.
		my.findViewById(R.id.myset_exitlogin).performClick();
		assertTrue(my.isFinishing());
		assertEquals(Assistant_login.class.getName(), next(my));
		SharedPreferences login = my.getSharedPreferences("LoginMessage", 0);
		assertFalse(login.getBoolean("ISLOGIN", true));
		assertFalse(login.contains("password"));
	}

	@Test
	public void updateCheckOffersANewerReleaseAndInstallsIt() {
		Assiment_mySet current = mySet();
		// The store's release is 1.0, the running version, so the update mark stays hidden and the
		// check only toasts.
		assertEquals(View.GONE, current.findViewById(R.id.myset_checkPoint).getVisibility());
		current.findViewById(R.id.myset_checkUp).performClick();
		assertEquals("目前已是最新版本 !", toast());

		// A copy of the 1.0 release marked 1.1, with its own update log, makes a newer release
		// visible to the next settings screen.
		Store.Row release = new Store.Row();
		release.putAll(server.store.first("release", "vcode", "1.0"));
		release.put("vcode", "1.1");
		release.put("updata_log", "修复已知问题");
		server.store.table("release").add(release);
		// External storage is mounted so the download has somewhere to be written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Assiment_mySet my = mySet();
		// A freshly built settings screen sees the newer release and shows its update mark.
		assertEquals(View.VISIBLE, my.findViewById(R.id.myset_checkPoint).getVisibility());
		my.findViewById(R.id.myset_checkUp).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复已知问题", shadowOf(offer).getMessage().toString());
		// Accepting the offer downloads the package and asks the system to install it. The started
		// view intent carries the package-archive type, and its file has content.
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent install = started(my);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void profileIsEditedWithANewHeadAndSaved() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Assiment_personalCenter pc = personalCenter();
		assertEquals("张三", pc.nameText.getText().toString());
		assertEquals("zhangsan@example.com", pc.nicknameText.getText().toString());

		pc.findViewById(R.id.pc_name_layout).performClick();
		Intent edit = shadowOf(pc).getNextStartedActivity();
		Assistant_savePersonalMes mes = Robolectric.buildActivity(Assistant_savePersonalMes.class, edit).setup().get();
		((EditText) mes.findViewById(R.id.input_message)).setText("张小三");
		mes.findViewById(R.id.makesure).performClick();
		assertTrue(mes.isFinishing());
		// The edit screen was built by hand, so its result goes back to the personal centre by
		// hand, keyed by the intent that started it.
		shadowOf(pc).receiveResult(edit, Activity.RESULT_OK, shadowOf(mes).getResultIntent());
		pc.findViewById(R.id.pc_phone_layout).performClick();
		edit = shadowOf(pc).getNextStartedActivity();
		mes = Robolectric.buildActivity(Assistant_savePersonalMes.class, edit).setup().get();
		((EditText) mes.findViewById(R.id.input_message)).setText("13800000999");
		mes.findViewById(R.id.makesure).performClick();
		shadowOf(pc).receiveResult(edit, Activity.RESULT_OK, shadowOf(mes).getResultIntent());

		// A head picked from the album, cropped by the crop screen into the file it names.
		pc.findViewById(R.id.pc_headImage).performClick();
		// Item 1 of the head dialog picks from the album, as the ACTION_PICK check below confirms.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent album = shadowOf(pc).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		shadowOf(pc).receiveResult(album, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// The picked image is passed to a crop intent, whose output extra names the file the crop
		// should write.
		Intent crop = shadowOf(pc).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		File head = new File(((Uri) crop.getParcelableExtra("output")).getPath());
		// Copying a PNG into that file does what the crop screen would have done before its result
		// came back.
		Files.copy(new File("stubs/server/www/adv/main1.png").toPath(), head.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		shadowOf(pc).receiveResult(crop, Activity.RESULT_OK, new Intent());

		// Saving sends the name, phone and head picture to the server. The user row then holds the
		// new values, with the picture under the server's pic/ path, and the result extra headUrl
		// gives the local cropped file.
		pc.findViewById(R.id.right).performClick();
		waitFor(() -> "修改成功".equals(toast()));
		assertTrue(pc.isFinishing());
		Store.Row user = server.store.first("user", "userid", "2");
		assertEquals("张小三", user.get("uname"));
		assertEquals("13800000999", user.get("phone"));
		assertTrue(user.get("pic").startsWith(server.store.url("pic/")));
		assertEquals(head.getAbsolutePath(), shadowOf(pc).getResultIntent().getStringExtra("headUrl"));

		// The new phone with the unchanged password 123456 now logs in.
		Assistant_login login = loginScreen();
		((EditText) login.findViewById(R.id.login_phone_number)).setText("13800000999");
		((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
		login.findViewById(R.id.login_btn).performClick();
		open(login, Assistant_UhuoMainActivity.class);
	}

	@Test
	public void passwordIsChangedOnlyPastItsChecksThenLogOut() {
		Assiment_personalCenter pc = personalCenter();
		pc.findViewById(R.id.pc_changepass_layout).performClick();
		Assistant_savePersonalMes mes = open(pc, Assistant_savePersonalMes.class);
		EditText old = (EditText) mes.findViewById(R.id.input_oldPas);
		EditText pword = (EditText) mes.findViewById(R.id.input_newPas);
		EditText again = (EditText) mes.findViewById(R.id.input_surPas);
		// Each row gives the old, new and repeated passwords and the toast expected from the local
		// checks, in the order those checks run.
		String[][] tries = { { "", "", "", "以前密码不能为空" }, { "123456", "", "", "修改密码不能为空" },
				{ "123456", "123456", "123456", "旧密码和新密码相同" },
				{ "123456", "abcdef", "abcdeg", "新密码和确认密码不相同 请重试" } };
		for (String[] t : tries) {
			old.setText(t[0]);
			pword.setText(t[1]);
			again.setText(t[2]);
			mes.findViewById(R.id.makesure).performClick();
			assertEquals(t[3], toast());
		}
		// The new password field still holds abcdef from the last row. A wrong old password passes
		// the local checks but fails on the server, and the stored password stays 123456.
		old.setText("111111");
		again.setText("abcdef");
		mes.findViewById(R.id.makesure).performClick();
		waitFor(() -> "修改密码失败".equals(toast()));
		assertEquals("123456", server.store.first("user", "userid", "2").get("pword"));

		old.setText("123456");
		mes.findViewById(R.id.makesure).performClick();
		waitFor(() -> "修改密码成功".equals(toast()));
		assertTrue(mes.isFinishing());
		assertEquals("abcdef", server.store.first("user", "userid", "2").get("pword"));

		pc.findViewById(R.id.exitlogin).performClick();
		assertTrue(pc.isFinishing());
		assertEquals(Assistant_login.class.getName(), next(pc));
		// Logging out from the personal centre leaves an empty saved password rather than removing
		// the key.
		assertEquals("", pc.getSharedPreferences("LoginMessage", 0).getString("password", null));
	}

	@Test
	public void myOrdersLoadPageByPageAndRefresh() {
		// Ten copies of user 2's first order, each without its orderid so that insert gives it a
		// new one.
		for (int i = 0; i < 10; i++) {
			Store.Row order = new Store.Row();
			order.putAll(server.store.first("grouporder", "userid", "2"));
			order.remove("orderid");
			server.store.insert("grouporder", "orderid", order);
		}
		Assiment_mySet my = mySet();
		my.findViewById(R.id.myset_myorderlayout).performClick();
		Assiment_myOrder orders = open(my, Assiment_myOrder.class);
		// With the orders already stored, user 2 has 12, so the first page of 10 leaves 2 for the
		// "load more" footer.
		waitFor(() -> orders.adapter.getCount() == 10);
		assertEquals("加载更多", orders.footerText.getText().toString());
		((View) orders.footerText.getParent()).performClick();
		waitFor(() -> orders.adapter.getCount() == 12);
		assertEquals("无更多数据", orders.footerText.getText().toString());

		// Pull the list down from its top.
		long t = SystemClock.uptimeMillis();
		// The moves grow from 20 to 900 pixels, all with one timestamp, so the drag goes well past
		// the list top. The release then refreshes the list back to its first page of 10.
		int[] ys = { 20, 60, 120, 240, 480, 900 };
		for (int i = 0; i < ys.length; i++)
			orders.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN
					: MotionEvent.ACTION_MOVE, 50, ys[i], 0));
		orders.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 900, 0));
		waitFor(() -> orders.adapter.getCount() == 10);
		orders.findViewById(R.id.back).performClick();
		assertTrue(orders.isFinishing());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void doorControlHomeOpensItsEntries() {
		Application app = RuntimeEnvironment.getApplication();
		Assisment_homeFragment home = Robolectric.buildActivity(Assisment_homeFragment.class,
				new Intent(app, Assisment_homeFragment.class)).setup().get();
		Object[][] entries = { { R.id.home_zone, Assiment_ZoneMain.class },
				{ R.id.home_protect, Assiment_ProtectMain.class }, { R.id.home_watch, Assiment_WatchMain.class } };
		// Each entry screen is opened from its own button and closed with its left button before
		// the next entry is tried.
		for (Object[] e : entries) {
			home.findViewById((Integer) e[0]).performClick();
			Activity entry = open(home, (Class<? extends Activity>) e[1]);
			entry.findViewById(R.id.left).performClick();
			assertTrue(entry.isFinishing());
		}
		home.findViewById(R.id.left).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void rememberedAccountLogsInAtTheNextStartUntilItsPasswordChanges() {
		// The guide was passed on the first start (BootLoaderTest); the login screen keeps the account.
		Application app = RuntimeEnvironment.getApplication();
		// Marks the guide as passed, so the launcher built later goes past it.
		app.getSharedPreferences("MY_PREF", 0).edit().putString("GUIDE_ACTIVITY", "1.0").commit();
		ActivityController<Assistant_login> login = Robolectric.buildActivity(Assistant_login.class,
				new Intent().putExtra("flag", true)).setup();
		((EditText) login.get().findViewById(R.id.login_phone_number)).setText("13800000001");
		((EditText) login.get().findViewById(R.id.login_pwd)).setText("123456");
		login.get().findViewById(R.id.login_btn).performClick();
		open(login.get(), Assistant_UhuoMainActivity.class);
		// Pausing and stopping the login screen leaves the account it kept for the next start.
		login.pause().stop();
		// The token is kept so that an automatic login at the next start shows up as a changed
		// token in the store.
		String token = server.store.first("user", "userid", "2").get("takon");

		Assistant_UhuoMainActivity main = open(Robolectric.buildActivity(Assiment_BootLoader.class).setup().get(),
				Assistant_UhuoMainActivity.class);
		waitFor(() -> !token.equals(server.store.first("user", "userid", "2").get("takon")));
		// The main screen's login dialog closes once the kept account has logged in again.
		waitFor(() -> !main.loginDialog.isShowing());
		assertTrue(main.isLoggedIn());
		assertFalse(main.isFinishing());

		// Changing the stored password directly makes the kept password stale, so the next
		// automatic login is refused.
		server.store.first("user", "userid", "2").put("pword", "654321");
		Assistant_UhuoMainActivity again = open(Robolectric.buildActivity(Assiment_BootLoader.class).setup().get(),
				Assistant_UhuoMainActivity.class);
		// The refused login sends the user to the login screen, toasts that the password changed,
		// and finishes the main screen still logged out.
		assertEquals(Assistant_login.class.getName(), started(again).getComponent().getClassName());
		assertEquals("您的密码已更改请重新登录", toast());
		assertTrue(again.isFinishing());
		assertFalse(again.isLoggedIn());
	}

	@Test
	public void pushedMessagesAndAForcedLogoutReachTheMainScreen() {
		Assistant_UhuoMainActivity main = logIn();
		NewMsg msg = new NewMsg();
		msg.setContent("明天上午停水");
		msg.setSendtime(TimeUtils.formatFullDateTime(System.currentTimeMillis()));
		Application app = RuntimeEnvironment.getApplication();
		// The same message is broadcast twice, so the badge counts 2 and the newest content
		// replaces the line on the main screen.
		for (int i = 0; i < 2; i++)
			app.sendBroadcast(new Intent("com.ralvefen.uhuo.http.NotificationConnection.NewMsg").putExtra("newmsg", msg));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("明天上午停水", ((TextView) main.findViewById(R.id.mw_companyintroduceName)).getText().toString());
		assertEquals("2", ((TextView) main.findViewById(R.id.badgeView)).getText().toString());
		tap(main.findViewById(R.id.new_message));
		assertEquals(VN_villageNotice_First.class.getName(), next(main));
		// onResume is called by hand, as on coming back from the notices, and it hides the badge.
		main.onResume();
		assertEquals(View.GONE, main.findViewById(R.id.badgeView).getVisibility());

		// A login-failure broadcast makes the main screen show the account-problem dialog, whose
		// cancel button sends the user to log in again.
		app.sendBroadcast(new Intent("com.ralvefen.uhuo.login.loginFail"));
		shadowOf(Looper.getMainLooper()).idle();
		Dialog forced = ShadowDialog.getLatestDialog();
		assertEquals("账号异常", ((TextView) forced.findViewById(R.id.uhuo_dialog_title)).getText().toString());
		forced.findViewById(R.id.uhuo_dialog_cacel).performClick();
		Intent relogin = shadowOf(main).getNextStartedActivity();
		// The intent is resolved through the package manager, so the check holds whether it names
		// the login screen by component or by action.
		assertEquals(Assistant_login.class.getName(),
				app.getPackageManager().resolveActivity(relogin, 0).activityInfo.name);
		assertTrue(main.isFinishing());
	}

	@Test
	public void aForcedLogoutIsShownOnTheScreenInFront() {
		Assiment_mySet my = mySet();
		my.findViewById(R.id.myset_aboutlayout).performClick();
		Assistant_Myset_About about = open(my, Assistant_Myset_About.class);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.ralvefen.uhuo.login.loginFail"));
		shadowOf(Looper.getMainLooper()).idle();
		Dialog forced = ShadowDialog.getLatestDialog();
		// The forced-logout dialog is built on the screen in front, here the about screen, not on
		// the main screen below it.
		assertTrue(((ContextWrapper) forced.getContext()).getBaseContext() == about);
		assertEquals("账号异常", ((TextView) forced.findViewById(R.id.uhuo_dialog_title)).getText().toString());
	}

	@Test
	public void cartScreenShowsTheGroupCartTab() {
		logIn();
		Assiment_shopCarFragment_main cart = Robolectric.buildActivity(Assiment_shopCarFragment_main.class,
				new Intent(RuntimeEnvironment.getApplication(), Assiment_shopCarFragment_main.class)).setup().get();
		((RadioGroup) cart.findViewById(R.id.title_text_content)).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, cart.viewPager.getCurrentItem());
		assertTrue(cart.tabCache.get(1) instanceof ShopCarFragment);
		cart.findViewById(R.id.left).performClick();
		assertTrue(cart.isFinishing());
	}
}
