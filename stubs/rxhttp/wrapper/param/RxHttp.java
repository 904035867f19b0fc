// Stand-in for the RxHttp class that rxhttp-compiler generates for this app (rxhttp, not served):
// a request builder over OkHttp whose default domain is NetUrl.DEV_URL, or the system property
// app.server.url where it is set.
package rxhttp.wrapper.param;

import com.welretra.wuhan.brushquestions.app.api.NetUrl;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.coroutines.Await;
import rxhttp.wrapper.coroutines.AwaitImpl;
import rxhttp.wrapper.parse.Parser;

public abstract class RxHttp implements CallFactory {
    private final String method;
    private final String url;

    protected RxHttp(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /** The body to send; null for a request without one. */
    protected abstract RequestBody buildRequestBody();

    /** A relative path goes on the end of the default domain; an absolute URL stays as it is. */
    public String getUrl() {
        return url.startsWith("http") ? url : System.getProperty("app.server.url", NetUrl.DEV_URL) + url;
    }

    @Override
    public Call newCall() {
        Request request = new Request.Builder().url(getUrl()).method(method, buildRequestBody()).build();
        return RxHttpPlugins.getOkHttpClient().newCall(request);
    }

    /** Nothing is sent until the result's await() runs. */
    public <T> Await<T> toParser(Parser<T> parser) {
        return new AwaitImpl<>(this, parser);
    }
}
