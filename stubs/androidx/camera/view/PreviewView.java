// Stand-in for CameraX's PreviewView (not the real library): an ImageView showing the latest frame.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PreviewView extends FrameLayout {
    private final ImageView image;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the view itself here, unlike CameraX, which returns a Preview.SurfaceProvider.
     */
    public PreviewView getSurfaceProvider() {
        return this;
    }

    public void show(Bitmap frame) {
        image.setImageBitmap(frame);
    }
}
