/*
 * Declares a single callback that receives one result object through onResult.
 */
package app.callback;

public interface ResultCallback {
    void onResult(c.d.b.a.a.e0.a_2 result);
}
