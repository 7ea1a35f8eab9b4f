/*
 * Checks the main screen's bottom tabs: which fragment is shown, the label colours and icons, and
 * the state after the activity is recreated.
 */
package com.obnolia.ja75gs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.ScreenTestBase;
import com.obnolia.ja75gs.fragment.DiscoverFragment;
import com.obnolia.ja75gs.fragment.RankFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends ScreenTestBase {

    @Test
    public void tabSwitchesFragmentColoursAndIcons() {
        MainActivity main = login();
        assertFalse(tab(main, DiscoverFragment.class).isHidden());
        // Switching to rank hides discover rather than removing it, so tab finds both fragments.
        click(main.findViewById(R.id.rankLl));
        assertFalse(tab(main, RankFragment.class).isHidden());
        assertTrue(tab(main, DiscoverFragment.class).isHidden());
        // The selected label is white and the other grey; the selected icon uses its p resource
        // and the other its n resource.
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.rankTv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#8F92AC"), ((TextView) main.findViewById(R.id.discoverTv)).getCurrentTextColor());
        assertEquals(R.mipmap.rank_p, shadowOf(main.findViewById(R.id.rankIconTv).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.discover_n, shadowOf(main.findViewById(R.id.discoverIconTv).getBackground()).getCreatedFromResId());
        click(main.findViewById(R.id.discoverLl));
        assertFalse(tab(main, DiscoverFragment.class).isHidden());
        assertTrue(tab(main, RankFragment.class).isHidden());
    }

    @Test
    public void recreatedMainShowsOneTab() {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.rankLl));
        // Recreating restores fragments from saved state; the screen must end with exactly one
        // visible fragment, and that is discover, not the rank tab chosen before.
        controller.recreate();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof DiscoverFragment);
    }
}
