/*
 * Converts XML replies that arrive in UHOMinaOption into objects with the same flow as the other
 * analysis classes. Each handler parses getRexml, stores the result through setTempObj and calls
 * respondMsg, and exceptions go to throwDataError.
 */
package com.ralvefen.uhuo.mina.dataanalysis;

import com.ralvefen.uhuo.mina.UHOMinaOption;
import com.ralvefen.uhuo.mina.OptionErrorReporter;
import com.ralvefen.uhuo.util.xml.ParseXml;
import com.ralvefen.uhuo.util.xml.XmlObjectParser;

import java.util.List;

public class NottificationDataAnalysis extends OptionErrorReporter{

	//刷新信息
		public void pullnewMessage(UHOMinaOption option){
					
			try {
				
				String result=option.getRexml();
				// An empty reply is not rejected here; only the false marker is, and it goes on to
				// the parser.
				if(result.indexOf("<result>false</result>")!=-1){
					// On failure tempObj is set to the integer 0 before throwOptionFail, so the
					// failure path carries 0 rather than a parsed object.
					option.setTempObj(0);
					throwOptionFail(option);
					return;
				}
				ParseXml pxml = new ParseXml();
				Object entiytForXml = pxml.getEntForXmlToObj(option.getClzz(), result);
				option.setTempObj(entiytForXml);
				option.getDatarespond().respondMsg(option);
			
			} catch (Exception e) {
				throwDataError(option, e);
			}
		}

		//删除信息
		public void delInfo(UHOMinaOption option){
					
			try 
			{
			Object entiytForXml = XmlObjectParser.parseMap(option.getRexml(), option.getRetodo());
			option.setTempObj(entiytForXml);
			option.getDatarespond().respondMsg(option);
				
			} catch (Exception e) {
				throwDataError(option, e);
			}
		}
		
		//取列表中的第一条信息
		public void getmyInfoSelect(UHOMinaOption option){
					
			try
			{
				List listMoreEntiytForXml = new ParseXml().getListMoreEntiytForXml(option.getClzzs(), option.getRexml());
				// A null or empty list is reported through throwOptionFail instead of respondMsg.
				if (listMoreEntiytForXml != null)
				{
					if (listMoreEntiytForXml.size() > 0)
					{
						// Only the first parsed entry is delivered; for example, a three-element
						// list passes element 0 and drops the other two.
						option.setTempObj(listMoreEntiytForXml.get(0));
					}
					else
					{
						throwOptionFail(option);
						return;
					}
				}
				else
				{
					throwOptionFail(option);
					return;
				}	
				option.getDatarespond().respondMsg(option);
				
			} catch (Exception e) {
				throwDataError(option, e);
			}
		}
}
