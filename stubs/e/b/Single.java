// Stand-in for io.reactivex.Single (obfuscated e.b.Single; one class with e.b.b_2): create() hands on to io.reactivex.Single.create.
package e.b;

public class Single<T> extends b_2<T> {
    Single(io.reactivex.Single<T> single) {
        super(single);
    }

    /** create: the source runs once per subscription, on the subscribing thread. */
    public static <T> Single<T> a(SingleOnSubscribe<T> source) {
        return new Single<>(io.reactivex.Single.<T>create(emitter -> source.a(new e.b.i.e.a.a_2.a_3<>(emitter))));
    }
}
