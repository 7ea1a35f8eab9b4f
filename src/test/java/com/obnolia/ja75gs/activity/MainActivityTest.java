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

import org.junit.Test;

public class MainActivityTest extends ScreenTestBase {

    private static boolean shown(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return !fragment.isHidden();
            }
        }
        return false;
    }

    @Test
    public void tabSwitchesFragmentColoursAndIcons() {
        MainActivity main = login();
        assertTrue(shown(main, DiscoverFragment.class));
        click(main.findViewById(R.id.rankLl));
        assertTrue(shown(main, RankFragment.class));
        assertFalse(shown(main, DiscoverFragment.class));
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.rankTv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#8F92AC"), ((TextView) main.findViewById(R.id.discoverTv)).getCurrentTextColor());
        assertEquals(R.mipmap.rank_p, shadowOf(main.findViewById(R.id.rankIconTv).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.discover_n, shadowOf(main.findViewById(R.id.discoverIconTv).getBackground()).getCreatedFromResId());
        click(main.findViewById(R.id.discoverLl));
        assertTrue(shown(main, DiscoverFragment.class));
        assertFalse(shown(main, RankFragment.class));
    }
}
