// Stand-in for a library double-click detector (not the real library): the two click times.
package doubleclick;

public class DoubleClickDetector {
    public long previousClickTime;
    public long lastClickTime;
}
