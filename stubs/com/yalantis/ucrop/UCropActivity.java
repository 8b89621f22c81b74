// Stand-in for uCrop's UCropActivity (not the real library): shows the input image; a drag on it marks the crop
// rectangle; Crop writes that part (the whole image if none is marked), within the max size, to the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final String P = "com.yalantis.ucrop.";
    private Bitmap source;
    private final RectF marked = new RectF();
    private Rect crop;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the input, output, max-size and compression extras are read here; uCrop also
        // honours the aspect ratio and UI options sent in the Intent.
        Uri input = getIntent().getParcelableExtra(P + "InputUri");
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            fail(e);
            return;
        }
        if (source == null) {
            fail(new IllegalArgumentException("Not an image: " + input));
            return;
        }
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        image = new ImageView(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                if (crop == null) return;
                RectF shown = new RectF(marked);
                shown.sort();
                canvas.drawRect(shown, paint);
            }
        };
        image.setImageBitmap(source);
        image.setOnTouchListener((v, ev) -> mark(ev));
        Button done = new Button(this);
        done.setText("Crop");
        done.setOnClickListener(v -> save());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    /**
     * A one-finger drag draws a free rectangle here; uCrop instead moves, scales and rotates the
     * image under its crop frame.
     */
    private boolean mark(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            marked.set(ev.getX(), ev.getY(), ev.getX(), ev.getY());
        } else {
            marked.right = ev.getX();
            marked.bottom = ev.getY();
        }
        RectF r = new RectF(marked);
        r.sort();
        Matrix toImage = new Matrix();
        image.getImageMatrix().invert(toImage);
        toImage.mapRect(r);
        Rect c = new Rect();
        r.round(c);
        crop = c.intersect(0, 0, source.getWidth(), source.getHeight()) && !c.isEmpty() ? c : null;
        image.invalidate();
        return true;
    }

    private void save() {
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(P + "OutputUri");
        Bitmap out = crop == null ? source : Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height());
        float scale = Math.min(1f, Math.min((float) in.getIntExtra(P + "MaxSizeX", Integer.MAX_VALUE) / out.getWidth(),
                (float) in.getIntExtra(P + "MaxSizeY", Integer.MAX_VALUE) / out.getHeight()));
        if (scale < 1f) {
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(out.getWidth() * scale)),
                    Math.max(1, Math.round(out.getHeight() * scale)), true);
        }
        String format = in.getStringExtra(P + "CompressionFormatName");
        // A file Uri is written directly (the resolver's descriptor path needs java.io opened to the host JVM).
        try (OutputStream os = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            out.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                    in.getIntExtra(P + "CompressionQuality", 90), os);
        } catch (Exception e) {
            fail(e);
            return;
        }
        // Only the output Uri comes back here; uCrop's result also carries the crop's aspect
        // ratio, size and offsets.
        setResult(RESULT_OK, new Intent().putExtra(P + "OutputUri", output));
        finish();
    }

    /** uCrop's error result: code 96 with the Throwable under the Error key. */
    private void fail(Exception e) {
        setResult(96, new Intent().putExtra(P + "Error", e));
        finish();
    }
}
