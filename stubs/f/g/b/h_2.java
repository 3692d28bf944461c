// Stand-in for kotlin.jvm.internal.PropertyReference1Impl (obfuscated f.g.b.h_2).
package f.g.b;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

public class h_2 extends PropertyReference1Impl implements f.h.f_2 {
    public h_2(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
