/*
 * Runs the profile-picture flow: permissions are checked or requested, a camera or gallery
 * activity is started, and its result is copied into a new JPEG in the cache folder. The hosting
 * activity must pass its own result callback to onActivityResult, which reports either the file's
 * Uri or a cancel to the listener given at construction.
 */
package com.torvira.youe.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo or picks one from the gallery for the profile picture. The hosting activity
 * forwards its results (request codes 2 and 3); the picture arrives as a local file's Uri.
 */
public class PhotoUtils {

    /**
     * Request codes for startActivityForResult; onActivityResult tells camera from gallery by
     * them.
     */
    public static final int REQUEST_TAKE_PICTURE = 2;
    public static final int REQUEST_SELECT_PICTURE = 3;

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }

    private final OnPhotoResultListener listener;

    public PhotoUtils(Activity activity, OnPhotoResultListener listener) {
        this.listener = listener;
    }

    /**
     * All the named permissions must be granted; with none named the answer is true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void takePicture(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PICTURE);
    }

    public void selectPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT_PICTURE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled activity or one without data is reported as a cancel, and no file is made.
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onPhotoCancel();
            return;
        }
        // The time in the name gives each picture its own file, e.g. photo_1700000000000.jpg.
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (requestCode == REQUEST_TAKE_PICTURE) {
                // With no output file given, the camera returns only a small bitmap in the "data"
                // extra, and that is what gets saved, at JPEG quality 90.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else if (requestCode == REQUEST_SELECT_PICTURE) {
                // The picked item's bytes are copied unchanged, 8 KB at a time.
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
            } else {
                // Other request codes return here without calling the listener.
                return;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            listener.onPhotoCancel();
            return;
        }
        listener.onPhotoResult(Uri.fromFile(file));
    }
}
