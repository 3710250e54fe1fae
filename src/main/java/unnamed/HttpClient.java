/*
 * Performs plain HTTP GETs. openStream returns the response body stream, and fetchString copies it
 * fully through StreamUtil.copy and decodes it as UTF-8, closing the stream even if reading
 * throws.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET.
 */
public final class HttpClient {
    public static InputStream openStream(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are in milliseconds, so each is 15 seconds.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        return conn.getInputStream();
    }

    public static String fetchString(String url) throws IOException {
        InputStream in = openStream(url);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamUtil.copy(in, out);
            return out.toString("UTF-8");
        } finally {
            StreamUtil.closeQuietly(in);
        }
    }
}
