// Stand-in for kotlin.jvm.internal.Reflection (obfuscated f.g.b.j_2), handing on to kotlin-stdlib.
package f.g.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

public class j_2 {
    /** the ReflectionFactory */
    public static final Factory a = new Factory();

    /** getOrCreateKotlinClass */
    public static KClass<?> a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static final class Factory {
        /** property1 */
        public KProperty1<?, ?> a(h_2 property) {
            return Reflection.property1(property);
        }
    }
}
