// Stand-in for ML Kit's event logger (not the real library): nothing is logged.
package L1;

public final class k6 {
}
