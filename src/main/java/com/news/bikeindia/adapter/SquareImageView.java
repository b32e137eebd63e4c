package com.news.bikeindia.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    // Required constructors
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * To make the ImageView Square
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is set to the measured width after normal measuring, whatever height the layout
        // asks for. For example, a width of 300px gives 300×300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Make View square
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); // Use the width as the height too
    }
}
