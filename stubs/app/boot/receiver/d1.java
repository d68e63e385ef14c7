// Stand-in for a Google Mobile Ads internal type under a renamed package (app.boot.receiver.d1; not served by the
// registry), named only by AppUtils methods that nothing calls. A bare type so those lines compile.
package app.boot.receiver;

public class d1 {

    public static void f(String message) {
    }
}
