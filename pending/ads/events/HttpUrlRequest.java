/*
 * Reads an HTTP connection's whole response body into a byte array, and marks this request type as
 * never cached.
 */
package ads.events;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpUrlRequest extends BaseRequest {
    public static byte[] readResponseBytes(final HttpURLConnection connection) throws IOException {
        InputStream open = null;
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            open = connection.getInputStream();
            final byte[] array = new byte[1024];
                while (true) {
                    final int read;
                    // The loop ends at end of stream, where read returns -1; a zero return also
                    // ends it.
                    if ((read = open.read(array)) <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(array, 0, read);
                }
            return byteArrayOutputStream.toByteArray();
        } finally {
            // The stream closes even when a read throws; it stays null if getInputStream itself
            // fails, so close is skipped.
            if (open != null) {
                open.close();
            }
        }
    }

    @Override
    public final boolean shouldCache() {
        return false;
    }

    public HttpUrlRequest(final AppContext appContext) {
        super(appContext);
    }
}
