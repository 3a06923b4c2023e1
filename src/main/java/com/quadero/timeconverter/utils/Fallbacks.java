/*
 * Tries fallback loaders: first stops at the first non-null result, so later loaders never run,
 * and it returns null when there are no loaders or all of them yield null.
 */
package com.quadero.timeconverter.utils;

import com.google.common.base.Function;

public final class Fallbacks {

    /**
     * Calls each loader with null, in order, and returns the first result that is not null.
     */
    @SafeVarargs
    public static <T> T first(Function<Void, T>... loaders) {
        for (Function<Void, T> loader : loaders) {
            T result = loader.apply(null);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
