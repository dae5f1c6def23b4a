/*
 * Builds the start screen from two separate server calls. The home modules fill a vertical
 * container in the order received, each turned into a jigsaw view by its style, and the personal
 * entries go straight into the hot proxy area view. Both requests start in onCreate after the
 * layout is set, and a failure of one does not affect the other.
 */
package com.cylevex.shoppingguide.page.index;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.cylevex.shoppingguide.net.ApiClient;
import com.cylevex.shoppingguide.page.index.home.obj.HomePickData;
import com.cylevex.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.cylevex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.cylevex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.cylevex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;
import com.dataoke.shoppingguide.app1357510.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's start: the home modules from the server as jigsaw banner views, then the personal
 * entries in one row.
 */
public class IndexActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        LinearLayout modules = findViewById(R.id.layout_home_modules);
        // The TypeToken keeps the generic list type, so the JSON array is parsed into HomePickData
        // items.
        ApiClient.getInstance().<List<HomePickData>>get("home/modules", new TypeToken<List<HomePickData>>() {}.getType())
                .subscribe(list -> {
                    // Views are appended, so a module's index in the list is also its position in
                    // the container.
                    for (int i = 0; i < list.size(); i++) {
                        modules.addView(moduleView(list.get(i), i));
                    }
                }, e -> { });
        HotProxyAreaView proxyArea = findViewById(R.id.hot_proxy_area);
        ApiClient.getInstance().<List<PersonalTkConfigBean>>get("personal/entries",
                new TypeToken<List<PersonalTkConfigBean>>() {}.getType())
                .subscribe(proxyArea::setNewData, e -> { });
    }

    /** Style 2 is a grid of two columns; 3 and 4 have fixed slots. */
    private View moduleView(HomePickData module, int position) {
        // Styles 3 and 4 get their own views; any other value, not only 2, falls through to the
        // style 2 grid.
        switch (module.getModuleStyle()) {
            case 3:
                JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(this);
                style3.bindData(module, position);
                return style3;
            case 4:
                JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(this);
                style4.bindData(module, position);
                return style4;
            default:
                JigsawPuzzleStyle2View style2 = new JigsawPuzzleStyle2View(this);
                style2.bindData(module, 2);
                return style2;
        }
    }
}
