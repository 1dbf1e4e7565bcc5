package com.norbelix.app.library.net;

/**
 * The server behind a URL the code names. Without the system property "app.server" (e.g.
 * http://127.0.0.1:8080) a URL stands as written; with it, the URL goes to that server, its host
 * becoming the first path part: https://api.service.example/meetingBigWebApi/ becomes
 * http://127.0.0.1:8080/api.service.example/meetingBigWebApi/ (ws:// URLs keep ws, and go to the
 * web-socket server that "app.server.ws" names, where it is set).
 */
public class ServerUrl {

    public static final String PROPERTY = "app.server";

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        int scheme = url == null ? -1 : url.indexOf("://");
        if (server == null || server.isEmpty() || scheme < 0 || url.startsWith(server)) {
            return url;
        }
        String rest = url.substring(scheme + 3);
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "" : rest.substring(slash);
        if (host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        if (url.startsWith("ws")) {
            server = System.getProperty(PROPERTY + ".ws", server.replaceFirst("^http", "ws"));
            if (url.startsWith(server)) {
                return url;
            }
        }
        return server + "/" + host + path;
    }
}
