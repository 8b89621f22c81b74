// Stand-in for Play services' TaskExecutors (not the real library): a is the main thread.
package T1;

public final class h_2 {
    public static final C.j_2 a = new C.j_2();
}
