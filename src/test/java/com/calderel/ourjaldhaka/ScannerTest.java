/*
 * Tests the QR and NID scanner screens under Robolectric, with native graphics so that real
 * bitmaps are drawn, encoded as PNG and decoded again. The helpers build a QR picture with ZXing,
 * save it as a PNG in the app cache, and set both permissions before creating the scanner. They
 * feed the live scanner a picture through a system property and drive the gallery flow through the
 * pick intent, the uCrop screen and back. Each test then checks the result text, the started
 * intents, the result intent or the latest toast. Asynchronous work is awaited with
 * Net.settleUntil, which takes a condition and a limit in milliseconds.
 */
package com.calderel.ourjaldhaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The QR / NID scanner: camera and gallery scans, their payloads, permissions and the image viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest {
    @BeforeClass
    public static void server() throws Exception {
        // This runs once before the first test of the class, which is why JUnit requires a
        // @BeforeClass method to be static.
        Net.startServer();
    }

    private static Bitmap qr(String text) throws Exception {
        // The UTF-8 hint matters for the NID payloads: ZXing's default ISO-8859-1 cannot hold
        // their Bengali names.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            // BitMatrix.get takes (x, y), and true marks a dark module, so every module becomes
            // one black or white pixel of the 300 by 300 picture.
            for (int x = 0; x < 300; x++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return b;
    }

    private static File png(Bitmap b) throws Exception {
        // The file goes in the app's cache dir so the activities can open it through a plain file
        // Uri; PNG ignores the quality value of 100 because the format is lossless.
        File f = File.createTempFile("scan", ".png", getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static QRMainActivity scanner(boolean granted) {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        // Both permissions are granted or denied together, and before setup(), so the state
        // already holds in onCreate and at any later button click.
        if (granted) shadowOf(getApplication()).grantPermissions(perms);
        else shadowOf(getApplication()).denyPermissions(perms);
        return Robolectric.buildActivity(QRMainActivity.class).setup().get();
    }

    /** The live scanner, its camera seeing the picture. */
    private static LiveQRActivity live(Intent intent, Bitmap seen) throws Exception {
        // The path is set before the activity is built, so the picture is in place when the
        // activity starts.
        System.setProperty("scanner.camera.image", png(seen).getPath());
        LiveQRActivity a = Robolectric.buildActivity(LiveQRActivity.class, intent).setup().get();
        // Every scan outcome is expected to finish the activity, so callers can read its result or
        // started intent only after this returns; the limit is 10 s.
        Net.settleUntil(a::isFinishing, 10000);
        return a;
    }

    /** Gallery button, a picked picture, the crop screen's Crop, then the scan of the cropped image. */
    private static void pick(QRMainActivity qr, Bitmap picture) throws Exception {
        ShadowActivity s = shadowOf(qr);
        qr.galleryButton.performClick();
        Intent pickIntent = s.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        // Returning the PNG's file Uri as the picked item is what makes the scanner start the crop
        // screen for a result.
        s.receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(picture))));
        Intent cropIntent = s.getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        // This lookup relies on the Crop control being child 1 of the uCrop layout's root view.
        ViewGroup root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        // This clears the queue so that the peek in the wait below sees only an activity started
        // after the crop result, such as a link or the image viewer.
        s.clearNextStartedActivities();
        // uCrop's own result code and intent are handed back, just as the system would deliver
        // them.
        s.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Link and image payloads start an activity instead of replacing the "Processing..." text,
        // so either condition ends the wait, with a 30 s limit.
        Net.settleUntil(() -> !qr.resultText.getText().toString().equals("Processing...")
                || s.peekNextStartedActivity() != null, 30000);
    }

    private static View navItem(View v) {
        // This is a depth-first search in child order: the first NavigationMenuItemView found
        // wins, and a non-group view skips the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = navItem(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof NavigationMenuItemView ? v : null;
    }

    @Test
    public void drawerScannerCameraResultIsShownCopiedAndShared() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first menu item in the drawer is expected to open the scanner.
        navItem(main.navigationView).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(QRMainActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRMainActivity qr = Robolectric.buildActivity(QRMainActivity.class, open).setup().get();
        qr.cameraButton.performClick();
        Intent started = shadowOf(qr).getNextStartedActivityForResult().intent;
        assertEquals(LiveQRActivity.class.getName(), started.getComponent().getClassName());

        // The T field is dropped from the shown text, while S and P become the SSID and Password
        // lines.
        LiveQRActivity cam = live(started, qr("WIFI:T:WPA;S:Home Net;P:secret1;;"));
        String wifi = "📶 WiFi Details:\nSSID: Home Net\nPassword: secret1";
        // The live scanner's result is delivered to the scanner screen as if that activity had
        // returned.
        shadowOf(qr).receiveResult(started, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        assertEquals(wifi, qr.resultText.getText().toString());
        assertEquals(View.VISIBLE, qr.shareButton.getVisibility());

        qr.copyButton.performClick();
        ClipboardManager cm = (ClipboardManager) qr.getSystemService(ClipboardManager.class);
        assertEquals(wifi, cm.getPrimaryClip().getItemAt(0).getText().toString());
        qr.shareButton.performClick();
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(wifi, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void liveScannerHandlesLinkImageNidAndText() throws Exception {
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(getApplication(), LiveQRActivity.class);
        // A fresh live activity is built for each payload, so no state carries over between scans.
        LiveQRActivity a = live(intent, qr("https://news.example/today"));
        assertEquals(Uri.parse("https://news.example/today"), shadowOf(a).getNextStartedActivity().getData());
        assertEquals("https://news.example/today", shadowOf(a).getResultIntent().getStringExtra("scanned_result"));

        // An upper-case .PNG ending still counts as an image link: it opens a viewer with
        // image_url, and the scan result is RESULT_CANCELED.
        a = live(intent, qr("https://content.example/apps/images/card.PNG"));
        assertEquals("https://content.example/apps/images/card.PNG",
                shadowOf(a).getNextStartedActivity().getStringExtra("image_url"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());

        // The payload order is number, name, father, mother and date, and the shown text moves the
        // number to the end.
        a = live(intent, qr("NID|1990123456|রহিম|করিম|রহিমা|01-01-1990"));
        assertEquals("🆔 জাতীয় পরিচয়পত্র তথ্য:\n\nনাম: রহিম\nপিতার নাম: করিম\nমাতার নাম: রহিমা"
                + "\nজন্ম তারিখ: 01-01-1990\nNID নম্বর: 1990123456",
                shadowOf(a).getResultIntent().getStringExtra("scanned_result"));
        // With only three fields the payload is rejected instead of partly shown.
        a = live(intent, qr("NID|1990123456|রহিম"));
        assertEquals("❌ Invalid NID QR format", shadowOf(a).getResultIntent().getStringExtra("scanned_result"));

        a = live(intent, qr("hello scanner"));
        assertEquals("hello scanner", shadowOf(a).getResultIntent().getStringExtra("scanned_result"));
    }

    @Test
    public void permissionRefusedAsksAndOpensNothing() throws Exception {
        QRMainActivity qr = scanner(false);
        qr.cameraButton.performClick();
        // The camera button asks only for CAMERA, and the gallery button only for
        // READ_MEDIA_IMAGES.
        assertEquals(Manifest.permission.CAMERA, shadowOf(qr).getLastRequestedPermission().requestedPermissions[0]);
        qr.galleryButton.performClick();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(qr).getLastRequestedPermission().requestedPermissions[0]);
        // This drains every started intent; each one must be the permission request, so neither
        // the camera nor the picker was opened.
        for (Intent i; (i = shadowOf(qr).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", i.getAction());
        }

        LiveQRActivity cam = Robolectric.buildActivity(LiveQRActivity.class).setup().get();
        // CAMERA was denied by scanner(false) above, so the live activity asks for it with request
        // code 101.
        assertEquals(101, shadowOf(cam).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED.
        cam.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("Camera permission is required.", ShadowToast.getTextOfLatestToast());
        assertTrue(cam.isFinishing());
    }

    @Test
    public void galleryPickIsCroppedAndItsQrTextShown() throws Exception {
        QRMainActivity qr = scanner(true);
        pick(qr, qr("plain words"));
        // A gallery QR is shown with a "QR Code:" prefix, and the copy button becomes visible.
        assertEquals("QR Code:\nplain words", qr.resultText.getText().toString());
        assertEquals(View.VISIBLE, qr.copyButton.getVisibility());
    }

    /** A media store that takes no picture in, as without storage access. */
    public static final class RefusingMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null Uri from insert is what ContentResolver.insert hands back, so the photo gets
            // no Uri that could be cropped.
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void cameraPictureTheMediaStoreRefusesIsNotCropped() {
        // Registering this under MediaStore.AUTHORITY makes every media store call in the app
        // reach this provider.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        QRMainActivity qr = scanner(true);
        // The second registration (request code 0xC001) is the camera capture's.
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // The thumbnail is passed as the "data" extra, which is where a camera capture returns its
        // bitmap.
        qr.onActivityResult(0xC001, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Nothing started for a result means the crop screen was never opened.
        assertNull(shadowOf(qr).getNextStartedActivityForResult());
    }

    @Test
    public void galleryWifiAndLinkPayloads() throws Exception {
        QRMainActivity qr = scanner(true);
        pick(qr, qr("WIFI:T:WPA;S:Cafe;;"));
        // Without a P field, the password line still appears, but empty.
        assertEquals("📶 WiFi Details:\nSSID: Cafe\nPassword: ", qr.resultText.getText().toString());

        // The same activity is reused, and pick clears the queue again, so the started intent
        // comes from this second scan.
        pick(qr, qr("http://site.example/a"));
        assertEquals(Uri.parse("http://site.example/a"), shadowOf(qr).getNextStartedActivity().getData());
    }

    @Test
    public void galleryImageLinkOpensTheViewerWhichLoadsIt() throws Exception {
        QRMainActivity qr = scanner(true);
        pick(qr, qr("https://content.example/apps/images/nid.jpg"));
        Intent view = shadowOf(qr).getNextStartedActivity();
        assertEquals(CardViewerActivity.class.getName(), view.getComponent().getClassName());
        CardViewerActivity viewer = Robolectric.buildActivity(CardViewerActivity.class, view).setup().get();
        // The drawable turns into a BitmapDrawable only after the picture has loaded, so the test
        // waits up to 10 s for it.
        Net.settleUntil(() -> viewer.ivPhoto.getDrawable() instanceof BitmapDrawable, 10000);
        assertTrue(viewer.ivPhoto.getDrawable() instanceof BitmapDrawable);

        // A viewer started without an image_url extra shows the toast and finishes.
        CardViewerActivity none = Robolectric.buildActivity(CardViewerActivity.class).setup().get();
        assertEquals("No image URL found!", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void galleryWithoutBarcodeReadsTheNidText() throws Exception {
        // This picture has no barcode, so the scan can only come from text recognition of the
        // drawn lines.
        Bitmap card = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(card);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(48);
        c.drawText("নাম: রহিম উদ্দিন", 40, 90, p);
        c.drawText("ভোটার নং: ১২৩৪৫৬", 40, 190, p);
        QRMainActivity qr = scanner(true);
        pick(qr, card);
        String shown = qr.resultText.getText().toString();
        // The shown text is passed as the failure message, so a mismatch prints what was actually
        // recognised.
        assertTrue(shown, shown.startsWith("🆔 NID Back Info:\n👤 নাম: রহিম"));
        assertTrue(shown, shown.contains("🆔 ভোটার নং: ১২৩৪৫৬"));
    }
}
