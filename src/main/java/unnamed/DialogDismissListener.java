package unnamed;

import android.content.DialogInterface;

import com.news.bikeindia.fragments.AboutUsFragment;

/**
 * No of the About Us redirect dialog: closes the dialog and stays on the screen.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(AboutUsFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
