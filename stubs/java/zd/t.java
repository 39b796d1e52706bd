// Stand-in for Kotlin's PropertyReference1Impl (obfuscated name zd.t): names one property of a
// class.
package zd;

public class t implements fe.h<Object> {
    public final Class<?> owner;
    public final String name;
    public final String signature;

    public t(Class<?> owner, String name, String signature, int flags) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
