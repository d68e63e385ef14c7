/*
 * Forwards each object passed to a() to the wrapped ResultCallback, cast to c.d.b.a.a.e0.a_2; an
 * object of another type makes the cast throw ClassCastException.
 */
package app.ads;

import app.callback.ResultCallback;

public class AdCallbackWrapper extends c.d.b.a.a.e0.b_2 {
    public final ResultCallback listener;

    public AdCallbackWrapper(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object result) {
        this.listener.onResult((c.d.b.a.a.e0.a_2) result);
    }
}
