/*
 * Holds the fixed addresses of the news API, the push server and the app's own server, plus one
 * blocking form POST that the push classes run on their own threads. post turns the map into a
 * form body, writes it with a fixed length, then reads the whole reply as text. Any error status
 * or I/O failure is logged and becomes null, which the shown callers ignore.
 */
package unnamed;

import com.brabelor.newslib.utilities.MyLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

/**
 * Addresses of the news API, the push server and the app's own server, and the form POST that
 * sends to them.
 */
public class ApiUrls {
    public static final String APP_SHARE_URL = "https://play.google.com/store/apps/details?id=com.news.bikeindia";
    public static final String DOMAIN_JSON_URL = "http://news-api.example:82/data/Domain.json";
    /** Used while BaseActivity.sourceTag is null. */
    public static final String NEWS_API_DOMAIN = "news-api.example:82";
    /**
     * NewsFetchTask places this between the domain and the request, as in the path ending
     * getCategories.
     */
    public static final String NEWS_API_PATH = "/api/News/v1.2/";
    public static final String TAGS_URL = "http://tags.example:82/api/Wine/GetTags?Appname=bike%20India";
    public static final String PUSH_REGISTER_URL = "http://news-api.example:82/api/Push/RegisterDevice";
    public static final String PUSH_TOPIC_URL = "http://news-api.example:82/api/Push/RegisterTopic";
    public static final String PUSH_TAGS_URL = "http://news-api.example:82/api/Push/SaveTags";
    public static final String USER_REGISTER_URL = "http://news-api.example:82/api/User/Register";
    public static final String FEEDBACK_URL = "http://news-api.example:82/api/Feedback/SendMail";

    /**
     * Posts params as an application/x-www-form-urlencoded UTF-8 form (a null value is sent
     * empty). Blocks, so call it off the main thread. Returns the response body, or null on an
     * I/O error or an HTTP error status.
     */
    public static String post(String url, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Pairs are joined in the map's iteration order, with '&' only between them, so
                // {A=1, B=x y} gives A=1&B=x+y.
                if (form.length() > 0) form.append('&');
                String value = param.getValue() == null ? "" : param.getValue();
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            // The body is counted in bytes after encoding, because the fixed streaming length must
            // equal exactly what is written.
            byte[] body = form.toString().getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // Reading the status sends the request; any 4xx or 5xx answer returns null without
            // reading a body.
            if (connection.getResponseCode() >= 400) {
                MyLog.e("ApiUrls", "POST " + url + " answered " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            // The \A delimiter makes the whole stream one token; an empty body leaves none, so the
            // result is "" rather than null.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String response = scanner.hasNext() ? scanner.next() : "";
            scanner.close();
            return response;
        } catch (IOException e) {
            MyLog.e("ApiUrls", "POST " + url + " failed: " + e);
            return null;
        } finally {
            // This runs on every path, both null returns included.
            if (connection != null) connection.disconnect();
        }
    }
}
