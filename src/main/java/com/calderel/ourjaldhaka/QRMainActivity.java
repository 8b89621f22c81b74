/*
 * Runs the scan screen. The camera and gallery buttons feed images to processImage, which sends
 * each one to the crop screen through startCrop. The crop result comes back in onActivityResult,
 * where the cropped bitmap is decoded and given to scanBitmap for barcode detection. When no
 * barcode is found, onNoBarcodeFound runs text recognition on the same image. Results fill
 * resultText and reveal the copy and share buttons. A result for request code 200 with a
 * "scanned_result" string fills the same view directly.
 */
package com.calderel.ourjaldhaka;

import I3.c_2;

import J3.a_2;

import L1.k6;
import L1.m6;

import app.ui.QrResultCallback;
import app.ui.ScanButtonListener;
import app.ui.ScanResultCallback;

import T1.h_2;
import T1.j_2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.P_2;

import c.g;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.yalantis.ucrop.UCropActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public class QRMainActivity extends AppCompatActivity {

    public Button cameraButton;
    public Button galleryButton;
    public Button copyButton;
    public Button shareButton;
    public TextView resultText;
    public g galleryLauncher;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 69 is the one startCrop passes to startActivityForResult, so this branch
        // handles only crop results; the cropped file's URI comes back under the same OutputUri
        // extra key that startCrop set.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri != null) {
                try {
                    // Decodes the cropped JPEG written to the cache directory; if it can't be
                    // read, a toast is shown and no scan starts.
                    Bitmap croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    scanBitmap(croppedBitmap);
                } catch (IOException e) {
                    Toast.makeText(this, "Failed to load cropped image", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 69 && resultCode == 96) {
            // The crop screen reports an error with result code 96; the error is shown using its
            // string form.
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Toast.makeText(this, "Crop error: " + cropError, Toast.LENGTH_SHORT).show();
        } else if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // Only a non-null "scanned_result" reveals copy and share; otherwise the screen is
            // left unchanged.
            String scannedText = data.getStringExtra("scanned_result");
            if (scannedText != null) {
                resultText.setText(scannedText);
                copyButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other request or result code goes to the superclass, so results meant for other
            // registrations still reach them.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_r_main);

        cameraButton = findViewById(R.id.cameraButton);
        galleryButton = findViewById(R.id.galleryButton);
        copyButton = findViewById(R.id.cropButton);
        shareButton = findViewById(R.id.shareButton);
        resultText = findViewById(R.id.resultText);
        // Lets long recognised text scroll inside the result view instead of being cut off.
        resultText.setMovementMethod(new ScrollingMovementMethod());

        // Both registrations use the same contract type; only the launcher for callback mode 0 is
        // kept in galleryLauncher.
        galleryLauncher = (g) q(new P_2(2), new ScanResultCallback(this, 0));
        q(new P_2(2), new ScanResultCallback(this, 1));

        // One listener class serves all four buttons; the second argument (0 camera, 1 gallery, 2
        // copy, 3 share) tells them apart.
        cameraButton.setOnClickListener(new ScanButtonListener(this, 0));
        galleryButton.setOnClickListener(new ScanButtonListener(this, 1));
        copyButton.setOnClickListener(new ScanButtonListener(this, 2));
        shareButton.setOnClickListener(new ScanButtonListener(this, 3));
    }

    /** No barcode in the cropped image: its text is recognised instead, for the NID fields. */
    public final void onNoBarcodeFound(a_2 image) {
        runTextRecognition(image);
    }

    /** A picked or captured image goes to the crop screen; the cropped result is scanned in onActivityResult. */
    public final void processImage(Uri uri) {
        startCrop(uri);
    }

    /**
     * Builds a TextRecognizerImpl from a delegate, an executor and an event logger obtained
     * through the component registry, then starts recognition on the given image.
     */
    public final void runTextRecognition(a_2 image) {
        O3.a_2 textRecognizer = O3.a_2.b;
        N3.g recognizer = (N3.g) C3.g.c().a(N3.g.class);
        N3.a_2 delegate = (N3.a_2) recognizer.a.n(textRecognizer);
        Executor executor = (Executor) recognizer.b.a.get();
        k6 eventLogger = m6.a(textRecognizer.b());

        // text recognition on the image, results delivered on the main thread
        j_2 task = new TextRecognizerImpl(delegate, executor, eventLogger, textRecognizer).e(image);
        ScanResultCallback successListener = new ScanResultCallback(this, 2);
        // ScanResultCallback modes 2 and 3 are attached to the recognition task, so a finished
        // recognition reports back into this activity.
        task.c(h_2.a, successListener);
        task.a(new ScanResultCallback(this, 3));
    }

    public final void scanBitmap(Bitmap bitmap) {
        // Copy and share stay hidden while a scan runs, so they can't act on a stale result.
        resultText.setText("Processing...");
        resultText.setVisibility(View.VISIBLE);
        copyButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);

        // The elapsed-realtime timestamp is passed along with the bitmap's height, width and byte
        // count for this frame.
        long frameStartMs = SystemClock.elapsedRealtime();
        a_2 image = new a_2(bitmap);
        a_2.c(-1, 1, frameStartMs, bitmap.getHeight(), bitmap.getWidth(), bitmap.getAllocationByteCount(), 0);

        c_2 impl = (c_2) C3.g.c().a(c_2.class);

        BarcodeScannerImpl detector = impl.a(BarcodeScannerImpl.Z);
        j_2 task = detector.e(image);
        // The continuation keeps the detector and the image's values, so the result task can be
        // completed from the detection task's outcome.
        B3.c_2 continuation = new B3.c_2(detector, image.c, image.d);

        // chains the detection task into a result task completed on the main thread
        C.j_2 mainExecutor = h_2.a;
        j_2 resultTask = new j_2();
        T1.i_2 completionListener = new T1.i_2(mainExecutor, continuation, resultTask);
        // The result task completes only after the listener registered here has seen the detection
        // task finish.
        task.b.n(completionListener);
        task.m();

        // Both registrations get a QrResultCallback bound to the same image, so its handler can
        // pass that image on for text recognition.
        resultTask.c(mainExecutor, new QrResultCallback(this, image));
        resultTask.a(new QrResultCallback(this, image));
    }

    public final void startCrop(Uri uri) {
        // The millisecond timestamp gives each crop its own file name in the cache directory.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));

        Bundle options = new Bundle();
        options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true); // allow free crop
        options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
        options.putInt("com.yalantis.ucrop.CompressionQuality", 90);

        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putParcelable("com.yalantis.ucrop.InputUri", uri);
        extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        // The crop screen is asked to limit its output to 2000 by 2000 pixels.
        extras.putInt("com.yalantis.ucrop.MaxSizeX", 2000);
        extras.putInt("com.yalantis.ucrop.MaxSizeY", 2000);
        // Free-style cropping, JPEG format and quality 90 are merged into the same extras bundle
        // as the input and output URIs.
        extras.putAll(options);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(extras);
        // Code 69 is the value matched at the top of onActivityResult.
        startActivityForResult(intent, 69);
    }
}
