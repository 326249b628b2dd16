/*
 * Stand-in for uCrop's crop screen (com.yalantis:ucrop is not served in a usable build): shows the chosen
 * image; Crop writes its centred square as a JPEG to the destination and returns RESULT_OK with the
 * destination (UCrop.EXTRA_OUTPUT); Cancel, or an image that can't be read or written, returns RESULT_CANCELED.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    public Uri source;
    public Uri destination;
    public Bitmap image;
    public Button cropButton;
    public Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getParcelableExtra(UCrop.EXTRA_SOURCE);
        destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try (InputStream in = "file".equals(source.getScheme())
                ? new FileInputStream(source.getPath()) : getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            image = null;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setEnabled(image != null);
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        bar.addView(cancelButton);
        bar.addView(cropButton);
        root.addView(bar);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(image);
        preview.setAdjustViewBounds(true);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /** Writes the centred square of the image to the destination and returns it. */
    public void crop() {
        // The crop is always the largest centred square of the image. In uCrop the user instead
        // moves, zooms and rotates the image under the crop frame.
        int side = Math.min(image.getWidth(), image.getHeight());
        Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
        try (OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath()) : getContentResolver().openOutputStream(destination)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, destination));
        } catch (IOException | RuntimeException e) {
            // Every failure gives RESULT_CANCELED here, whereas uCrop returns UCrop.RESULT_ERROR
            // with the error in the result Intent.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
