/*
 * Feeds images into text recognition for QRMainActivity and formats the result. As an activity
 * result callback, it turns a picked gallery URI, or a camera bitmap saved to the media store,
 * into a URI passed to processImage. As a task listener, it searches the recognized text for three
 * labelled NID fields. It shows the fields it finds with the copy and share buttons, or shows the
 * full text when none match.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import com.calderel.ourjaldhaka.QRMainActivity;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mode 0 handles a gallery pick and any other mode a camera capture; onSuccess and onFailure handle
 * text recognition output.
 */
public final class ScanResultCallback implements ActivityResultCallback, OnSuccessListener, OnFailureListener {
    public final int mode;
    public final QRMainActivity activity;

    public ScanResultCallback(QRMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object value) {
        QRMainActivity activity = this.activity;
        int mode = this.mode;
        ActivityResult o = (ActivityResult) value;
        switch (mode) {
            case 0: {
                // Cancelled or empty results return silently without touching the UI.
                if (o.resultCode == Activity.RESULT_OK) {
                    Intent intent = o.data;
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            activity.processImage(data);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                if (o.resultCode == Activity.RESULT_OK) {
                    Intent intent = o.data;
                    if (intent != null) {
                        BaseBundle extras = intent.getExtras();
                        if (extras != null) {
                            // The camera result carries its picture as a Bitmap under the data
                            // extra rather than as a URI, so it is saved first to get one.
                            Bitmap bitmap = (Bitmap) extras.get("data");
                            if (bitmap != null) {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                // insertImage gives null when the media store refuses the picture.
                                String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "TempImage", (String) null);
                                if (path != null) {
                                    activity.processImage(Uri.parse(path));
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        QRMainActivity activity = this.activity;
        Text text = (Text) result;
        String fullText = text.text;

        // Empty recognized text ends here with a fixed message and leaves the copy and share
        // buttons as they were.
        if (fullText.isEmpty()) {
            activity.resultText.setText("No QR or NID text detected.");
            return;
        }

        // --- Extract only Bangla fields from NID back ---
        String name = "";
        String birthDate = "";
        String voterNo = "";

        // Regex patterns
        Pattern namePattern = Pattern.compile("(নাম[:\\s]*)(.*)", Pattern.CASE_INSENSITIVE);
        Pattern birthPattern = Pattern.compile("(জন্ম তারিখ[:\\s]*)(.*)", Pattern.CASE_INSENSITIVE);
        Pattern voterPattern = Pattern.compile("(ভোটার নং[:\\s]*)(.*)", Pattern.CASE_INSENSITIVE);

        Matcher m;

        m = namePattern.matcher(fullText);
        // find takes only the first match, and trim drops surrounding spaces. A field whose label
        // is absent stays empty.
        if (m.find()) name = m.group(2).trim();

        m = birthPattern.matcher(fullText);
        if (m.find()) birthDate = m.group(2).trim();

        m = voterPattern.matcher(fullText);
        if (m.find()) voterNo = m.group(2).trim();

        // --- Display extracted info ---
        if (name.isEmpty() && voterNo.isEmpty() && birthDate.isEmpty()) {
            activity.resultText.setText("No recognizable NID data found.\n\nFull OCR text:\n" + fullText);
        } else {
            StringBuilder r = new StringBuilder("🆔 NID Back Info:\n");
            // Fields are listed in a fixed order (name, birth date, voter number), each only when
            // found. The voter line has no trailing newline.
            if (!name.isEmpty()) r.append("👤 নাম: ").append(name).append("\n");
            if (!birthDate.isEmpty()) r.append("📅 জন্ম তারিখ: ").append(birthDate).append("\n");
            if (!voterNo.isEmpty()) r.append("🆔 ভোটার নং: ").append(voterNo);

            activity.resultText.setText(r.toString());
            activity.copyButton.setVisibility(View.VISIBLE);
            activity.shareButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Exception e) {
        QRMainActivity activity = this.activity;
        Exception error = e;
        // The message appends the exception text; string concatenation shows a null message as the
        // word null.
        activity.resultText.setText("Failed to detect text from NID.\n" + error.getMessage());
    }
}
