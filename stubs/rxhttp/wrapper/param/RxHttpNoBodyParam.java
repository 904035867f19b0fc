// Stand-in for RxHttp's generated RxHttpNoBodyParam (rxhttp, not served): a GET request.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class RxHttpNoBodyParam extends RxHttp {
    public RxHttpNoBodyParam(String url) {
        super("GET", url);
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }
}
