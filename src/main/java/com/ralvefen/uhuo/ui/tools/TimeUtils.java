/*
 * Date and time string helpers. Several formatters pass values through static fields filled by
 * splitDateFields, so those fields hold the most recent call's values and each formatter reads
 * them right after the split. Some formatters are static and others need an instance.
 */
package com.ralvefen.uhuo.ui.tools;

import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
	 /**
	  * These fields are shared by all callers, and splitDateFields and getCurrentTime overwrite
	  * them.
	  */
	 static String year="";
	 static String month ="";
	 static String day = "";
	 static String hour = "";
	 static String minute= "";
	 static  String second = "";
	 static  String millisecond = "";
	 
	 /**
	  * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone; any failure, including null, returns
	  * 0.
	  */
	 public static long parseTimeMillis(String date){
		 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		 try {
			return df.parse(date).getTime();
		} catch (Exception e) {
		}
		 return 0;
	 }
	 
	 /***
		 * 
		 * 获取当前时间
		 * 
		 * @return
		 */

		public static String getCurrentTime() {
			
			Time t = new Time("GMT+8");
			t.setToNow();
			int currentMinute = t.minute;
			
			
			// The hour is shifted by 8 and wrapped, e.g. 20 becomes 4.
			int currentHour = (t.hour+8) % 24;
			int second = t.second;
			// Values are padded to two digits, e.g. 5 becomes "05".
			if (currentMinute < 10) {
				minute = "0" + currentMinute;
			} else {
				minute = String.valueOf(currentMinute);
			}

			if (currentHour < 10) {
				hour = "0" + currentHour;
			} else {
				hour = String.valueOf(currentHour);
			}
			// The static hour and minute fields are also overwritten.
			return hour+":"+minute;
		}
	 
	 
	/**
	 * Expects "yyyy-MM-dd HH:mm" at the start of the input; null becomes "" and shorter input is
	 * returned unchanged. In the current year, a day one after, one before or equal to today in
	 * the same month gets the tomorrow, yesterday or today label plus HH:mm; other days give
	 * "MM-dd HH:mm", and other years give "yyyy-MM-dd".
	 */
	public static String formatRelativeDate(String srcString) {
		if(srcString==null)
			srcString = "";
		else{
		if (srcString.length()>=16) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd"); 
			String todayStr = simpleDateFormat.format(Calendar.getInstance().getTime());
			String[] values = todayStr.split("-");
			int today = Integer.parseInt(values[2]);
			boolean sameMonth = srcString.substring(5, 7).equals(values[1]);
			int year = Integer.parseInt(values[0]);
			String dayOfMonth = srcString.substring(8, 10);
			int currentYear = Integer.parseInt(srcString.substring(0, 4));
			int currentDay = Integer.parseInt(dayOfMonth);
			String resultString = new String();
			if (currentYear == year) {
				// Across a month boundary sameMonth is false, so no label is used.
				if (sameMonth && currentDay - today == 1) {
					resultString = "明天" + srcString.substring(11, 16);
				} else if (sameMonth && currentDay - today == -1) {
					resultString = "昨天" + srcString.substring(11, 16);
				} else if (sameMonth && currentDay == today) {
					resultString = "今天" + srcString.substring(11, 16);
				} else {
					resultString = srcString.substring(5, 16);
				}
				srcString = resultString;
			} else {
				srcString = srcString.substring(0, 10);
			}
		}
		}
		return srcString;
	}
	
	/**
	 * Drops anything after the minutes, e.g. seconds; null throws NullPointerException.
	 */
	public static String truncateToMinute(String dateTime){
		if(dateTime.length()>=16){
			dateTime = dateTime.substring(0, 16);
		}
		return dateTime;
	}
	
	
	/**
	 * 
	 * @param date
	 *            时间
	 * @return format=y-M-d H:m:s
	 * @explain 获取时间的年月日时分
	 */
	public static String formatFullDateTime(long date) {
		// Fields are padded, giving for example "yyyy-MM-dd HH:mm:ss".
		splitDateFields(date);
		String format = year
				+ "-" + month + "-" + day + " " + 
				hour + ":"
				+ minute + ":" + second ;
		return format;
	}
	
	/**
	 * Uses the default time zone and adds 1 because Calendar.MONTH starts at 0; milliseconds are
	 * not padded.
	 */
	public static void splitDateFields(long date){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(date));
		int y = calendar.get(Calendar.YEAR);
		int mo = calendar.get(Calendar.MONTH) + 1;
		int d = calendar.get(Calendar.DAY_OF_MONTH);
		int h = calendar.get(Calendar.HOUR_OF_DAY);
		int m = calendar.get(Calendar.MINUTE);
		int s = calendar.get(Calendar.SECOND);
		int ms = calendar.get(Calendar.MILLISECOND);
		year = String.valueOf(y);
		if (mo < 10) {
			month = "0" + mo;
		} else {
			month = String.valueOf(mo);
		}
		if (d < 10) {
			day = "0" + d;
		} else {
			day = String.valueOf(d);
		}
		if (h < 10) {
			hour = "0" + h;
		} else {
			hour = String.valueOf(h);
		}
		if (m < 10) {
			minute = "0" + m;
		} else {
			minute = String.valueOf(m);
		}
		if (s < 10) {
			second = "0" + s;
		} else {
			second  = String.valueOf(s);
		}
		 millisecond = String.valueOf(ms);
	}
	

	/**
	 * Gives "MM-dd HH:mm".
	 */
	public String  formatMonthDayHourMinute(long time){
		splitDateFields(time);
		return month+"-"+day+" "+hour+":"+minute;
	}
	
	public String formatChineseDate(long date) {
		splitDateFields(date);
		return month
				+ "月" + day + "日  " + hour
				+ ":" + minute ;

	}
	
	/**
	 * Gives 14 digits, yyyyMMddHHmmss, when the year has four digits.
	 */
	public String formatCompactDateTime(long time){
		splitDateFields(time);
		StringBuilder builder = new StringBuilder();
		builder.append(year);
		builder.append(month);
		builder.append(day);
		builder.append(hour);
		builder.append(minute);
		builder.append(second);
		return builder.toString();
	}
}
