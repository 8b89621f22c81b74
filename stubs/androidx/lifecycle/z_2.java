// Stand-in for androidx.lifecycle's LiveData (not the real library): the pending-value post that i() applies.
package androidx.lifecycle;

public class z_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;

    public void i(Object value) {
        this.value = value;
    }
}
