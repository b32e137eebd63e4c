/*
 * Holds the views of one gallery grid cell, looked up once from gride_item so binding only sets
 * values; GalleryAdapter reads image, titleText, playIcon and container.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.news.bikeindia.R;

public class GalleryViewHolder extends RecyclerView.ViewHolder{
    ImageView image;
    TextView subtitleText;
    TextView titleText;
    ImageView playIcon;
    RelativeLayout container;
    public GalleryViewHolder(View view) {
        super(view);
        image = (ImageView)view.findViewById(R.id.image);
        // The title text view has the id buton in the item layout.
        titleText=(TextView)view.findViewById(R.id.buton);
        container=(RelativeLayout) view.findViewById(R.id.RelativeLayout);
        playIcon=(ImageView)view.findViewById(R.id.iv_playic);
    }
}
