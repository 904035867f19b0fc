// Stand-in for RxHttp's generated RxHttpJsonParam (rxhttp, not served): a POST whose body is a JSON
// object of the added keys, in the order added; null values are left out.
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class RxHttpJsonParam extends RxHttp {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Map<String, Object> bodyParam = new LinkedHashMap<>();

    public RxHttpJsonParam(String url) {
        super("POST", url);
    }

    public RxHttpJsonParam add(String key, Object value) {
        bodyParam.put(key, value);
        return this;
    }

    /** Adds every top-level key of a JSON object. */
    public RxHttpJsonParam addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(GsonUtil.toJson(bodyParam), JSON);
    }
}
