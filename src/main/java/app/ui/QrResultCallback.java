/*
 * Receives barcode scan results for QRMainActivity and sends the first barcode that has a raw
 * value to a matching display. An empty list and a failed scan both go to onNoBarcodeFound with
 * the scanned image. Wi-Fi payloads are parsed and shown as text, image links open
 * CardViewerActivity, other web links open in an external app, and anything else is shown as plain
 * text.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;

import com.calderel.ourjaldhaka.CardViewerActivity;
import com.calderel.ourjaldhaka.QRMainActivity;
import J3.a_2;

import java.util.List;

public final class QrResultCallback
        implements OnSuccessListener, OnFailureListener {
    public final QRMainActivity activity;
    public final a_2 image;

    public QrResultCallback(QRMainActivity activity, a_2 image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onSuccess(Object value) {
        List barcodes = (List) value;
        QRMainActivity activity = this.activity;
        // password stays empty when the Wi-Fi payload has no P: field.
        String password = "";
        if (barcodes.isEmpty()) {
            activity.onNoBarcodeFound(image);
            return;
        }
        for (Barcode barcode : (List<Barcode>) barcodes) {
            String rawValue = barcode.source.getRawValue();
            // Barcodes without a raw value are skipped, so the copy and share buttons appear only
            // once a usable value is found.
            if (rawValue == null) {
                continue;
            }
            activity.copyButton.setVisibility(View.VISIBLE);
            activity.shareButton.setVisibility(View.VISIBLE);
            if (rawValue.startsWith("WIFI:")) {
                // Wi-Fi payloads carry the network name after "S:" and the password after "P:"
                String ssid;
                try {
                    int start = rawValue.indexOf("S:");
                    // Searching for ';' from the field start finds the first terminator after it.
                    // For example, in WIFI:S:Home;T:WPA;P:abc;; start is 5 and end is 11, so
                    // substring(7, 11) gives Home.
                    int end = rawValue.indexOf(";", start);
                    if (start != -1 && end != -1) {
                        ssid = rawValue.substring(start + 2, end);
                    } else {
                        ssid = "";
                    }
                } catch (Exception e) {
                    ssid = "";
                }
                try {
                    int start = rawValue.indexOf("P:");
                    int end = rawValue.indexOf(";", start);
                    if (start != -1 && end != -1) {
                        password = rawValue.substring(start + 2, end);
                    }
                } catch (Exception e) {
                }
                activity.resultText.setText("\ud83d\udcf6 WiFi Details:\nSSID: " + ssid + "\nPassword: " + password);
            } else {
                String lower = rawValue.toLowerCase();
                // Extensions are matched on the lowercased copy, so photo.JPG counts as an image
                // link.
                if (!lower.endsWith(".jpg") && !lower.endsWith(".jpeg") && !lower.endsWith(".png") && !lower.endsWith(".gif")) {
                    if (!rawValue.startsWith("http://") && !rawValue.startsWith("https://")) {
                        activity.resultText.setText("QR Code:\n" + rawValue);
                        return;
                    }
                    // Other http or https links go to whichever app handles ACTION_VIEW for that
                    // URI.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(rawValue)));
                    return;
                }
                Intent intent = new Intent(activity, CardViewerActivity.class);
                intent.putExtra("image_url", rawValue);
                activity.startActivity(intent);
            }
            // Only the first barcode with a raw value is handled; the loop stops after it.
            break;
        }
    }

    @Override
    public void onFailure(Exception error) {
        activity.onNoBarcodeFound(image);
    }
}
