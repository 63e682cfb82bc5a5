/*
 * Sends account and general requests to a socket server and posts each outcome to a caller's
 * Handler. The requests cover login, registration, password and profile changes, invitations,
 * suggestions, ads, commodity lookup and update checks. Most methods turn a map into XML with
 * PullXml. login, modifyUserInfo, publishAdv and register serialise objects instead. Every request
 * sets an analysis-step name on one shared UHOMinaOption and goes out through toservice. respond
 * then runs the same-named MainDataAnaysis method by reflection, and respondMsg maps the state to
 * what=1 or -1. Fields a call leaves unset keep values from earlier calls on this instance.
 */
package com.ralvefen.uhuo.mina.conn;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.b.a.socket.DataProcessing;
import com.b.a.socket.ResponseListener;
import com.b.a.socket.SocketClient;
import com.b.a.socket.SocketRequest;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.ralvefen.uhuo.bean.messagepullbean.SendAdvState;
import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.mina.UHOMinaOption;
import com.ralvefen.uhuo.mina.OptionErrorReporter;
import com.ralvefen.uhuo.mina.dataanalysis.MainDataAnaysis;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;
import com.ralvefen.uhuo.util.xml.ObjectXmlWriter;
import com.ralvefen.uhuo.util.xml.PullXml;
import com.ralvefen.uhuo.util.xml.XmlFieldWriter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

public class SpecialConnection extends OptionErrorReporter implements
		DataProcessing, ResponseListener {
	private String IP = NetworkUtil.getIpAddress();// 服务器IP地址
	/**
	 * The default port is the entry at index 0 of the configured server ports; the two-argument
	 * constructor overrides both address and port.
	 */
	private int port = AppConfig.serverPorts[0];// 服务器端口号
	private SocketClient hydconn = new SocketClient();
	private UHOMinaOption option = new UHOMinaOption();

	public SpecialConnection() {
		option.setDataprocessing(this);
		option.setDatarespond(this);
	}

	public SpecialConnection(String ip, int port) {
		IP = ip;
		this.port = port;
		option.setDataprocessing(this);
		option.setDatarespond(this);
	}

	public void FindPword(Handler handler, String rexml,
			Map<String, String> userMap, String retodo, int flag) {
		StringBuffer xml = null;
		try {
			PullXml px = new PullXml();
			xml = new StringBuffer(px.pullMapXml(userMap, rexml));
			// The flag comes back as msg.arg1; requests that do not set it carry whatever flag the
			// last caller stored.
			option.setFlag(flag);
			option.setRetodo(retodo);
			// Each method string set in this class must name a MainDataAnaysis method that takes
			// one UHOMinaOption, or respond reports METHODNOTFOUND.
			option.setMethod("FindPword");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	public void commodityFindbyid(Handler handler, Map<String, String> usermap,
			String beanTodo, Class clazz, int flag) {

		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(usermap, beanTodo));
			option.setClzz(clazz);
			option.setFlag(flag);
			option.setMethod("commodityFindbyid");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}

	}

	public UHOMinaOption getOption() {

		return option;
	}

	public void invite(Handler handler, String beanTodo,
			Map<String, String> usermap, String retodo) {
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(usermap, beanTodo));
			option.setRetodo(retodo);
			option.setMethod("invite");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	public void login(Handler handler, User user,Context context) {
		// Both constructors set this listener, so the early return happens only if it was later
		// replaced with null through the option returned by getOption.
		if(option.getDatarespond()==null){
			Log.e("Mina","Datarespond is null");
			return;
			
		}
		try {
			// Writes the installed versionName and the fixed type "2" onto the caller's User. If
			// the package lookup fails, the error is reported but login still sends the user with
			// whatever version fields it already had.
			user.setVcode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			user.setVersion_type("2");
		} catch (PackageManager.NameNotFoundException e) {
			throwDataError(option, e);
		}
		StringBuffer xml = null;
		// This runs outside any try block, so an exception from ObjectXmlWriter goes to the caller
		// rather than to throwDataError.
		xml = new StringBuffer(ObjectXmlWriter.toXml(user, "login"));
		option.setMethod("login");
		// Only login stores a Context on the shared option, and later requests leave it in place.
		option.setContext(context);
		toservice(xml.toString(), handler);
	}

	public void modifyUserInfo(Handler handler, User user, String beanTodo,
			String rebeanTodo) {
		StringBuffer xml = null;

		try {
			if (user.getPic() != null) {
				// The compared path is fixed: userDir plus the name Md5FileNameGenerator derives
				// from a constant key. Only a pic equal to that exact path is replaced by its file
				// content in Base64; any other non-null value is sent as it is. The caller's User
				// is changed in place.
				String md5Code = new Md5FileNameGenerator().generate("up_user_head");
				String headImg = AppConfig.userDir + md5Code;

				// A freshly picked head image is sent inline as file content
				if (user.getPic().equals(headImg)) {
					File headImgFile = new File(user.getPic());
					user.setPic(new XmlFieldWriter()
							.encodeFileBase64(headImgFile));
				}

			}

			xml = new StringBuffer(new PullXml().update(user, beanTodo));
			option.setRetodo(rebeanTodo);
			option.setMethod("modifyUserInfo");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}

	}

	public void modifyUserPword(Handler handler, String beanTodo,
			Map<String, String> usermap, String rebeanTodo) {
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(usermap, beanTodo));
			option.setRetodo(rebeanTodo);
			option.setMethod("modifyUserPword");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	public void publishAdv(Handler handler, String rexml,
			SendAdvState sendAdvState, Class[] clzs, int what) {
		PullXml pullXml = new PullXml();
		StringBuffer xmlRequset = null;
		try {
			// The ad state object is serialised under the rexml tag, and the reply is expected to
			// map onto the array of result classes, not a single class.
			xmlRequset = new StringBuffer(pullXml.pullEntityWithCustomList(
					rexml, sendAdvState));
			option.setClzzs(clzs);
			option.setMethod("publishAdv");
			toservice(xmlRequset.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}

	}

	public void publishAdvDetail(Handler handler, Map<String, String> map,
			String rexml, Class clzz) {
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(map, rexml));
			option.setClzz(clzz);
			option.setMethod("publishAdvDetail");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}

	}

	public void register(Handler handler, User user, File bmp,
			String tag, String filetag,String retodo) {
		StringBuffer xml = null;
		try {
			// The User fields and the file bmp go into one XML document; tag and filetag are
			// passed through to pullObjAndImgXml.
			xml = new StringBuffer(new PullXml().pullObjAndImgXml(user, bmp, tag,
					filetag));
			option.setRetodo(retodo);
			option.setMethod("register");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	public void registerCity(Handler handler, String beanTodo,
			Map<String, String> usermap, Class clazz) {

		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(usermap, beanTodo));
			option.setClzz(clazz);
			option.setMethod("registerCity");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	public void registerPhone(Handler handler, int flag, String beanTodo,
			Map<String, String> usermap, String retodo) {
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(usermap, beanTodo));
			option.setRetodo(retodo);
			option.setFlag(flag);
			option.setMethod("registerPhone");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	@Override
	public void respond(SocketRequest option) {
		// Dispatches to the analysis method named by the request's method
		UHOMinaOption maoption = (UHOMinaOption) option;
		try {
			// Lookup is by the stored method name and a single UHOMinaOption parameter. A missing
			// method, or an exception thrown inside it and wrapped by invoke, lands in the catch.
			Method m = MainDataAnaysis.class.getDeclaredMethod(
					maoption.getMethod(), UHOMinaOption.class);
			m.invoke(new MainDataAnaysis(), maoption);
		} catch (Exception e) {
			String tag = this.getClass().getSimpleName();
			Log.e(tag, String.valueOf(e.getMessage()), e);
			maoption.setState(UHOMinaOption.METHODNOTFOUND);
			maoption.getDatarespond().respondMsg(maoption);
		}
	}

	@Override
	public void respondMsg(SocketRequest option) {
		Message msg = ((UHOMinaOption) option).getHandler().obtainMessage();
		msg.obj = ((UHOMinaOption) option).getTempObj();
		// State 1 gives what=1, and anything else gives -1. For example, a registerPhone call with
		// flag 2 that fails posts what=-1 and arg1=2.
		switch (option.getState()) {
		case 1:
			msg.what = 1;
			break;
		default:
			msg.what = -1;
			break;
		}
		msg.arg1 = option.getFlag();
		((UHOMinaOption) option).getHandler().sendMessage(msg);
	}

	public void selectUserInfo(Handler handler, Map<String, String> map,
			String rexml, Class clazz) {
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(map, rexml));
			option.setClzz(clazz);
			option.setMethod("selectUserInfo");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	@Override	
	public void state(SocketRequest option) {
		UHOMinaOption maoption = (UHOMinaOption) option;
		// Status updates bypass MainDataAnaysis and go straight to respondMsg, so tempObj is
		// whatever the option held last.
		Log.d("State:", maoption.getMethod() + "======" + option.getState());
		option.getDatarespond().respondMsg(option);
	}

	public void suggestionInfo(Handler handler, String beanTodo,
			Map<String, String> usermap, String retodo) {
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(usermap, beanTodo));
			option.setRetodo(retodo);
			option.setMethod("suggestionInfo");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	/**
	 * Each call overwrites the handler, XML, address and port on the shared option and then sends
	 * that same object.
	 */
	public void toservice(String xmlString, Handler handler) {
		option.setHandler(handler);
		option.setSexml(xmlString);
		option.setIp(IP);
		option.setProt(port);
		hydconn.send(option);
	}

	public void upDateApp(Handler handler, String beanTodo,
			Map<String, String> usermap, Class clazz) {
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(usermap, beanTodo));
			option.setClzz(clazz);
			option.setMethod("upDateApp");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	public void verifyInvit(Handler handler, String beanTodo,
			Map<String, String> usermap, String retodo) {
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(usermap, beanTodo));
			option.setRetodo(retodo);
			option.setMethod("verifyInvit");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

}
