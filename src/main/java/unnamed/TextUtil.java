package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public final class TextUtil {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Joins the parameters as key, equals sign and URL-encoded value, separated by sep; a null
     * value gives an empty one.
     */
    public static String buildQuery(Map<String, String> params, String sep, String eq) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append(sep);
            }
            String value = param.getValue() == null ? "" : param.getValue();
            query.append(param.getKey()).append(eq).append(URLEncoder.encode(value, "UTF-8"));
        }
        return query.toString();
    }
}
