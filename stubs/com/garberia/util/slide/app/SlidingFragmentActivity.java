// Stand-in for the SlidingMenu library (not served here) that the app carries as util.slide: a
// FragmentActivity whose window holds a SlidingMenu with the content and the behind view, so that
// findViewById finds views in both.
package com.garberia.util.slide.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.garberia.util.slide.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menu = new SlidingMenu(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        menu.setContent(view, params);
        attachMenu();
    }

    public void setBehindContentView(View view) {
        menu.setMenu(view);
        attachMenu();
    }

    private void attachMenu() {
        if (menu.getParent() == null) {
            super.setContentView(menu);
        }
    }

    /** The sliding menu. */
    public SlidingMenu getSlidingMenu() {
        return menu;
    }

    /** Toggles the menu. */
    public void toggle() {
        menu.toggle();
    }

    /** Shows the content. */
    public void showContent() {
        menu.showContent();
    }
}
