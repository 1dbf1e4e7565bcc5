package com.pelnoren.topstudent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A device fact: Android's HttpURLConnection hands out the answer's headers in a map whose names
 * ignore case; the JVM's, which runs here, keeps them as the server spelt them (the stand-in
 * server, a JDK HttpServer, can only spell "Content-length"). Aria's own length reader looks up
 * "Content-Length" in that map: it gets the map as a device gives it, and reads it itself.
 * Registered in robolectric.properties (with Aria's download package instrumented), so every test
 * and the start command use it.
 */
@Implements(className = "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter", isInAndroidSdk = false)
public class ShadowDeviceHeaders {
    @RealObject
    Object reader;

    @Implementation
    protected long handleFileLen(Map<String, List<String>> headers) {
        Map<String, List<String>> device = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
        device.putAll(headers);
        return Shadow.directlyOn(reader, "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter",
                "handleFileLen", ClassParameter.from(Map.class, device));
    }
}
