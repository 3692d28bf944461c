// Stand-in for com.bumptech.glide.manager.RequestManagerTreeNode (obfuscated c.b.a.p.m): a parameter type only.
package c.b.a.p;

public interface m {
}
