package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.drarinix.medical.drug.dictionary.R;

import navigation.NavigationItemListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Material's NavigationView: lists the titles of its app:menu; a tap hands that item to the listener. */
public class NavigationView extends ListView {
    public final Menu menu;
    public NavigationItemListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {R.attr.menu});
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(array.getResourceId(0, 0));
        array.recycle();
        menu = popup.getMenu();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle());
        }
        // Rows show titles only, with none of the icons or header that Material's view draws.
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        // A tap never checks the item, unlike Material.
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onNavigationItemSelected(menu.getItem(position));
            }
        });
    }

    public void setNavigationItemSelectedListener(NavigationItemListener listener) {
        this.listener = listener;
    }
}
