/*
 * Turns raw XML replies stored in a UHOMinaOption into objects and passes them to the option's
 * responder. Each handler reads getRexml and parses it in one of two ways. Most use
 * XmlObjectParser.parseMap with the tag from getRetodo. The rest use ParseXml with the class or
 * classes from getClzz or getClzzs. On success the handler stores the result with setTempObj and
 * then calls getDatarespond().respondMsg, so the responder reads the value from tempObj.
 * Exceptions go to throwDataError, inherited from OptionErrorReporter. Some handlers first reject
 * empty or false replies through throwOptionFail, and login also builds and saves a User through
 * AppConfig.
 */
package com.ralvefen.uhuo.mina.dataanalysis;

import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.mina.UHOMinaOption;
import com.ralvefen.uhuo.mina.OptionErrorReporter;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.xml.ParseXml;
import com.ralvefen.uhuo.util.xml.XmlObjectParser;

import java.util.Map;

public class MainDataAnaysis extends OptionErrorReporter {
	
//注册
	public void register(UHOMinaOption option) {
		String position=option.getRexml();
		// An empty reply, or one that contains <result>false</result>, goes to throwOptionFail and
		// returns before parsing, so respondMsg is not called for it.
		if(position.equals("")||position.indexOf("<result>false</result>")!=-1){
			throwOptionFail(option);
			return;
		}		
		try 
		{
			// parseMap reads the reply under the tag named by getRetodo, and the result becomes
			// tempObj before the responder runs.
			Object entiytForXml = XmlObjectParser.parseMap(position, option.getRetodo());
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);
				
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}
	
//登录
	public void login(UHOMinaOption option) {
		String position=option.getRexml();
		try 
		{				
				// The map is parsed with the fixed tag tologin, not getRetodo, and before the
				// success check, so it is delivered on both the success and the failure path.
				Map map = XmlObjectParser.parseMap(position, "tologin");	
				// Success is recognised only by this exact result element; any other reply takes
				// the OPTIONFAIL branch.
				if(position.indexOf("<result>登陆成功</result>")!=-1){
					User user = new User();
					// These keys are required: a missing one makes toString throw, the catch sends
					// it to throwDataError, and no User is saved or delivered.
					user.setIs_main(map.get("is_main").toString());
					
					user.setUserid(map.get("userid").toString());
					user.setTakon(map.get("takon").toString());
					user.setPhone(map.get("phone").toString());
					user.setAddress(map.get("address").toString());
					user.setUname(map.get("uname").toString());
					user.setPic(map.get("pic").toString());
					user.setCommunityid(map.get("community_code").toString());
					user.setCommunityname(map.get("community_name").toString());
					user.setCityid(map.get("cityid").toString());
					user.setGuard_phone(map.get("guard_phone").toString());
					user.setP_m_phone(map.get("p_m_phone").toString());
					// name, content and sendtime are optional and stay unset on the User when
					// absent.
					if (map.get("name") != null)
					{
						user.setName(map.get("name").toString());
					}
					if (map.get("content") != null)
					{
						user.setContent(map.get("content").toString());
					}
					if (map.get("sendtime") != null)
					{
						user.setSendtime(map.get("sendtime").toString());
					}
					 user.setIndate(map.get("indate").toString());
					// A missing state defaults to "0".
					if (map.get("state") != null)
					{
						user.setState(map.get("state").toString());
					}
					else
					{
						user.setState("0");
					}
					 // The User is saved together with the raw map, using the option's context,
					 // before respondMsg is called.
					 AppConfig.saveUser(user,map,option.getContext());
				}else{
					// Only the state changes here; the map is still delivered below, so the
					// responder has to check the option state to tell failure from success.
					option.setState(UHOMinaOption.OPTIONFAIL);
				}
				option.setTempObj(map);
				option.getDatarespond().respondMsg(option);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

//修改用户个人资料
	public void modifyUserInfo(UHOMinaOption option) {
		try 
		{
			Object entiytForXml = XmlObjectParser.parseMap(option.getRexml(), option.getRetodo());
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);
				
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

//修改用户密码
	public void modifyUserPword(UHOMinaOption option) {
		try 
		{
			Object entiytForXml = XmlObjectParser.parseMap(option.getRexml(), option.getRetodo());
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);
				
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

//注册城市
	public void registerCity(UHOMinaOption option) {
	
		String position=option.getRexml();
		// Same rejection rule as register, written as if/else instead of an early return.
		if(position.equals("")||position.indexOf("<result>false</result>")!=-1){
			 
			throwOptionFail(option);
			
		}	
		else{
			
			
			try {
				ParseXml pxml = new ParseXml();
				// Unlike the map-based handlers, the reply is mapped onto the single class from
				// getClzz.
				Object entiytForXml = pxml.getEntiytForXml(option.getClzz(), position);
				option.setTempObj(entiytForXml);
				option.getDatarespond().respondMsg(option);
			
			} catch (Exception e) {
			throwDataError(option, e);
		}
		}
	}

//注册手机
	public void registerPhone(UHOMinaOption option) {
		
		try 
		{
			Object entiytForXml = XmlObjectParser.parseMap(option.getRexml(), option.getRetodo());
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);
				
		} catch (Exception e) {
			throwDataError(option, e);
		}
	
	}


//发布广告
	public void publishAdv(UHOMinaOption option) {
		ParseXml parseXml = new ParseXml();
		try
		{
			// The parser receives the whole class array from getClzzs, and whatever it returns
			// becomes tempObj unchanged.
			Object listMoreEntiytForXml =parseXml.getListMoreEntiytForXml(option.getClzzs(), option.getRexml());
			option.setTempObj(listMoreEntiytForXml);
			option.getDatarespond().respondMsg(option);
		} catch (Exception e)
		{
			throwDataError(option, e);
		}
	}

//发布广告 详情
	public void publishAdvDetail(UHOMinaOption option) {
		try 
		{
			ParseXml pxml = new ParseXml();
			// getEntForXmlToObj maps the reply onto the class from getClzz; upDateApp,
			// selectUserInfo and commodityFindbyid use the same call.
			Object entiytForXml = pxml.getEntForXmlToObj(option.getClzz(), option.getRexml());
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);		

		} catch (Exception e) 
		{
			throwDataError(option, e);
		}
	}
	
	
//更新应用
	public void upDateApp(UHOMinaOption option) {
		
		try 
		{
		ParseXml pxml = new ParseXml();
		Object entiytForXml = pxml.getEntForXmlToObj(option.getClzz(), option.getRexml());			
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);					
		} 
		catch (Exception e)
		{	
			throwDataError(option, e);
		}
	} 

		
//邀请好友
	public void invite(UHOMinaOption option) {
			
			try 
			{
				Object entForXmlToObj = XmlObjectParser.parseMap(option.getRexml(), option.getRetodo());
				
				option.setTempObj(entForXmlToObj);
				option.getDatarespond().respondMsg(option);
					
			} catch (Exception e) {
				throwDataError(option, e);
			}
		}


//验证邀请码
	public void verifyInvit(UHOMinaOption option) {
		
		String position=option.getRexml();
		try 
		{
			Object entiytForXml = XmlObjectParser.parseMap(position, option.getRetodo());
			
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);
		
		} catch (Exception e) 
		{
			throwDataError(option, e);
		}
	}


//查询个人信息
	public void selectUserInfo(UHOMinaOption option) {
		try
		{
			
			ParseXml xml = new ParseXml();
			Object entiytForXml = xml.getEntForXmlToObj(option.getClzz(), option.getRexml());
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);
			
		} catch (Exception e) {
			throwDataError(option, e);
		}	
	}

//找回密码
	public void FindPword(UHOMinaOption option) {
		String position=option.getRexml();
		// Rejected the same way as register, before any parsing.
		if(position.equals("")||position.indexOf("<result>false</result>")!=-1){
			throwOptionFail(option);
			return;
		}		
		try 
		{
			Object entiytForXml = XmlObjectParser.parseMap(position, option.getRetodo());
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);
				
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}
	
	/**
	 * Uses an inline ParseXml and the class from getClzz, and performs no result-element check
	 * before parsing.
	 */
	public void commodityFindbyid(UHOMinaOption option){
	
		try 
		{
			Object entiytForXml = new ParseXml().getEntForXmlToObj(option.getClzz(), option.getRexml());		
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);
				
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}
	
	
	public void suggestionInfo(UHOMinaOption option){
		String result = option.getRexml();
		// Empty and false replies are rejected first; parseMap then reads getRexml again instead
		// of the local variable.
		if(result.equals("")||result.indexOf("<result>false</result>")!=-1){
			throwOptionFail(option);
			return;
		}
		try
		{
			Object object = XmlObjectParser.parseMap(option.getRexml(),option.getRetodo());
			option.setTempObj(object);
			option.getDatarespond().respondMsg(option);
		} catch (Exception e)
		{
			throwDataError(option, e);
		}
	}
}
