/*
 * Converts between org.json objects and the SDK's bid entities with Gson, passing through the
 * object's JSON text. Each call builds its own Gson via createGson. Any failure, including a null
 * JSONObject given to a parse method, is printed and returned as null.
 */
package com.gg.ssp.util;

import com.gg.ssp.ggs.entity.SspEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonUtils {
    public static SspEntity parseSspEntity(JSONObject jsonObject) {
        try {
            Gson gson = createGson();
            // The TypeToken subclass carries the target type to Gson.
            Type type = new SspEntityType().getType();
            return gson.fromJson(jsonObject.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SspEntity.BidsBean parseBidsBean(JSONObject jsonObject) {
        try {
            Gson gson = createGson();
            Type type = new BidsBeanType().getType();
            return gson.fromJson(jsonObject.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(SspEntity.BidsBean bean) {
        try {
            Gson gson = createGson();
            return gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Gson createGson(){
        // serializeNulls makes toJson write null fields as explicit nulls. Date fields are read
        // and written in this pattern.
        return new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

}
