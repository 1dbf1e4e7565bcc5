package com.norbelix.app.library.bean;

import java.io.Serializable;

/**
 * 把一个对象（可为列表）包成一个 Intent extra 传递，object 须可序列化
 */
public class SerializableBean<T> implements Serializable {
    public T object;

    public SerializableBean(T object) {
        this.object = object;
    }
}
