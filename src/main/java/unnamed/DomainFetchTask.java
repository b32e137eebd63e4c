/*
 * Downloads the list of source domains in the background. Back on the UI thread, it picks one at
 * random and, if that domain is marked active, stores it as the activity's source tag. It then
 * refreshes the categories. The list is written in doInBackground and read in onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.helper.DownloadHelper;
import com.brabelor.newslib.template.DomailCls;
import com.brabelor.newslib.utilities.MyLog;

import java.util.ArrayList;
import java.util.Random;

public class DomainFetchTask extends AsyncTask<Void, Void, Void> {

    final BaseActivity activity;
    ArrayList<DomailCls> domains = new ArrayList<>();

    public DomainFetchTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            DownloadHelper downloadHelper = new DownloadHelper(activity);

            // If parsing throws, the exception is printed and the list keeps its initial empty
            // value.
            domains = downloadHelper.parseDomain(ApiUrls.DOMAIN_JSON_URL);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        try {
            if (domains != null && domains.size() > 0) {

                int min = 0;
                int max = domains.size() - 1;

                Random rand = new Random();

                // max is inclusive
                int domNo = rand.nextInt((max - min) + 1) + min;

                // Only an entry whose active flag equals 1 is used. An inactive pick keeps the
                // previous source tag, and no other domain is tried.
                if (domNo < domains.size() && domains.get(domNo).getIsActive() == 1) {

                    activity.sourceTag = domains.get(domNo).getStrDomain();

                    MyLog.e("Domain", "Domain : " + activity.sourceTag);
                }
            }

            // Categories are refreshed whether or not a domain was chosen.
            BaseActivity.refreshCategories(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
