// Stand-in for the Play-services ObjectWrapper (obfuscated c.d.b.a.f.b_2; not served by the registry):
// wraps one object (MainActivity wraps the activity to show the app-open ad over it).
package c.d.b.a.f;

public class b_2 {

    public final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
    }
}
