/*
 * Scans QR codes live through CameraX. The camera starts once permission is granted, either at
 * once or after the permission request with code 101. startCamera reuses the process-wide
 * provider's setup future, creating it only once under the provider's lock. It then chains
 * QrScanListener onto that future and runs the result on the main thread. The scanned flag, beep
 * player and vibrator are public for those listeners.
 */
package com.calderel.ourjaldhaka;

import callbacks.ReadyCallback;

import executor.TaskExecutor;

import futures.ChainedFuture;
import futures.FutureUtils;

import tasks.CameraBindTask;

import app.schema.CameraFutures;
import app.schema.ExecutorProvider;

import listenable.CameraProviderFuture;

import app.ui.QrScanListener;


import holders.CameraProviderFunction;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.BaseActivity;

import camera.CameraPreview;

public class LiveQRActivity extends BaseActivity {

    public PreviewView previewView;
    public TextView resultText;
    /**
     * Starts false.
     */
    public boolean scanned = false;
    public MediaPlayer beepPlayer;
    public Vibrator vibrator;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_live_qr);

        previewView = findViewById(R.id.previewView);
        resultText = findViewById(R.id.txtResult);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // MediaPlayer.create returns null if the sound can't be prepared, which is why onDestroy
        // checks for null.
        beepPlayer = MediaPlayer.create(this, R.raw.beep);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // With permission already granted the camera starts at once; otherwise the answer
            // arrives in onRequestPermissionsResult.
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 101);
        }
    }


    @Override
    public final void onDestroy() {
        if (beepPlayer != null) {
            // release frees the player's native resources; the player can't be used after this.
            beepPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the request made in onCreate is handled. It checks the live permission state rather
        // than grantResults, which also covers the empty array a cancelled request can deliver.
        if (requestCode == 101) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, "Camera permission is required.", Toast.LENGTH_SHORT).show();
                // Without camera permission there is nothing to show, so the screen closes.
                finish();
            }
        }
    }

    public final void startCamera() {
        // sAppInstance is shared across the whole process, so the setup future outlives this
        // activity.
        ProcessCameraProvider holder = ProcessCameraProvider.sAppInstance;

        // Create the camera initialization future once and reuse it afterwards
        CameraProviderFuture providerFuture;
        // Holding mLock makes the check and the assignment one step, so two calls at the same time
        // can't both create a setup future.
        synchronized (holder.mLock) {
            providerFuture = holder.mCameraXInitializeFuture;
            if (providerFuture == null) {
                CameraPreview cameraPreview = new CameraPreview(this);
                providerFuture = CameraFutures.getFuture(new CameraBindTask(5, holder, cameraPreview));
                holder.mCameraXInitializeFuture = providerFuture;
            }
        }

        QrScanListener qrScanListener = new QrScanListener(this);
        CameraProviderFunction providerFunction = new CameraProviderFunction(qrScanListener, 2);
        TaskExecutor mainExecutor = ExecutorProvider.getExecutor();
        // When setup finishes, the result goes through CameraProviderFunction kind 2 to QrScanListener on
        // the main executor.
        ChainedFuture future = FutureUtils.transform(providerFuture, providerFunction, mainExecutor);

        ReadyCallback readyCallback = new ReadyCallback(13, this, future);
        // ReadyCallback runs on the main thread once the chained future is done.
        future.addListener(readyCallback, ContextCompat.getMainExecutor(this));
    }
}
