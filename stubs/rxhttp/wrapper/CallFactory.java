// Stand-in for RxHttp's CallFactory (rxhttp, not served): whatever can make an OkHttp call.
package rxhttp.wrapper;

import okhttp3.Call;

public interface CallFactory {
    Call newCall();
}
