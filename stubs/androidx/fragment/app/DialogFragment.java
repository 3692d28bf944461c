// Stand-in for androidx.fragment.app.DialogFragment (the same class the code also names b.k.a.b_2).
package androidx.fragment.app;

public class DialogFragment extends b.k.a.b_2 {
}
