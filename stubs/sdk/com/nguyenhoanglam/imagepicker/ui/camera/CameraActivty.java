/*
 * Stand-in for the ImagePicker library (com.nguyenhoanglam:imagepicker is not served): takes one
 * photo with the device's camera app, saves it as a JPEG under the config's save path and returns
 * it as RESULT_OK with the "ImagePickerImages" parcelable list; RESULT_CANCELED when no photo is
 * taken or no camera app exists.
 */
package com.nguyenhoanglam.imagepicker.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.model.SavePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CameraActivty extends Activity {

    public static final int CAPTURE_REQUEST = 1;

    public Config config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra("ImagePickerConfig");
        if (config == null) config = new Config();
        if (savedInstanceState == null) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (capture.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(capture, CAPTURE_REQUEST);
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        File file = photo != null ? save(photo) : null;
        if (file != null) {
            ArrayList<Image> images = new ArrayList<>();
            images.add(new Image(file.lastModified(), file.getName(), file.getAbsolutePath()));
            Intent result = new Intent();
            result.putParcelableArrayListExtra("ImagePickerImages", images);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    public File save(Bitmap photo) {
        SavePath savePath = config.savePath != null ? config.savePath : SavePath.DEFAULT;
        File base = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) base = getFilesDir();
        File dir = savePath.isFullPath ? new File(savePath.path) : new File(base, savePath.path);
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
