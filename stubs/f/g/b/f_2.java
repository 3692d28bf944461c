// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated f.g.b.f_2), handing on to kotlin-stdlib.
package f.g.b;

import kotlin.jvm.internal.Intrinsics;

public class f_2 {
    /** checkExpressionValueIsNotNull */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwParameterIsNullException */
    public static void a(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }

    /** throwUninitializedPropertyAccessException */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** throwNpe */
    public static void a() {
        Intrinsics.throwNpe();
    }
}
