/*
 * Deep-copies an object graph by writing it with Java serialization into an in-memory byte array
 * and reading it back, so the copy shares no references with the source. Every object reachable
 * from the source must be Serializable; any failure is rethrown as a RuntimeException.
 */
package com.norbelix.app.library.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 序列化工具类
 */
public class SerializeUtils {

    /**
     * 深度克隆
     */
    public static Object deepCopy(Object source) throws RuntimeException {
        Object destination = null;
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream oo = null;
        ObjectInputStream oi = null;
        try {
            oo = new ObjectOutputStream(byteOut);
            oo.writeObject(source);
            // Flushing before toByteArray ensures that all buffered object data is in the array
            // the reader consumes.
            oo.flush();
            oi = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            destination = oi.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (oo != null) oo.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            try {
                if (oi != null) oi.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return destination;
    }
}
