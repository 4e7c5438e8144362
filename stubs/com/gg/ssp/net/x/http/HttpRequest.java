/* Stand-in for the bundled runtime's HTTP request: url, timeouts and a JSON body. */
package com.gg.ssp.net.x.http;

public class HttpRequest {
    final String url;
    int connectTimeout = 15000;
    int readTimeout = 15000;
    String body;

    public HttpRequest(String url) {
        this.url = url;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
