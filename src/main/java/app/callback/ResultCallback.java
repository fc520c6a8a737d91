/*
 * Callback interface that receives one result object through onResult.
 */
package app.callback;

public interface ResultCallback {
    void onResult(Object eventContext);
}
