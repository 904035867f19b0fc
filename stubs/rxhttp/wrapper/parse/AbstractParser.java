// Stand-in for RxHttp's AbstractParser (rxhttp, not served): a parser that knows its result type,
// taken from the type argument of an (anonymous) subclass, and converts a body with Gson.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.utils.GsonUtil;

public abstract class AbstractParser<T> implements Parser<T> {
    protected Type mType;

    protected AbstractParser() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    /** A status outside 2xx throws; a String type gets the body as it is, any other type Gson's reading of it. */
    @SuppressWarnings("unchecked")
    protected final <R> R convert(Response response, Type type) throws IOException {
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response);
        }
        String body = response.body().string();
        return type == String.class ? (R) body : GsonUtil.fromJson(body, type);
    }
}
