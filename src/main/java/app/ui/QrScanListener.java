/*
 * Serves the camera scanning of LiveQRActivity in two steps. apply receives the preview, stores it
 * on the shared ProcessCameraProvider instance, attaches the scanner and returns the provider;
 * onSuccess receives the barcodes decoded from a frame. The first barcode with a raw value is
 * handled by its content, as Wi-Fi setup text, an image link, a web link, an NID record or plain
 * text, and each branch finishes the activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.calderel.ourjaldhaka.CardViewerActivity;
import com.calderel.ourjaldhaka.LiveQRActivity;

import java.util.List;

import camera.CameraPreview;
import launcher.ScannerLauncher;

/**
 * Plays two roles for LiveQRActivity. apply binds a camera preview and attaches the scanner;
 * onSuccess acts on decoded barcodes.
 */
public final class QrScanListener implements OnSuccessListener, Function {
    public final LiveQRActivity activity;

    public QrScanListener(LiveQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object obj) {
        // Anything other than a CameraPreview makes this cast throw ClassCastException.
        CameraPreview previewView = (CameraPreview) obj;
        ProcessCameraProvider provider = ProcessCameraProvider.e;
        provider.d = previewView;
        ScannerLauncher.attach(this.activity);
        return provider;
    }

    @Override
    public void onSuccess(Object obj) {
        String ssid;
        // An empty list from the scanner does nothing.
        for (Barcode barcode : (List<Barcode>) obj) {
            LiveQRActivity activity = this.activity;
            // Only the first barcode with a raw value is processed. The flag is set after the null
            // check and is never cleared here, so later barcodes and frames are ignored.
            if (!activity.scanned) {
                String rawValue = barcode.source.getRawValue();
                if (rawValue == null) {
                    continue;
                }
                activity.scanned = true;
                // Feedback comes before the content is examined: a 200 ms vibration, through
                // VibrationEffect on Android O and later and a plain duration before that, then
                // the beep.
                Vibrator vibrator = activity.vibrator;
                if (vibrator != null && vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity.vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        activity.vibrator.vibrate(200L);
                    }
                }
                MediaPlayer mediaPlayer = activity.beepPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                Intent intent = new Intent();
                if (rawValue.startsWith("WIFI:")) {
                    try {
                        // For "WIFI:S:Home;T:WPA;P:abc;;" start is 5 and end 11, so the SSID is
                        // substring(7, 11) = "Home"; "P:" is at 18 and the next ';' at 23, giving
                        // password "abc". A missing key leaves that value empty.
                        int start = rawValue.indexOf("S:");
                        // indexOf with a negative start searches from 0, so end can be found even
                        // when start is -1; the check on start keeps that case from producing a
                        // substring.
                        int end = rawValue.indexOf(";", start);
                        ssid = (start == -1 || end == -1) ? "" : rawValue.substring(start + 2, end);
                    } catch (Exception unused) {
                        ssid = "";
                    }
                    String password = "";
                    try {
                        int passwordStart = rawValue.indexOf("P:");
                        int passwordEnd = rawValue.indexOf(";", passwordStart);
                        if (passwordStart != -1 && passwordEnd != -1) {
                            password = rawValue.substring(passwordStart + 2, passwordEnd);
                        }
                    } catch (Exception unused2) {
                    }
                    String wifiText = "📶 WiFi Details:\nSSID: " + ssid + "\nPassword: " + password;
                    activity.resultText.setText(wifiText);
                    intent.putExtra("scanned_result", wifiText);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    // Suffixes are compared in lower case, so ".PNG" matches too. This test comes
                    // before the http check, so an image URL opens CardViewerActivity rather than
                    // the browser, and this branch sets no result before finishing.
                    String lowerCase = rawValue.toLowerCase();
                    if (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".png") || lowerCase.endsWith(".gif")) {
                        Intent viewerIntent = new Intent(activity, CardViewerActivity.class);
                        viewerIntent.putExtra("image_url", rawValue);
                        activity.startActivity(viewerIntent);
                        activity.finish();
                    } else if (rawValue.startsWith("http://") || rawValue.startsWith("https://")) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(rawValue)));
                        intent.putExtra("scanned_result", rawValue);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else if (rawValue.contains("NID") && (rawValue.contains(",") || rawValue.contains("|"))) {
                        String[] parts = rawValue.split("[|,]");
                        // Fewer than six fields gives the invalid message. Field 1 is the NID
                        // number and fields 2 to 5 fill the labelled lines, while field 0 is not
                        // shown; "NID,123,A,B,C,D" gives number 123 and A on the first line.
                        String nidText = parts.length < 6 ? "❌ Invalid NID QR format" : "🆔 জাতীয় পরিচয়পত্র তথ্য:\n\nনাম: " + parts[2] + "\nপিতার নাম: " + parts[3] + "\nমাতার নাম: " + parts[4] + "\nজন্ম তারিখ: " + parts[5] + "\nNID নম্বর: " + parts[1];
                        activity.resultText.setText(nidText);
                        intent.putExtra("scanned_result", nidText);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        activity.resultText.setText("QR Code:\n" + rawValue);
                        intent.putExtra("scanned_result", rawValue);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        }
    }
}
