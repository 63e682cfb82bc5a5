package stubserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.ralvefen.uhuo.bean.onlinestoreBean.Bulid;
import com.ralvefen.uhuo.bean.onlinestoreBean.City;
import com.ralvefen.uhuo.bean.onlinestoreBean.Community;
import com.ralvefen.uhuo.bean.onlinestoreBean.Update;
import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The account operations of the stand-in server, through the app's own SpecialConnection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountServerTest {
	private StubServer server;

	@Before
	public void start() throws Exception {
		server = StubServer.start(new File("stubs/server/seed.xml"));
		AppConfig.serverPorts = server.ports();
		System.setProperty(NetworkUtil.SERVER_HOST_PROPERTY, "127.0.0.1");
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Runs one request (it blocks until the reply) and returns the message its handler got. */
	private static Message call(Consumer<Handler> request) {
		Message[] got = new Message[1];
		request.accept(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				got[0] = Message.obtain(msg);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		return got[0];
	}

	private static Map<String, String> map(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2)
			m.put(kv[i], kv[i + 1]);
		return m;
	}

	private static Message login(String phone, String pword) {
		User u = new User();
		u.setUname(phone);
		u.setPword(pword);
		u.setDeveloper("5");
		return call(h -> new SpecialConnection().login(h, u, RuntimeEnvironment.getApplication()));
	}

	@Test
	public void loginSavesTheUserAndAWrongPasswordFails() {
		Message m = login("13800000001", "123456");
		assertEquals(1, m.what);
		User u = AppConfig.getCurrentUser(RuntimeEnvironment.getApplication());
		assertEquals("2", u.getUserid());
		assertEquals("富华花园", u.getCommunityname());
		assertEquals("0", u.getIndate());

		m = login("13800000001", "000000");
		assertEquals(-1, m.what);
		assertEquals("用户名或密码错误！", ((Map) m.obj).get("result"));
	}

	@Test
	public void grantedDoorAccessComesWithLogin() {
		server.store.grantIndate("2", "2030-12-31");
		login("13800000001", "123456");
		assertEquals("2030-12-31", AppConfig.getCurrentUser(RuntimeEnvironment.getApplication()).getIndate());
	}

	@Test
	public void findPasswordTextsItAndAnUnknownPhoneFails() {
		Message m = call(h -> new SpecialConnection().FindPword(h, "findpword",
				map("phone", "13800000001"), "tofindpword", 2));
		assertEquals(1, m.what);
		assertEquals(2, m.arg1);
		assertTrue(server.store.lastSms("13800000001").contains("123456"));

		m = call(h -> new SpecialConnection().FindPword(h, "findpword",
				map("phone", "13999999999"), "tofindpword", 2));
		assertEquals(-1, m.what);
	}

	@Test
	public void profileSavedIsReadBackWithItsPicture() throws Exception {
		byte[] jpeg = { (byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9 };
		File head = new File(AppConfig.userDir + new Md5FileNameGenerator().generate("up_user_head"));
		head.getParentFile().mkdirs();
		Files.write(head.toPath(), jpeg);
		User u = new User();
		u.setUserid("2");
		u.setUname("张三丰");
		u.setEmail("zsf@example.com");
		u.setPic(head.getPath());
		Message m = call(h -> new SpecialConnection().modifyUserInfo(h, u, "modifyuserinfo", "tomodifyuserinfo"));
		assertEquals("true", ((Map) m.obj).get("result"));

		m = call(h -> new SpecialConnection().selectUserInfo(h, map("userid", "2"), "userinfo", User.class));
		User read = (User) m.obj;
		assertEquals("张三丰", read.getUname());
		assertEquals("zsf@example.com", read.getEmail());
		try (InputStream in = new URL(read.getPic()).openStream()) {
			assertArrayEquals(jpeg, in.readAllBytes());
		}
	}

	@Test
	public void passwordChangeNeedsTheOldOne() {
		Message m = call(h -> new SpecialConnection().modifyUserPword(h, "modifyuserpword",
				map("userid", "2", "oldpword", "000000", "pword", "abcdef"), "tomodifyuserpword"));
		assertEquals("false", ((Map) m.obj).get("result"));
		m = call(h -> new SpecialConnection().modifyUserPword(h, "modifyuserpword",
				map("userid", "2", "oldpword", "123456", "pword", "abcdef"), "tomodifyuserpword"));
		assertEquals("true", ((Map) m.obj).get("result"));
		assertEquals(1, login("13800000001", "abcdef").what);
	}

	@Test
	public void updateNamesAPackageServedOverHttp() throws Exception {
		Message m = call(h -> new SpecialConnection().upDateApp(h, "android_update",
				map("developer", "5", "version_type", "2", "vcode", "1.0"), Update.class));
		Update u = (Update) m.obj;
		assertEquals("1.0", u.getVcode());
		assertEquals("2", u.getState());
		try (InputStream in = new URL(u.getPath()).openStream()) {
			assertTrue(in.readAllBytes().length > 0);
		}
	}

	@Test
	public void addressListsGoFromCityToRoom() {
		List<City> cities = (List<City>) call(h -> new SpecialConnection().registerCity(h,
				"register_city", map(), City.class)).obj;
		assertEquals("中山市", cities.get(0).getCityname());
		List<Community> cs = (List<Community>) call(h -> new SpecialConnection().registerCity(h,
				"register_community", map("areaid", "301", "developer", "5"), Community.class)).obj;
		assertEquals(2, cs.size());
		List<Bulid> top = (List<Bulid>) call(h -> new SpecialConnection().registerCity(h,
				"findbulid", map("communityid", "3001", "developer", "5"), Bulid.class)).obj;
		assertEquals("2", top.get(0).getIs_end());
		List<Bulid> units = (List<Bulid>) call(h -> new SpecialConnection().registerCity(h,
				"findbulidnext", map("bulidid", top.get(0).getBulidid(), "developer", "5"), Bulid.class)).obj;
		assertEquals("1单元", units.get(0).getBulidname());
	}

	@Test
	public void inviteCodeIsVerifiedAndAnUnknownOneFails() {
		Message m = call(h -> new SpecialConnection().invite(h, "invite",
				map("userid", "2", "invite_code", "4321", "phone", "13900000001", "relate", "2"), "toinvite"));
		assertEquals("true", ((Map) m.obj).get("result"));
		Map r = (Map) call(h -> new SpecialConnection().verifyInvit(h, "verifyinvite",
				map("invite_code", "4321"), "toverifyinvite")).obj;
		assertEquals("13800000001", r.get("invetor_phone"));
		assertEquals("1栋1单元101房", r.get("last_build_name"));
		r = (Map) call(h -> new SpecialConnection().verifyInvit(h, "verifyinvite",
				map("invite_code", "9999"), "toverifyinvite")).obj;
		assertEquals("false", r.get("result"));
	}

	@Test
	public void ownerPhoneIsVerifiedAgainstItsBuilding() {
		Map r = (Map) call(h -> new SpecialConnection().verifyInvit(h, "verifyphone",
				map("communityid", "3001", "invetor_phone", "13800000001", "last_build_id", "3"), "toverifyphone")).obj;
		assertEquals("true", r.get("result"));
		r = (Map) call(h -> new SpecialConnection().verifyInvit(h, "verifyphone",
				map("communityid", "3001", "invetor_phone", "13800000001", "last_build_id", "4"), "toverifyphone")).obj;
		assertEquals("false", r.get("result"));
	}

	@Test
	public void registerNeedsTheTextedCode() {
		Message m = call(h -> new SpecialConnection().registerPhone(h, 10, "register_phone",
				map("phone", "13900000001"), "toregister_phone"));
		assertEquals("true", ((Map) m.obj).get("result"));
		String code = server.store.code("13900000001");
		assertTrue(server.store.lastSms("13900000001").contains(code));

		User u = new User();
		u.setUname("王五");
		u.setPhone("13900000001");
		u.setPword("111111");
		u.setCityid("3");
		u.setCommunityid("3001");
		u.setLast_building("4");
		u.setDeveloper("5");
		u.setVerify_code("000000".equals(code) ? "111111" : "000000");
		Map r = (Map) call(h -> new SpecialConnection().register(h, u, null, "register_userinfo", "pic", "toregister_userinfo")).obj;
		assertEquals("验证码错误！", r.get("result"));
		assertNull(r.get("userid"));

		u.setVerify_code(code);
		r = (Map) call(h -> new SpecialConnection().register(h, u, null, "register_userinfo", "pic", "toregister_userinfo")).obj;
		assertEquals("true", r.get("result"));
		assertEquals(1, login("13900000001", "111111").what);
	}

	@Test
	public void thePlainClientIsAnsweredOnASharedPort() {
		String reply = new com.ralvefen.uhuo.request.SocketClient().sendRequest("127.0.0.1",
				new int[] { server.ports()[3] }, "<register_area><cityid>1</cityid></register_area>").toString();
		assertEquals("<toregister_area><area><areaid>101</areaid><areaname>天河区</areaname></area></toregister_area>", reply);
	}
}
