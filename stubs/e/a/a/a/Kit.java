// Stand-in for io.fabric.sdk.android.Kit (never named by the code; what Fabric.with takes).
package e.a.a.a;

public abstract class Kit {
}
