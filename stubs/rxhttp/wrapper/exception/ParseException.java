// Stand-in for RxHttp's ParseException (rxhttp, not served): a reply that parsed but was refused,
// with the server's code and message.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;
    private final Response response;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        this.response = response;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Response getResponse() {
        return response;
    }
}
