// Stand-in for an obfuscated library lambda (not the real library). Made with a detector, width and height it is
// ML Kit's barcode continuation, passing the detection task's barcodes on; kind 29 is a callback the in-app message
// leftovers only hold.
package B3;

import java.util.function.Function;

import T1.j_2;

public final class c_2 implements Function<j_2, Object> {
    public c_2(Object target, int kind) {
    }

    public c_2(Object detector, int width, int height) {
    }

    @Override
    public Object apply(j_2 task) {
        return task.getResult();
    }
}
