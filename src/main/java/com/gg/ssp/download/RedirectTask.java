/*
 * Resolves an ad click link and then starts the download. It GETs the link, reads data.dstlink and
 * data.clickid, and builds a RedirectInfo whose bid copy has the click id filled in. onSuccess
 * passes the result to AdManager2, and a null result starts nothing.
 */
package com.gg.ssp.download;

import android.content.Context;
import android.text.TextUtils;

import com.gg.ssp.ggs.entity.SspEntity;
import com.gg.ssp.net.x.common.task.SspAsyncTask;
import com.gg.ssp.util.JsonUtils;

import org.json.JSONObject;

final class RedirectTask extends SspAsyncTask {

	final String link;
	final SspEntity.BidsBean bean;
	final String appName;
	final Context context;

	RedirectTask(String link, SspEntity.BidsBean bean, String appName, Context context) {
		this.link = link;
		this.bean = bean;
		this.appName = appName;
		this.context = context;
	}

	protected RedirectInfo requestRedirect() {
		JSONObject json = AdRequester.requestJson(link);
		if (json != null) {
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				// optString gives "" for a missing dstlink, and AdManager2 then skips the empty
				// url.
				String dstLink = data.optString("dstlink");
				String clickId = data.optString("clickid");
				// An empty or missing click id returns null, so no download starts.
				if (!TextUtils.isEmpty(clickId)) {
					try {
						// Round-tripping the bid through JSON replaces every "__CLICK_ID__" in any
						// field and yields a new bean. A failure in serialising, replacing or
						// parsing falls to null.
						String originJson = JsonUtils.toJson(bean);
						originJson = originJson.replace("__CLICK_ID__", clickId);
						SspEntity.BidsBean newBean = JsonUtils.parseBidsBean(new JSONObject(originJson));
						return new RedirectInfo(dstLink, appName, newBean);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	@Override
	protected Object doBackground() {
		return requestRedirect();
	}

	@Override
	protected void onSuccess(Object object) {
		startDownload((RedirectInfo) object);
	}

	@Override
	protected void onError(Throwable throwable, boolean isCallbackError) {
	}

	protected void startDownload(RedirectInfo info) {
		if (info != null) {
			AdManager2.getInstance().download(context, info.getLink(), info.getAppName(), info.getBean());
		}
	}
}
