/*
 * Fills each item_rank row straight from a RankModel with no database lookup; the place comes from
 * the row's adapter position, so the list must already be in ranking order.
 */
package com.obnolia.ja75gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.model.RankModel;

/**
 * A ranking row: place, head, name and score.
 */
public class RankAdapter extends BGARecyclerViewAdapter<RankModel> {
    private Context context;

    public RankAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_rank);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RankModel model) {
        // Position is zero-based, so the first row shows 1.
        helper.setText(R.id.placeTv, (position + 1) + "");
        helper.setText(R.id.nameTv, model.getName());
        // score is a String in RankModel, so it is set on the TextView as is.
        helper.setText(R.id.scoreTv, model.getScore());
        Glide.with(context).load(model.getHeadUrl()).into(helper.getImageView(R.id.headCiv));
    }
}
