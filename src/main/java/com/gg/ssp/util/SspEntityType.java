/*
 * Gson type token for SspEntity, used by JsonUtils.parseSspEntity.
 */
package com.gg.ssp.util;

import com.gg.ssp.ggs.entity.SspEntity;
import com.google.gson.reflect.TypeToken;

final class SspEntityType extends TypeToken<SspEntity> {
}
