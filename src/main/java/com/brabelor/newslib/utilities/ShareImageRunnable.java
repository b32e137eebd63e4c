/*
 * Builds and launches a share chooser for an image with a caption. It stamps a "shared via" line
 * with the app's label onto the bitmap through the Utilities helper. It then writes the result as
 * a full-quality JPEG, named after the app label, in external storage, and hands a FileProvider
 * URI for that file to an ACTION_SEND intent. The Utilities instance supplies the context, the
 * drawing helper and the toast shown on failure.
 */
package com.brabelor.newslib.utilities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ShareImageRunnable implements Runnable {
    final Bitmap image;
    final String message;
    final String title;
    final Utilities utilities;

    ShareImageRunnable(Utilities utilities, String title, String message, Bitmap image) {
        this.utilities = utilities;
        this.title = title;
        this.message = message;
        this.image = image;
    }

    public void run() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this.title);
        // The text body is the caller's message plus a note naming the app through its label
        // resource.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, this.message + " \n\n Note: This image is shared via - " + this.utilities.context.getString(this.utilities.context.getApplicationInfo().labelRes) + " App");
        sharingIntent.setType("image/*");
        Bitmap logo = this.utilities.drawTextToBitmap(this.utilities.context, this.image, "Image is shared via - " + this.utilities.context.getString(this.utilities.context.getApplicationInfo().labelRes) + " App");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and the whole encoded image is buffered in
        // memory before it is written.
        logo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + this.utilities.context.getString(this.utilities.context.getApplicationInfo().labelRes) + ".jpg");
        try {
            // Every share uses the same file name, so a later share replaces the previous image.
            f.createNewFile();
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.utilities.showToast("Unable to share image. Try again later");
            // If writing fails, the user sees a toast and no chooser opens.
            return;
        }
        // The authority is the package name plus ".fileprovider". It must match a provider
        // declared for the app, or getUriForFile throws.
        Uri photoURI = FileProvider.getUriForFile(this.utilities.context, this.utilities.context.getApplicationContext().getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory() + File.separator + this.utilities.context.getString(this.utilities.context.getApplicationInfo().labelRes) + ".jpg"));
        // Lets the app the user picks read the content URI.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        this.utilities.context.startActivity(Intent.createChooser(sharingIntent, "Share Image via..."));
    }
}
