// Stand-in for the Google Mobile Ads AdError (obfuscated c.d.b.a.a.a_2; not served by the registry):
// field b = the message.
package c.d.b.a.a;

public class a_2 {

    public String b;
}
