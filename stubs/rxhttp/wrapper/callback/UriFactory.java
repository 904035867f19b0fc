// Stand-in for RxHttp's UriFactory (rxhttp, not served): where a download is written, as a Uri.
package rxhttp.wrapper.callback;

import android.content.Context;
import android.net.Uri;

import okhttp3.Response;

public abstract class UriFactory {
    private final Context context;

    public UriFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The Uri to write the response body to. */
    public abstract Uri insert(Response response);

    /** The Uri already there for this download, or null. */
    public Uri query() {
        return null;
    }
}
