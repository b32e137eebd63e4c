package unnamed;

import android.os.AsyncTask;

import com.brabelor.newslib.helper.DownloadHelper;
import com.news.bikeindia.fragments.MyTagFragment;

import java.util.ArrayList;

/**
 * Downloads the tags list from the url given to execute, then shows it in the fragment's grid
 * with the choices saved before (unsaved tags unticked).
 */
public class TagFetchTask extends AsyncTask<String, Void, ArrayList<TagItem>> {
    final MyTagFragment fragment;
    final DownloadHelper downloadHelper;

    public TagFetchTask(MyTagFragment fragment) {
        this.fragment = fragment;
        this.downloadHelper = new DownloadHelper(fragment.getActivity());
    }

    @Override
    protected ArrayList<TagItem> doInBackground(String... urls) {
        return fragment.tagModel.parse(downloadHelper.getNewsResponse(urls[0], false));
    }

    @Override
    protected void onPostExecute(ArrayList<TagItem> tags) {
        if (fragment.getActivity() == null) return;
        if (tags == null) {
            fragment.utilities.showNetworkErrorToast();
            return;
        }
        fragment.tags.clear();
        fragment.tags.addAll(tags);
        // setupAdapter ticks every tag; the saved choices then replace those ticks in the map the
        // adapter reads.
        MyTagFragment.invokeSetupAdapter(fragment);
        MyTagFragment.invokeLoadSelectionMap(fragment);
        fragment.refreshAdapter();
    }
}
