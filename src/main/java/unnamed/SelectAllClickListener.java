package unnamed;

import android.view.View;

import com.news.bikeindia.fragments.MyTagFragment;

/**
 * Select all tap: ticks every listed tag (nothing is saved until Done).
 */
public class SelectAllClickListener implements View.OnClickListener {
    final MyTagFragment fragment;

    public SelectAllClickListener(MyTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        for (TagItem tag : fragment.tags) {
            fragment.tagSelectionMap.put(tag.getName(), true);
        }
        fragment.refreshAdapter();
    }
}
