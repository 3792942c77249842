/*
 * A plain AppCompatImageView subclass with only the two standard constructors; it adds no drawing
 * or behaviour of its own.
 */
package com.eltarix.quitcrackserver.widget.im;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Icon view of the file rows (item_document).
 */
public class MyImageView extends AppCompatImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
