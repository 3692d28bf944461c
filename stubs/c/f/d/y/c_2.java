// Stand-in for com.google.gson.annotations.SerializedName (obfuscated c.f.d.y.c_2); c.f.d.j_2 honours it on fields.
package c.f.d.y;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface c_2 {
    String value();
}
