/*
 * Builds the message tab's list over one Realm opened in onCreateView and closed in onDestroyView,
 * so every query in between uses that instance. The system-message row opens ChatActivity through
 * smJump, and each conversation row opens it through jump with the other user's id. initData
 * reloads the current user's MessageModel rows on every resume and whenever the tab is shown
 * again, so coming back from a chat or switching to the tab refreshes the rows.
 */
package com.obnolia.ja75gs.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.obnolia.ja75gs.R;
import com.obnolia.ja75gs.activity.ChatActivity;
import com.obnolia.ja75gs.adapter.MessageAdapter;
import com.obnolia.ja75gs.model.MessageModel;
import com.obnolia.ja75gs.model.UserModel;

import io.realm.Realm;

/**
 * The message tab: the system-message thread and the current user's conversations, each opening
 * ChatActivity. The list is read again whenever the tab shows.
 */
public class MessageFragment extends Fragment implements BGAOnRVItemClickListener {
    private MessageAdapter messageAdapter;
    /**
     * Open from onCreateView to onDestroyView; a query outside that window would hit a closed or
     * missing instance.
     */
    private Realm realm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Opened here, not in onCreate, to pair with the close in onDestroyView.
        realm = Realm.getDefaultInstance();
        view.findViewById(R.id.smRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.smJump(getActivity(), true);
            }
        });
        RecyclerView mRlv = view.findViewById(R.id.mRlv);
        mRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageAdapter = new MessageAdapter(mRlv, getActivity());
        messageAdapter.setOnRVItemClickListener(this);
        mRlv.setAdapter(messageAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible; hiding the tab leaves the data as it is.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    private void initData() {
        UserModel user = realm.where(UserModel.class).equalTo("user", true).findFirst();
        // Selects MessageModel rows whose userId is the current user's id, that is, conversations
        // this user started, and hands them to the adapter.
        messageAdapter.setData(realm.where(MessageModel.class).equalTo("userId", user.getId()).findAll());
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Position is the adapter row, so getItem maps it back to the MessageModel whose toUserId
        // names the chat partner.
        ChatActivity.jump(getActivity(), messageAdapter.getItem(position).getToUserId());
    }
}
