// Stand-in for com.blankj:utilcode's CollectionUtils (see BarUtils): the called member only.
package com.blankj.utilcode.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection coll) {
        return coll == null || coll.size() == 0;
    }
}
