// Stand-in for the Play-services ObjectWrapper (obfuscated c.d.b.a.f.b_2; not served by the registry):
// MainActivity wraps the activity in one to show the app-open ad over it. It keeps nothing.
package c.d.b.a.f;

public class b_2 {

    public b_2(Object wrapped) {
    }
}
