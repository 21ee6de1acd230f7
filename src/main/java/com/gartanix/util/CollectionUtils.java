package com.gartanix.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * True for a null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
