/*
 * Handles four buttons on QRMainActivity, chosen by action. Action 0 opens LiveQRActivity for a
 * result (request 200) once camera permission is held. Action 1 opens the image picker through
 * galleryLauncher once the image-read permission for the Android version is held. Action 2 copies
 * the result text to the clipboard, and any other action shares it. Missing permissions are
 * requested with codes 100 for the camera and 101 for images, and those codes come back to the
 * activity's permission result.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calderel.ourjaldhaka.LiveQRActivity;
import com.calderel.ourjaldhaka.QRMainActivity;

public final class ScanButtonListener implements View.OnClickListener {
    public final int action;
    public final QRMainActivity activity;

    public ScanButtonListener(QRMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QRMainActivity activity = this.activity;
        switch (action) {
            case 0:
                // Without camera permission this click only requests it
                // (request code 100) and does not open the scanner.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 100);
                } else {
                    activity.startActivityForResult(new Intent(activity, LiveQRActivity.class), 200);
                }
                return;
            case 1:
                // Android 13 (TIRAMISU) replaced broad storage reads with READ_MEDIA_IMAGES, so
                // the permission checked depends on the API level. Both branches use request code
                // 101.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                        activity.galleryLauncher.launch(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                        return;
                    } else {
                        // As with the camera, a missing permission only triggers the request; the
                        // picker does not open on this click.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 101);
                        return;
                    }
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    activity.galleryLauncher.launch(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    return;
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 101);
                    return;
                }
            case 2:
                // Copy and share read whatever the result view currently shows, which may be QR
                // text, Wi-Fi details or NID fields.
                String scannedText = activity.resultText.getText().toString();
                // Empty text does nothing and shows no toast.
                if (!scannedText.isEmpty()) {
                    Object systemService = activity.getSystemService("clipboard");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Scanned Text", scannedText));
                    Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                String sharedText = activity.resultText.getText().toString();
                if (!sharedText.isEmpty()) {
                    // createChooser makes the system show an app picker each time, instead of
                    // using a default share target.
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", sharedText);
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    return;
                }
                return;
        }
    }
}
