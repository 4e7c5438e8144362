/*
 * Performs the SDK's HTTP calls through AppRuntime's client, each with 8-second connect and read
 * timeouts. These are GETs for JSON and tracker urls, and a POST to the configured host of the ad
 * request built by SspConfigManager. Failures are printed and returned as null, not thrown.
 * startRedirect hands a RedirectTask to AppRuntime, which resolves the link and then downloads.
 */
package com.gg.ssp.download;

import android.content.Context;
import android.text.TextUtils;

import com.gg.ssp.config.SspConfigManager;
import com.gg.ssp.download.task.AppRuntime;
import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.net.x.http.HttpRequest;
import com.gg.ssp.util.JsonUtils;
import com.gg.ssp.util.SspLogger;

import org.json.JSONObject;

public class AdRequester {

	public static SspEntity requestEntity(String adId) {
		return requestEntity(adId, false);
	}

	public static JSONObject requestJson(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		JSONObject jsonObject = null;
		try {
			HttpRequest request = new HttpRequest(url);
			request.setConnectTimeout(8000);
			request.setReadTimeout(8000);

			jsonObject = AppRuntime.getHttpClient().get(request, JSONObject.class);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Hits a tracker url; the body is returned when the server took it, null otherwise.
	 */
	public static String reportEvent(String url) {
		try {
			HttpRequest request = new HttpRequest(url);
			request.setConnectTimeout(8000);
			request.setReadTimeout(8000);
			return AppRuntime.getHttpClient().get(request, String.class);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return null;
	}

	public static SspEntity requestEntity(String adId, boolean isLandscape) {
		SspEntity entity = null;
		String host = SspConfigManager.getSspHost();
		JSONObject object = postJson(host, SspConfigManager.buildAdRequest(adId, isLandscape));
		if (object != null) {
			// optInt yields 0 when the field is absent, so a response without a code takes the
			// success branch.
			int code = object.optInt("code");
			if (code == 0) {
				entity = JsonUtils.parseSspEntity(object);
				// The parser may return null, and then the method returns null even for code 0.
				if (entity != null) {
					entity.setCode(code);
					entity.setMessage("success");
				}
			} else {
				// A non-zero code still returns an entity carrying the code and its mapped
				// message, so callers can tell a refused request from no response at all (null).
				entity = new SspEntity();
				entity.setCode(code);
				entity.setMessage(SspConfigManager.getErrorMessage(code));
			}
			try {
				SspLogger.debug("response：" + adId + "$" + object.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return entity;
	}

	public static JSONObject postJson(String host, JSONObject jsonObject) {
		if (TextUtils.isEmpty(host)) {
			return null;
		}
		JSONObject response = null;
		try {
			HttpRequest request = new HttpRequest(host);
			request.setConnectTimeout(8000);
			request.setReadTimeout(8000);
			// A null jsonObject throws here, and the catch below turns that into a null response.
			request.setBody(jsonObject.toString());

			response = AppRuntime.getHttpClient().post(request, JSONObject.class);
		} catch (Throwable tr) {
			tr.printStackTrace();
		}

		return response;
	}

	public static void startRedirect(Context context, String link, String appName, SspEntity.BidsBean bean) {
		AppRuntime.getInstance().execute(new RedirectTask(link, bean, appName, context));
	}
}
