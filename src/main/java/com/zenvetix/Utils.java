/*
 * Fetches a URL with an HTTP GET and returns the response body as a string. A new client is built
 * from the given RequestConfig for each call and is closed, along with the response, before the
 * method returns or throws.
 */
package com.zenvetix;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

public class Utils {

    /**
     * GET with the given timeouts; returns the body, and throws on a failed connection or a
     * status other than 2xx.
     */
    public static String httpGetString(String url, RequestConfig config) throws IOException {
        // Resources close in reverse order: the response first, then the client, so no connection
        // outlives the call.
        try (CloseableHttpClient client = HttpClients.custom().setDefaultRequestConfig(config).build();
             CloseableHttpResponse response = client.execute(new HttpGet(url))) {
            // The body is read before the status check so that the IOException for a non-2xx reply
            // carries the server's text; for example, a 404 reply gives "HTTP 404 from <url>:
            // <body>".
            String body = EntityUtils.toString(response.getEntity());
            int status = response.getStatusLine().getStatusCode();
            // Integer division keeps only the hundreds digit, so 200 to 299 pass and, for example,
            // 301 or 503 throw.
            if (status / 100 != 2) throw new IOException("HTTP " + status + " from " + url + ": " + body);
            return body;
        }
    }
}
