/*
 * Turns a URL's query string into a key/value map. The whole URL is trimmed and lowercased first,
 * so keys and values come back in lower case.
 */
package com.velriren.mobile.heeroa.citytech;

import java.util.HashMap;
import java.util.Map;

public final class URLParser {
	/**
	 * 截取URL中?后面的参数部分
	 */
	private static String TruncateUrlPage(String strURL) {
		String strURLpage = null;
		if(strURL == null){
			return strURLpage;
		}
		
		String strURLTail = strURL.trim().toLowerCase();
		String[] arrSplit=null;
		// Only the text between the first and second "?" is used as the query.
		arrSplit = strURLTail.split("[?]");
		if(strURLTail.length()>1) {
			if (arrSplit.length > 1) {
				if (arrSplit[1] != null) {
					strURLpage = arrSplit[1];
			}
			}
		}
		return strURLpage;
	}
	
	public static Map<String, String> URLRequest(String URL) { 
		Map<String, String> mapRequest = null;
		// A null URL returns null, but a URL with no query returns an empty map.
		if(URL == null){
			return mapRequest; 
		}
		
		mapRequest = new HashMap<String, String>();
		String strUrlParam = TruncateUrlPage(URL);
		if(strUrlParam == null){
			return mapRequest; 
		}
		
		String[] arrSplit = null; 
		//每个键值为一组 
		arrSplit = strUrlParam.split("[&]"); 
		for(String strSplit : arrSplit){ 
			String[] arrSplitEqual = null; 
			// "a=b=c" keeps only "b" as a's value; "flag" maps to ""; an empty segment from "&&"
			// is skipped; a repeated key keeps its last value. Example: "x?A=1&b" gives {a=1,
			// b=""}.
			arrSplitEqual = strSplit.split("[=]");
			 //解析出键值 
			if(arrSplitEqual.length > 1){ 
				//正确解析 
				mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]); 
			} else { 
				if(!"".equals(arrSplitEqual[0])){ 
					//只有参数没有值，值记为空字符串 
					mapRequest.put(arrSplitEqual[0], ""); 
				} 
			} 
		}
		return mapRequest; 
	}
}
