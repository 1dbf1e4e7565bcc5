package org.droidparts.dexmaker.stock;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;

import static net.bytebuddy.matcher.ElementMatchers.isDeclaredBy;
import static net.bytebuddy.matcher.ElementMatchers.isSynthetic;
import static net.bytebuddy.matcher.ElementMatchers.nameStartsWith;
import static net.bytebuddy.matcher.ElementMatchers.not;

/**
 * Stand-in for dexmaker's ProxyBuilder, which writes its proxy classes as dex and so can't run on
 * the JVM. Only the members the app calls; the subclass is made by ByteBuddy instead: each
 * overridable method of the class (Object's aside) goes to the handler.
 */
public final class ProxyBuilder<T> {
    private final Class<T> baseClass;
    private InvocationHandler handler;

    private ProxyBuilder(Class<T> baseClass) {
        this.baseClass = baseClass;
    }

    public static <T> ProxyBuilder<T> forClass(Class<T> clazz) {
        return new ProxyBuilder<>(clazz);
    }

    /** Where dexmaker keeps its dex files; the JVM keeps the generated class in memory. */
    public ProxyBuilder<T> dexCache(File dexCacheParent) {
        return this;
    }

    public ProxyBuilder<T> handler(InvocationHandler handler) {
        this.handler = handler;
        return this;
    }

    /** A new instance of a subclass of the class, made with its no-argument constructor. */
    public T build() throws IOException {
        if (handler == null) {
            throw new IllegalArgumentException("handler == null");
        }
        // a child of the class's own loader, so it also sees classes of a sandbox's loader;
        // "$..." names are members a class instrumenter adds, not the class's own
        Class<? extends T> proxyClass = new ByteBuddy()
                .subclass(baseClass)
                .method(not(isDeclaredBy(Object.class)).and(not(isSynthetic())).and(not(nameStartsWith("$"))))
                .intercept(InvocationHandlerAdapter.of(handler))
                .make()
                .load(baseClass.getClassLoader(), ClassLoadingStrategy.Default.WRAPPER)
                .getLoaded();
        try {
            return proxyClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException("cannot construct " + baseClass.getName(), e);
        }
    }
}
