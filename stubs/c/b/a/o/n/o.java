// Stand-in for com.bumptech.glide.load.model.ModelLoaderFactory (obfuscated name chosen here): turns a model into the http URL to fetch.
package c.b.a.o.n;

public interface o {
    String a(Object model);
}
