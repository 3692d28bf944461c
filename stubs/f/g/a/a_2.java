// Stand-in for kotlin.jvm.functions.Function0 (obfuscated f.g.a.a_2); it is a Function0 for kotlin-stdlib.
package f.g.a;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    /** invoke */
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
