// Stand-in for RxHttp's generated RxHttpFormParam (rxhttp, not served): a multipart POST of files,
// with an optional listener for upload progress.
package rxhttp.wrapper.param;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.entity.UpFile;

public class RxHttpFormParam extends RxHttp {
    private final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private Consumer<Progress> uploadListener;

    public RxHttpFormParam(String url) {
        super("POST", url);
    }

    public RxHttpFormParam addFile(UpFile upFile) {
        return addFile(upFile.getKey(), upFile.getFile());
    }

    public RxHttpFormParam addFile(String key, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        builder.addFormDataPart(key, file.getName(),
                RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type)));
        return this;
    }

    /** Sends the content behind a content: or file: Uri, read when the request is written. */
    public RxHttpFormParam addPart(Context context, String key, Uri uri) {
        builder.addFormDataPart(key, uri.getLastPathSegment(), new RequestBody() {
            @Override
            public MediaType contentType() {
                String type = context.getContentResolver().getType(uri);
                return type == null ? null : MediaType.parse(type);
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    sink.writeAll(Okio.source(in));
                }
            }
        });
        return this;
    }

    public void setUploadListener(Consumer<Progress> uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    protected RequestBody buildRequestBody() {
        RequestBody body = builder.build();
        Consumer<Progress> listener = uploadListener;
        if (listener == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // RxHttp reports upload progress only when the whole percentage rises;
                        // this stub calls the listener after every chunk written, so the same
                        // percent can arrive many times.
                        listener.accept(new Progress(written, total));
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
