// Stand-in for fab-speed-dial (not served by the registry): a floating action button that opens the menu given by the layout attribute app:fabMenu and reports the chosen item.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabSpeedDial extends FrameLayout {

    private SimpleMenuListenerAdapter menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        int menuRes = a.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        a.recycle();
        FloatingActionButton fab = new FloatingActionButton(context);
        fab.setImageResource(android.R.drawable.ic_input_add);
        addView(fab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The library shows the menu as labelled mini action buttons. This stub shows a plain
        // PopupMenu anchored to the button.
        fab.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(context, fab);
            popup.inflate(menuRes);
            popup.setOnMenuItemClickListener(item -> menuListener != null && menuListener.onMenuItemSelected(item));
            popup.show();
        });
    }

    public void setMenuListener(SimpleMenuListenerAdapter menuListener) {
        this.menuListener = menuListener;
    }
}
