// Stand-in for ML Kit's InputImage (not the real library): a bitmap and its width (c) and height (d).
package J3;

import android.graphics.Bitmap;

public final class a_2 {
    public final Bitmap a;
    public final int c;
    public final int d;

    public a_2(Bitmap bitmap) {
        a = bitmap;
        c = bitmap.getWidth();
        d = bitmap.getHeight();
    }

    /** ML Kit's input logging; nothing is logged here. */
    public static void c(int format, int source, long startMs, int height, int width, int bytes, int rotation) {
    }
}
