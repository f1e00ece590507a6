/*
 * Callback receiving a URL, an int, any IOException, body bytes and a map.
 */
package ads.events;

import java.io.IOException;
import java.util.Map;

public interface HttpResponseListener {
    void onResponse(final String url, final int i, final IOException iOException, final byte[] array, final Map map);
}
