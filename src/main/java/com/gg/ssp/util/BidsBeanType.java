/*
 * Gson type token for SspEntity.BidsBean, used by JsonUtils.parseBidsBean.
 */
package com.gg.ssp.util;

import com.gg.ssp.ggs.entity.SspEntity;
import com.google.gson.reflect.TypeToken;

final class BidsBeanType extends TypeToken<SspEntity.BidsBean> {

}
