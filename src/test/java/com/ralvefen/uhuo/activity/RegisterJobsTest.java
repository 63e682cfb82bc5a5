/*
 * Covers registration begun from the login screen, by address and by an invite code. Before each
 * test, the static choices left by earlier registrations and the current user are cleared, and the
 * guide is marked passed. Registration shows its steps as children of one frame layout, and step
 * waits for a given child to be shown. Pickers are built by hand from the intents the screens
 * start, and choose hands their results back. submitAccount is the shared last step, which ends by
 * starting the launcher that logs the new account in.
 */
package com.ralvefen.uhuo.activity;

import static com.ralvefen.uhuo.activity.AccountJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ServerTestBase;
import com.ralvefen.uhuo.util.AppConfig;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

/** Registration from the login screen: by address, and by a neighbour's invite code. */
public class RegisterJobsTest extends ServerTestBase {

	/**
	 * The choices of an earlier registration and the user of an earlier login in this process are
	 * gone in a fresh install, whose guide was passed.
	 */
	@Before
	public void freshProcess() throws Exception {
		// These statics outlive a test in the same process, so one test's choices would leak into
		// the next without this reset.
		AddressFragment.area = null;
		AddressFragment.communityId = null;
		AddressFragment.buildId = null;
		IdentityFragment.identityIndex = -1;
		AppFlags.enabled = false;
		// setAccessible lets the test clear the static field whatever its access; set with a null
		// receiver writes the static value.
		Field user = AppConfig.class.getDeclaredField("currentUser");
		user.setAccessible(true);
		user.set(null, null);
		// With the guide marked passed, the launcher started after registration does not show the
		// guide.
		RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREF", 0).edit()
				.putString("GUIDE_ACTIVITY", "1.0").commit();
	}

	/** The login screen's register button, or its "new user" text. */
	static Assistant_Register registerScreen(int control) {
		Assistant_login login = AccountJobsTest.loginScreen();
		login.findViewById(control).performClick();
		return open(login, Assistant_Register.class);
	}

	/** The view of a registration step, once shown. */
	static View step(Assistant_Register reg, int n) {
		// Both a count and a shown check are needed, since a step's view may be added before it is
		// shown, some only after a server reply.
		waitFor(() -> ((ViewGroup) reg.findViewById(R.id.framelayout)).getChildCount() > n
				&& ((ViewGroup) reg.findViewById(R.id.framelayout)).getChildAt(n).isShown());
		return ((ViewGroup) reg.findViewById(R.id.framelayout)).getChildAt(n);
	}

	/** Opens the picker that from started. */
	static <T extends Activity> T picker(Intent started, Class<T> type) {
		return Robolectric.buildActivity(type, started).setup().get();
	}

	/** The picker closed with its choice, which the system hands back to the screen that asked. */
	static void choose(Activity asker, Intent asked, Activity picker) {
		// The picker must already have finished itself with its choice.
		assertTrue(picker.isFinishing());
		// For nested pickers, the inner result is delivered first, so the outer picker can finish
		// with the combined choice before its own result reaches the register screen.
		shadowOf(asker).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	static void pickIdentity(View identity, int listId) {
		// Tapping the status text opens a popup, and the first row of the given list in the newest
		// popup is chosen.
		identity.findViewById(R.id.textView_status).performClick();
		((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(listId)).performItemClick(null, 0, 0);
	}

	/** Step 2: the texted code, a name and a password; gives the launcher that opens next. */
	Intent submitAccount(Assistant_Register reg, String phone) {
		View account = step(reg, 2);
		((EditText) account.findViewById(R.id.register_phone_number)).setText("123");
		account.findViewById(R.id.register_getCode).performClick();
		assertEquals("请输入正确的电话号码！", toast());
		((EditText) account.findViewById(R.id.register_phone_number)).setText(phone);
		((EditText) account.findViewById(R.id.as_et_username)).setText("赵六");
		((EditText) account.findViewById(R.id.register_pwd)).setText("abc123");
		((EditText) account.findViewById(R.id.register_twicepwd)).setText("abc123");
		// A code typed before asking for one is refused by the server.
		((EditText) account.findViewById(R.id.register_input_code)).setText("000000");
		account.findViewById(R.id.register_config_btn).performClick();
		waitFor(() -> "验证码错误！".equals(toast()));
		account.findViewById(R.id.register_getCode).performClick();
		// The server records the code it texts, so the test reads it from the store instead of
		// from a message.
		waitFor(() -> server.store.code(phone) != null);
		((EditText) account.findViewById(R.id.register_input_code)).setText(server.store.code(phone));
		account.findViewById(R.id.register_config_btn).performClick();
		Intent boot = started(reg);
		assertEquals(Assiment_BootLoader.class.getName(), boot.getComponent().getClassName());
		assertEquals("注册成功，将自动登录 !", toast());
		assertTrue(reg.isFinishing());
		// The new password is kept in the login preferences, so the launcher can log in with it.
		assertEquals("abc123", reg.getSharedPreferences("LoginMessage", 0).getString("password", null));
		return boot;
	}

	@Test
	public void ownerFamilyRegistersByAddressPhoneAndTextedCode() {
		Assistant_Register reg = registerScreen(R.id.login_register_btn);
		View address = step(reg, 0);
		// Next is refused while no address has been chosen.
		address.findViewById(R.id.textView_next).performClick();
		assertEquals("请选择住址信息 !", toast());
		address.findViewById(R.id.textView_code).performClick();
		assertEquals(Assistant_Register_Agreement.class.getName(), started(reg).getComponent().getClassName());

		address.findViewById(R.id.textView_community).performClick();
		Intent askZone = started(reg);
		Assistant_Register_includeZone zone = picker(askZone, Assistant_Register_includeZone.class);
		// The zone list holds three entries from the server; the first is chosen, which opens the
		// community picker.
		waitFor(() -> zone.zoneAdapter.getCount() == 3);
		((ListView) zone.findViewById(R.id.zone_lv)).performItemClick(null, 0, 0);
		Intent askCommunity = started(zone);
		Assistant_Register_myZone community = picker(askCommunity, Assistant_Register_myZone.class);
		waitFor(() -> community.zoneAdapter.getCount() == 2);
		((ListView) community.findViewById(R.id.zone_lv)).performItemClick(null, 0, 0);
		choose(zone, askCommunity, community);
		choose(reg, askZone, zone);
		assertEquals("石岐区 * 富华花园 > ", ((TextView) address.findViewById(R.id.textView_community)).getText().toString());

		address.findViewById(R.id.textView_adress).performClick();
		Intent askBuilding = started(reg);
		Assistant_Register_myBulid building = picker(askBuilding, Assistant_Register_myBulid.class);
		// The building picker changes its list after each pick, from building to unit to room, so
		// each name is looked up afresh once it appears, and its row is clicked at that position.
		for (String name : new String[] { "1栋", "1单元", "101房" }) {
			int[] at = { -1 };
			waitFor(() -> {
				for (int i = 0; i < building.buildingAdapter.getCount(); i++)
					if (building.buildingAdapter.getBuilds().get(i).getBulidname().equals(name))
						at[0] = i;
				return at[0] >= 0;
			});
			((ListView) building.findViewById(R.id.zone_lv)).performItemClick(null, at[0], at[0]);
		}
		choose(reg, askBuilding, building);
		assertEquals("1栋1单元101房 > ", ((TextView) address.findViewById(R.id.textView_adress)).getText().toString());
		((CheckBox) address.findViewById(R.id.checkBox)).setChecked(true);
		address.findViewById(R.id.textView_next).performClick();

		// Step 1: the owner of that house vouches by phone.
		View identity = step(reg, 1);
		identity.findViewById(R.id.textView_next).performClick();
		assertEquals("请输入房主手机号 !", toast());
		// Next without an owner's phone is refused. The owner must be picked first, and a phone
		// that does not own the chosen house fails on the server.
		pickIdentity(identity, R.id.listView);
		((EditText) identity.findViewById(R.id.editText_phone)).setText("13800000002");
		identity.findViewById(R.id.textView_next).performClick();
		waitFor(() -> "认证失败 ！".equals(toast()));
		((EditText) identity.findViewById(R.id.editText_phone)).setText("13800000001");
		identity.findViewById(R.id.textView_next).performClick();

		Intent boot = submitAccount(reg, "13800000123");
		Store.Row user = server.store.first("user", "phone", "13800000123");
		assertEquals("赵六", user.get("uname"));
		// The stored user is tied to the community and building picked above, with relate 1 and
		// the full address text.
		assertEquals("3001", user.get("communityid"));
		assertEquals("3", user.get("last_building"));
		assertEquals("1", user.get("relate"));
		assertTrue(user.get("address").contains("富华花园1栋1单元101房"));

		// The launcher opens the main screen, which logs the new account in.
		Assistant_UhuoMainActivity main = open(Robolectric.buildActivity(Assiment_BootLoader.class, boot)
				.setup().get(), Assistant_UhuoMainActivity.class);
		// The new account counts as logged in once the current user carries its name.
		waitFor(() -> main.isLoggedIn() && "赵六".equals(AppConfig.getCurrentUser(main).getUname()));
		assertFalse(main.isFinishing());
	}

	@Test
	public void neighbourIsInvitedAndRegistersWithTheCode() {
		// 张三 invites a neighbour from "my" settings.
		Assiment_mySet my = AccountJobsTest.mySet();
		// The invite dialog checks the other person's phone first, then their identity, before it
		// asks the server for a code.
		my.findViewById(R.id.myset_invite).performClick();
		AlertDialog invite = ShadowAlertDialog.getLatestAlertDialog();
		invite.findViewById(R.id.textView_createcode).performClick();
		assertEquals("请输入对方手机号 !", toast());
		((EditText) invite.findViewById(R.id.editText_phone)).setText("13800000124");
		invite.findViewById(R.id.textView_createcode).performClick();
		assertEquals("请选择对方身份 !", toast());
		// The dialog's content view holds the status text, and its popup list has its own id.
		pickIdentity(invite.findViewById(android.R.id.content), R.id.popupwindow_rlist);
		invite.findViewById(R.id.textView_createcode).performClick();
		waitFor(() -> "认证码提交成功 ！".equals(toast()));
		String code = ((EditText) invite.findViewById(R.id.editText_invitecode)).getText().toString();
		invite.findViewById(R.id.textView_smssend).performClick();
		Intent sms = shadowOf(my).getNextStartedActivity();
		assertEquals("smsto:13800000124", sms.getDataString());
		// The text-message intent addresses the invited phone, and its body holds the code in
		// brackets.
		assertTrue(sms.getStringExtra("sms_body").contains("[ " + code + " ]"));

		// The neighbour registers with the code instead of an address.
		Assistant_Register reg = registerScreen(R.id.login_register_text);
		// The wrong code 99999 fails and the real one succeeds; each try opens a fresh dialog from
		// step 0.
		for (String[] t : new String[][] { { "99999", "认证失败 ！" }, { code, "认证成功 ！" } }) {
			step(reg, 0).findViewById(R.id.linearLayout_inviteRegister).performClick();
			AlertDialog verify = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) verify.findViewById(R.id.editText_code)).setText(t[0]);
			verify.findViewById(R.id.textView_sure).performClick();
			waitFor(() -> t[1].equals(toast()));
		}
		View identity = step(reg, 1);
		pickIdentity(identity, R.id.listView);
		((EditText) identity.findViewById(R.id.editText_phone)).setText("13800000002");
		identity.findViewById(R.id.textView_next).performClick();
		// On the invite path a phone that fails gets a different message than on the address path.
		assertEquals("手机验证失败 !", toast());
		((EditText) identity.findViewById(R.id.editText_phone)).setText("13800000001");
		identity.findViewById(R.id.textView_next).performClick();

		submitAccount(reg, "13800000124");
		Store.Row user = server.store.first("user", "phone", "13800000124");
		assertEquals("3001", user.get("communityid"));
		assertEquals("3", user.get("last_building"));
		// The new user takes the inviter's community and building, and invetor_phone records the
		// inviting account.
		assertEquals("13800000001", user.get("invetor_phone"));
	}
}
