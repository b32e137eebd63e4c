package unnamed;

import android.view.View;

import com.news.bikeindia.fragments.MyTagFragment;

import java.util.ArrayList;

/**
 * Done tap: saves the ticks (the default tags when none), sends the chosen tags to the push
 * server and goes back.
 */
public class DoneClickListener implements View.OnClickListener {
    final MyTagFragment fragment;

    public DoneClickListener(MyTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyTagFragment.invokeApplySavedSelections(fragment);
        ArrayList<String> names = new ArrayList<String>();
        for (TagItem tag : fragment.tags) {
            names.add(tag.getName());
        }
        fragment.tagManager.sendChosenTags(names);
        fragment.goBack();
    }
}
