// Stand-in for FirebaseUI Storage's FirebaseImageLoader (obfuscated c.e.a.a.a.a_2): loads Firebase Storage references in Glide.
package c.e.a.a.a;

public class a_2 {
    /** FirebaseImageLoader.Factory: a storage reference is fetched from its http URL. */
    public static class a_3 implements c.b.a.o.n.o {
        @Override
        public String a(Object model) {
            return ((com.google.firebase.storage.StorageReference) model).getHttpUrl();
        }
    }
}
