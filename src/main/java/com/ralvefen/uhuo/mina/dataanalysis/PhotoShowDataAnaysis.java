/*
 * Handles three server replies. One is mapped through ParseXml onto the classes from getClzzs. The
 * other two are parsed by XmlObjectParser into a map under the getRetodo tag. Each result is
 * stored as tempObj and then respondMsg is called, and exceptions go to throwDataError.
 */
package com.ralvefen.uhuo.mina.dataanalysis;

import com.ralvefen.uhuo.mina.UHOMinaOption;
import com.ralvefen.uhuo.mina.OptionErrorReporter;
import com.ralvefen.uhuo.util.xml.ParseXml;
import com.ralvefen.uhuo.util.xml.XmlObjectParser;

public class PhotoShowDataAnaysis extends OptionErrorReporter {

//图片晒单
	public void takePicList(UHOMinaOption option) {
		try 
		{
			ParseXml pxml = new ParseXml();			
			// This overload takes the class array from getClzzs, whereas registerCity passes the
			// single class from getClzz.
			Object entiytForXml = pxml.getEntiytForXml(option.getClzzs(), option.getRexml());			
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);		
		} 
		catch (Exception e)
		{	
			throwDataError(option, e);
		}
	}
	
//图片晒单 删除
	public void takepicDel(UHOMinaOption option) {
			
			try
			{
				Object entiytForXml = XmlObjectParser.parseMap(option.getRexml(),option.getRetodo());
				option.setTempObj(entiytForXml);
				option.getDatarespond().respondMsg(option);
			} catch (Exception e)
			{
				throwDataError(option, e);
			}
		}
	
//图片晒单 提交		
	public void takepicIssue(UHOMinaOption option) {
		try
		{
			Object entiytForXml = XmlObjectParser.parseMap(option.getRexml(),option.getRetodo());
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);
		} catch (Exception e)
		{
			throwDataError(option, e);
		}
	}
}
