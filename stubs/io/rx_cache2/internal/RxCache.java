/*
 * Stand-in for RxCache 2 (io.rx_cache2.internal.RxCache, served only from JitPack), written from
 * this repo's caller (base/net/Api.java), not from the library's code. It caches nothing: the
 * providers of the interface handed to using() pass their Observable argument through.
 */
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.lang.reflect.Proxy;

public class RxCache {

    private RxCache() {
    }

    public <T> T using(Class<T> providers) {
        Object proxy = Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (p, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (args != null) {
                        for (Object arg : args) {
                            if (arg instanceof Observable) {
                                return arg;
                            }
                        }
                    }
                    return null;
                });
        return providers.cast(proxy);
    }

    public static class Builder {
        public RxCache persistence(File cacheDirectory, GsonSpeaker jolyglot) {
            return new RxCache();
        }
    }
}
