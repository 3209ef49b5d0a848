/*
 * Holds the server base URL as a shared compile-time constant.
 */
package com.velriren.mobile.heeroa.citytech;

public final class GloableConfig {
	/**
	 * 服务器的BaseUrl
	 */
	public static final String BASE_URL = "http://server.example/moa";
}
