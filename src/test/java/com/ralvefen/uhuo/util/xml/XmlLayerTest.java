/*
 * Checks the XML layer in both directions under Robolectric. PullXml turns an ordered map into a
 * request document whose root element is the given tag. ParseXml and XmlObjectParser turn reply
 * documents into a bean, a bean holding a list of beans, or a flat map. Each test builds its own
 * input string and shares no state with the others.
 */
package com.ralvefen.uhuo.util.xml;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ralvefen.uhuo.bean.myMessage.NewMsg;
import com.ralvefen.uhuo.bean.photoShow.PS_ShowList;
import com.ralvefen.uhuo.bean.photoShow.TakeInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The request builder and the reply parsers on the app's own photo-list and poll messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlLayerTest {

	@Test
	public void buildsMapRequest() throws Exception {
		// A LinkedHashMap keeps insertion order, and the expected string relies on it: child
		// elements appear in the order the keys were put.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("userid", "12");
		// A non-string value is written as its text form, so the Integer 1 becomes the element
		// text 1.
		map.put("currpage", 1);
		// A null value is still written, as an empty element rather than being skipped.
		map.put("developer", null);
		assertEquals("<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>"
				+ "<takepic_list><userid>12</userid><currpage>1</currpage><developer></developer></takepic_list>",
				new PullXml().pullMapXml(map, "takepic_list"));
	}

	@Test
	public void parsesListReplyIntoBeans() throws Exception {
		String reply = "<totakepic_list><totalpage>2</totalpage><t_list><takeinfo><take_pic_id>7</take_pic_id>"
				+ "<uname>Li</uname><t_content>hi</t_content><t_state>3</t_state><pic_url>http://h/p.jpg</pic_url>"
				+ "</takeinfo></t_list></totakepic_list>";
		// The root bean class and the list item class are passed together, so the single takeinfo
		// element inside t_list becomes one TakeInfo in the root bean's list.
		PS_ShowList list = (PS_ShowList) new ParseXml().getEntiytForXml(
				new Class[] { PS_ShowList.class, TakeInfo.class }, reply);
		// Numeric element text stays a String in the beans.
		assertEquals("2", list.getTotalpage());
		assertEquals(1, list.getT_list().size());
		TakeInfo info = (TakeInfo) list.getT_list().get(0);
		assertEquals("7", info.getTake_pic_id());
		assertEquals("hi", info.getT_content());
		assertEquals("3", info.getT_state());
	}

	@Test
	public void parsesObjectReply() throws Exception {
		String reply = "<topao_select><newmsg><sendtype>1</sendtype><name>News</name><content>a##b</content>"
				+ "<count>2</count></newmsg></topao_select>";
		// Only one class is given, and the newmsg element's children fill its fields, with the ##
		// in the content left as it is.
		NewMsg msg = (NewMsg) new ParseXml().getEntForXmlToObj(NewMsg.class, reply);
		assertEquals("News", msg.getName());
		assertEquals("a##b", msg.getContent());
		assertEquals("2", msg.getCount());
	}

	@Test
	public void parsesMapReply() {
		// The second argument names the root tag whose child elements become map entries; the
		// single result child gives exactly one entry.
		Map map = XmlObjectParser.parseMap("<totakepic_del><result>true</result></totakepic_del>", "totakepic_del");
		assertEquals("true", map.get("result"));
		assertEquals(1, map.size());
	}
}
