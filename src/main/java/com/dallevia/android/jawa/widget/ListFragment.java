/*
 * Shows the adapter's cards in a vertical list. onCreateView inflates a layout whose root must be
 * a RecyclerView. onActivityCreated, which runs after it, attaches a linear layout manager and an
 * adapter given the host activity.
 */
package com.dallevia.android.jawa.widget;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ListFragment extends Fragment {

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
