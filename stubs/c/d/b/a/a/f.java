// Stand-in for the Google Mobile Ads AdRequest (obfuscated c.d.b.a.a.f; not served by the registry):
// new f(new f.a_2()) = new AdRequest.Builder().build(). It carries nothing.
package c.d.b.a.a;

public class f {

    public f(a_2 builder) {
    }

    /**
     * AdRequest.Builder.
     */
    public static class a_2 {
        public a_2() {
        }
    }
}
