/*
 * Carries a resolved redirect: the target link, app name and bid to download.
 */
package com.gg.ssp.download;

import com.gg.ssp.ggs.entity.SspEntity;

class RedirectInfo {

	private String link;
	private String appName;
	private SspEntity.BidsBean bean;

	public RedirectInfo(String link, String appName, SspEntity.BidsBean bean) {
		this.link = link;
		this.appName = appName;
		this.bean = bean;
	}

	public String getLink() {
		// Null becomes "", which AdManager2 trims to empty and ignores.
		return link == null ? "" : link;
	}

	public String getAppName() {
		return appName == null ? "" : appName;
	}

	public SspEntity.BidsBean getBean() {
		return bean;
	}
}
