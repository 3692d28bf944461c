// Stand-in for com.google.gson.Gson (obfuscated c.f.d.j_2): hands on to the real Gson, reading c.f.d.y.c_2 field names.
package c.f.d;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import c.f.d.y.c_2;

public final class j_2 {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        c_2 name = field.getAnnotation(c_2.class);
        return name != null ? name.value() : field.getName();
    }).create();

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
