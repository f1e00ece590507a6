/*
 * Wraps an HttpURLConnection to turn a failed response into readable text and to disconnect it on
 * close. getErrorMessage returns null for any 2xx response. Otherwise it returns the URL, the
 * status code and the error body read line by line.
 */
package app.lottie.fetch;

import timber.log.Timber;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public String getErrorMessage() {
        HttpURLConnection connection = this.connection;
        boolean isSuccess = false;
        try {
            // Integer division keeps codes 200–299 as success; an IOException leaves the flag
            // false, so the call is reported as a failure.
            isSuccess = connection.getResponseCode() / 100 == 2;
        } catch (IOException ignored) {
        }
        if (isSuccess) {
            return null;
        }
        try {
            StringBuilder error = new StringBuilder();
            error.append("Unable to fetch ").append(connection.getURL())
                    .append(". Failed with ").append(connection.getResponseCode()).append("\n");

            InputStream errorBody = connection.getErrorStream();
            // With no error body, only the first line holding the URL and code is returned.
            if (errorBody == null) {
                return error.toString();
            }
            BufferedReader errorStream =
                    new BufferedReader(new InputStreamReader(errorBody));
            String line;
            String ls = "\n";
            StringBuilder result = new StringBuilder();
            try {
                while ((line = errorStream.readLine()) != null) {
                    result.append(line);
                    result.append(ls);
                }
            } finally {
                try {
                    errorStream.close();
                } catch (Exception ignored) {
                }
            }
            error.append(result.toString());
            return error.toString();
        } catch (IOException e) {
            Timber.e(e, "get error failed ");
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
