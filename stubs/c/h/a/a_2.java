// Stand-in for NineOldAndroids' com.nineoldandroids.animation.Animator (obfuscated c.h.a.a_2): an array element type only.
package c.h.a;

public abstract class a_2 {
}
