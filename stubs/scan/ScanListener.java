// Stand-in for androidx.arch.core's Function (not the real library).
package scan;

public interface ScanListener {
    Object apply(Object input);
}
