// Stand-in for RxHttp's CookieStore (rxhttp, not served): an OkHttp cookie jar kept in memory, with
// the persistent cookies of each host also written to a file of that name in the given folder.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File directory;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> list = cookiesOf(url);
        for (Cookie cookie : received) {
            list.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()));
            list.add(cookie);
        }
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : list) {
            if (cookie.persistent()) {
                lines.add(cookie.toString());
            }
        }
        try {
            directory.mkdirs();
            // RxHttp's CookieStore keeps its disk cookies in an OkHttp DiskLruCache capped at a
            // maximum size; this stub writes an uncapped plain-text file named after the host.
            Files.write(new File(directory, url.host()).toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // the cookies stay in memory for this run
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> list = cookiesOf(url);
        list.removeIf(cookie -> cookie.expiresAt() < System.currentTimeMillis());
        for (Cookie cookie : list) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private List<Cookie> cookiesOf(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        if (list == null) {
            list = new ArrayList<>();
            File file = new File(directory, url.host());
            try {
                for (String line : file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>()) {
                    Cookie cookie = Cookie.parse(url, line);
                    if (cookie != null) {
                        list.add(cookie);
                    }
                }
            } catch (IOException ignored) {
                // an unreadable file starts the host afresh
            }
            cookies.put(url.host(), list);
        }
        return list;
    }
}
