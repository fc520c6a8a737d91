/*
 * Background task that either loads an ad element or performs an HTTP request and delivers the
 * parsed result. The request path treats 200 as success and 204 as an empty result, and turns any
 * other code, a parse failure or a thrown error into an ElementError passed on with the request's
 * callbacks holder. The connection is handed to Connections.disconnect in every request path
 * through finally, even when opening failed and it is still null.
 */
package app.ads;

import app.launch.HttpRequest;
import app.concurrent.BackgroundTask;
import ads.ui.AdViewCoroutine;
import app.util.MultiTypeHolder;
import app.elements.AdElement;
import app.icons.DispatcherProvider;
import netutil.Connections;
import app.logging.AppLogger;
import app.model.ElementError;
import app.net.ResponseParser;
import java.net.HttpURLConnection;

/** Mode 0 loads an ad element, mode 1 performs an HTTP request. */
public final class HttpFetchTask extends BackgroundTask {
    public final int mode;
    public final Object payload;

    public HttpFetchTask(AdElement adElement) {
        // Both constructors pass 1 to BackgroundTask; which constructor is used fixes the mode.
        super(1);
        this.mode = 0;
        this.payload = adElement;
    }

    public HttpFetchTask(HttpRequest httpRequest) {
        super(1);
        this.mode = 1;
        this.payload = httpRequest;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                // Any Throwable from load is logged and swallowed, so no error callback is raised
                // in this mode.
                try {
                    ((AdElement) this.payload).load();
                    return;
                } catch (Throwable loadError) {
                    AppLogger.error(loadError);
                    return;
                }
            default:
                HttpRequest httpRequest = (HttpRequest) this.payload;
                // May be null; then errors are still built but not handed on anywhere.
                MultiTypeHolder multiTypeHolder = httpRequest.callbacks;
                HttpURLConnection connection = null;
                try {
                    connection = httpRequest.openConnection(com.bumptech.glide.e.d(httpRequest.url, httpRequest.params));
                    int responseCode = connection.getResponseCode();
                    if (responseCode != 200) {
                        // A 204 No Content response yields a null result without the parser
                        // reading anything.
                        if (responseCode == 204) {
                            httpRequest.dispatchResult(null);
                            return;
                        } else {
                            // A 404 response with message Not Found yields the text Server
                            // response code - 404 Not Found.
                            ElementError responseError = new ElementError("Server response code - " + responseCode + " " + connection.getResponseMessage());
                            if (multiTypeHolder != null) {
                                // The error is wrapped in an AdViewCoroutine with mode 22 and
                                // passed along with the holder's scope and dispatcher, so the
                                // holder's second slot must be a CoroutineScope and its third a
                                // DispatcherProvider, or the casts throw.
                                wm.e0_2.A((kotlinx.coroutines.CoroutineScope) multiTypeHolder.second, ((DispatcherProvider) multiTypeHolder.third).dispatcher(), null, new AdViewCoroutine(multiTypeHolder, responseError, null, 22), 2);
                                return;
                            }
                            return;
                        }
                    }
                    ResponseParser client = httpRequest.client;
                    // Without a parser a 200 response also gives a null result, the same as 204.
                    if (client == null) {
                        httpRequest.dispatchResult(null);
                        return;
                    }
                    // Parse errors are caught separately so they carry the parser's message; a
                    // null message becomes Unknown error.
                    try {
                        httpRequest.dispatchResult(client.parse(connection));
                    } catch (Throwable parseError) {
                        String message = parseError.getMessage();
                        ElementError parseFailure = new ElementError(message == null ? "Unknown error" : message);
                        if (multiTypeHolder != null) {
                            wm.e0_2.A((kotlinx.coroutines.CoroutineScope) multiTypeHolder.second, ((DispatcherProvider) multiTypeHolder.third).dispatcher(), null, new AdViewCoroutine(multiTypeHolder, parseFailure, null, 22), 2);
                        }
                    }
                } catch (Throwable requestError) {
                    // Errors from opening the connection, reading its status or dispatching a null
                    // result land here; one with no message is reported as Unknown error.
                    String message2 = requestError.getMessage();
                    ElementError requestFailure = new ElementError(message2 != null ? message2 : "Unknown error");
                    if (multiTypeHolder != null) {
                        wm.e0_2.A((kotlinx.coroutines.CoroutineScope) multiTypeHolder.second, ((DispatcherProvider) multiTypeHolder.third).dispatcher(), null, new AdViewCoroutine(multiTypeHolder, requestFailure, null, 22), 2);
                        return;
                    }
                    return;
                } finally {
                    Connections.disconnect(connection);
                }
        }
    }
}
