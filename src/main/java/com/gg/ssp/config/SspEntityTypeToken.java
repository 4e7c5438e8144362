/*
 * Gson TypeToken subclass that carries the SspEntity type for deserialization.
 */
package com.gg.ssp.config;

import com.gg.ssp.ggs.entity.SspEntity;
import com.google.gson.reflect.TypeToken;

final class SspEntityTypeToken extends TypeToken<SspEntity> {
}
