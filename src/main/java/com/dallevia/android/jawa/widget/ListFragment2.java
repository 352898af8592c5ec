/*
 * Builds the same card list as ListFragment from the same layout and adapter. The inflated root is
 * cast to a RecyclerView, then onActivityCreated sets a vertical linear layout manager and an
 * adapter bound to the host activity for launching details.
 */
package com.dallevia.android.jawa.widget;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ListFragment2 extends Fragment {

	private RecyclerView mRecyclerView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		mRecyclerView = (RecyclerView) inflater.inflate(R.layout.list_fragment,container, false);
		return mRecyclerView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
		mRecyclerView.setAdapter(new RecyclerViewAdapter(getActivity()));
	}

}
