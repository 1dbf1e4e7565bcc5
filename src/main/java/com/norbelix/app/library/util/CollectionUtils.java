package com.norbelix.app.library.util;

import java.util.List;

/**
 * 集合工具类
 */
public class CollectionUtils {

    /**
     * 默认join分隔符
     */
    public static final String DEFAULT_JOIN_SEPARATOR = ",";

    /**
     * 判断集合是否为空
     *
     * @param collection 集合对象
     * @param <V>        类型泛型
     * @return true-集合为空
     */
    public static <V> boolean isEmpty(List<V> collection) {
        // A null list counts as empty.
        return collection == null || collection.size() == 0;
    }
}
