/*
 * Downloads one image URL into a fixed folder on external storage, then offers the saved file for
 * sharing to Instagram. onPreExecute shows a horizontal progress dialog, and doInBackground
 * streams the file and publishes percent progress. onPostExecute dismisses the dialog and starts a
 * share chooser. fileName is the state passed from the background step to onPostExecute, which
 * rebuilds the same file path from it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.news.bikeindia.adapter.CustomPagerAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageDownloadTask extends AsyncTask<String, Integer, Long> {

    final CustomPagerAdapter adapter;


    ImageDownloadTask(CustomPagerAdapter adapter) {

        this.adapter = adapter;
        // The dialog is built once here so onPreExecute, onProgressUpdate and onPostExecute all
        // act on the same instance.
        progressDialog = new ProgressDialog(
                CustomPagerAdapter.getContext(adapter));
    }

    ProgressDialog progressDialog;


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog.setMessage("Downloading Image...");
        progressDialog.setIndeterminate(false);
        // A maximum of 100 matches the percent values published from doInBackground.
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
    }

    String fileName = null;

    @Override
    protected Long doInBackground(String... url) {

        long total = 0;
        try {
            // Only url[0] is read; any further arguments are ignored, and a null or malformed URL
            // throws into the catch below.
            URL urlConn = new URL(url[0]);
            URLConnection connection = urlConn.openConnection();
            connection.connect();
            // The last path segment, e.g. ".../p/x.jpg?w=2" gives "x.jpg".
            fileName = Uri.parse(url[0]).getLastPathSegment();
            // this will be useful so that you can show a typical 0-100% progress bar
            int fileLength = connection.getContentLength();

            // Files go to one folder under the external storage root; mkdir creates only that last
            // level when it is missing.
            String strDirectory = android.os.Environment
                    .getExternalStorageDirectory()
                    + "/BikeIndia/";
            File directory = new File(strDirectory);
            if (!directory.exists()) {
                directory.mkdir();
            }
            // download the file
            try (InputStream input = new BufferedInputStream(urlConn.openStream());
                 OutputStream output = new FileOutputStream(strDirectory + fileName)) {

                byte data[] = new byte[1024];
                int count;
                // Reads 1024-byte chunks; progress is percent of content length, e.g. 512000 of
                // 1024000 bytes gives 50. Without a known length no progress is shown.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            }
        } catch (Exception e) {
            // null tells onPostExecute that nothing was saved
            return null;
        }

        // The result is the byte count copied, and onPostExecute checks it only for null, so an
        // empty download with total 0 still goes on to share.
        return total;
    }


    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // A failed download shares nothing; otherwise the file path built from fileName is shared.
        if (result == null) {
            Toast.makeText(CustomPagerAdapter.getContext(adapter), "Unable to share image. Try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        // The intent targets the Instagram package directly, and the file is rebuilt from the same
        // folder and fileName that doInBackground wrote to.
        final Intent instaIntent = new Intent(Intent.ACTION_SEND);
        instaIntent.setType("image/*");
        instaIntent.setPackage("com.instagram.android");
        File imageToStore = new File(Environment.getExternalStorageDirectory()
                + "/BikeIndia/" + fileName);
        instaIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(imageToStore));
        CustomPagerAdapter.getContext(adapter).startActivity(Intent.createChooser(instaIntent, "Share to"));
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // When progress reaches 100, for example 1024000 of 1024000 bytes, the dialog is dismissed
        // and a toast reports the download before onPostExecute runs.
        progressDialog.setProgress(progress[0]);
        if (progressDialog.getProgress() == progressDialog.getMax()) {
            progressDialog.dismiss();
            Toast.makeText(CustomPagerAdapter.getContext(adapter), "Image Downloaded.", Toast.LENGTH_SHORT).show();
        }
    }

}
