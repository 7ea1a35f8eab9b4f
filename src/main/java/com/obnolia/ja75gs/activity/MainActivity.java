/*
 * Hosts four tab fragments in one container and switches among them from a bottom bar. onCreate
 * binds the views and calls initView, which clears any fragments the manager already holds, builds
 * the four tabs and shows the first. Each tab click recolors all four labels and icons, calls
 * switchFragment with the stored lastFragment and the new index, and then stores the new index.
 * The fragments array and lastFragment are the shared state: array position is the tab index 0 to
 * 3, and lastFragment must always name the fragment currently shown.
 */
package com.obnolia.ja75gs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.base.BaseActivity;
import com.obnolia.ja75gs.fragment.DiscoverFragment;
import com.obnolia.ja75gs.fragment.MessageFragment;
import com.obnolia.ja75gs.fragment.MyFragment;
import com.obnolia.ja75gs.fragment.RankFragment;

/**
 * @描述 主页面
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.mFl)
    FrameLayout mFl;
    @BindView(R.id.discoverIconTv)
    TextView discoverIconTv;
    @BindView(R.id.discoverTv)
    TextView discoverTv;
    @BindView(R.id.discoverLl)
    LinearLayout discoverLl;
    @BindView(R.id.rankIconTv)
    TextView rankIconTv;
    @BindView(R.id.rankTv)
    TextView rankTv;
    @BindView(R.id.rankLl)
    LinearLayout rankLl;
    @BindView(R.id.messageIconTv)
    TextView messageIconTv;
    @BindView(R.id.messageTv)
    TextView messageTv;
    @BindView(R.id.messageLl)
    LinearLayout messageLl;
    @BindView(R.id.myIconTv)
    TextView myIconTv;
    @BindView(R.id.myTv)
    TextView myTv;
    @BindView(R.id.myLl)
    LinearLayout myLl;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;

    /**
     * Held as fields to fill the fragments array; switching itself only goes through that array.
     */
    private DiscoverFragment discoverFragment;
    private RankFragment rankFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;

    /**
     * Position in this array fixes the tab numbers passed to switchFragment: 0 discover, 1 rank, 2
     * message, 3 my.
     */
    private Fragment[] fragments;
    /**
     * Index into fragments of the visible tab; switchFragment hides this one before showing the
     * next.
     */
    private int lastFragment;

    /**
     * Starts the activity from any context with a plain intent and no extras.
     */
    public static void jump(Context context) {
        context.startActivity(new Intent(context,MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        discoverFragment = new DiscoverFragment();
        rankFragment = new RankFragment();
        messageFragment = new MessageFragment();
        myFragment = new MyFragment();

        fragments = new Fragment[]{discoverFragment, rankFragment, messageFragment, myFragment};
        // Tabs restored from saved state are dropped, so that only these four are ever shown.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            restored.remove(fragment);
        }
        // commitNow runs the removal synchronously, so it has finished before the add transaction
        // below is queued.
        restored.commitNow();
        // Only the first tab is added here; the others are added on their first selection in
        // switchFragment, and lastFragment is set to 0 to match.
        getSupportFragmentManager().beginTransaction().add(R.id.mFl, fragments[0])
                .show(discoverFragment).commit();
        lastFragment = 0;
    }

    /**
     * Hides the old tab and shows the new one in a single transaction, adding the new fragment to
     * mFl only the first time, so each fragment keeps its state while hidden. For example, going
     * from tab 0 to tab 2 for the first time hides fragment 0 and adds and shows fragment 2;
     * returning to 2 later skips the add. When both indexes are equal, the same fragment is hidden
     * and then shown, so it stays visible.
     */
    private void switchFragment(int lastIndex, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastIndex]);
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.mFl, fragments[index]);
        }
        // commitAllowingStateLoss lets a click that arrives after state was saved still switch
        // tabs without throwing; that switch is then not kept in the saved state.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    /**
     * Each case gives the tapped tab a white label and its _p icon, and every other tab the second
     * color and its _n icon. It then switches from lastFragment and records the new index, so
     * lastFragment must be read before it is overwritten.
     */
    @OnClick({R.id.discoverLl, R.id.rankLl, R.id.messageLl, R.id.myLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discoverLl:
                discoverTv.setTextColor(Color.parseColor("#FFFFFF"));
                rankTv.setTextColor(Color.parseColor("#8F92AC"));
                messageTv.setTextColor(Color.parseColor("#8F92AC"));
                myTv.setTextColor(Color.parseColor("#8F92AC"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_p);
                rankIconTv.setBackgroundResource(R.mipmap.rank_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                switchFragment(lastFragment, 0);
                lastFragment = 0;
                break;
            case R.id.rankLl:
                discoverTv.setTextColor(Color.parseColor("#8F92AC"));
                rankTv.setTextColor(Color.parseColor("#FFFFFF"));
                messageTv.setTextColor(Color.parseColor("#8F92AC"));
                myTv.setTextColor(Color.parseColor("#8F92AC"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_n);
                rankIconTv.setBackgroundResource(R.mipmap.rank_p);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                switchFragment(lastFragment, 1);
                lastFragment = 1;
                break;
            case R.id.messageLl:
                discoverTv.setTextColor(Color.parseColor("#8F92AC"));
                rankTv.setTextColor(Color.parseColor("#8F92AC"));
                messageTv.setTextColor(Color.parseColor("#FFFFFF"));
                myTv.setTextColor(Color.parseColor("#8F92AC"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_n);
                rankIconTv.setBackgroundResource(R.mipmap.rank_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_p);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                switchFragment(lastFragment, 2);
                lastFragment = 2;
                break;
            case R.id.myLl:
                discoverTv.setTextColor(Color.parseColor("#8F92AC"));
                rankTv.setTextColor(Color.parseColor("#8F92AC"));
                messageTv.setTextColor(Color.parseColor("#8F92AC"));
                myTv.setTextColor(Color.parseColor("#FFFFFF"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_n);
                rankIconTv.setBackgroundResource(R.mipmap.rank_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_p);
                switchFragment(lastFragment, 3);
                lastFragment = 3;
                break;
        }
    }
}
