/*
 * Supplies a fixed list of six identical cards. Each bound card gets a click listener that
 * animates its elevation from 20 down to 0. When that animation ends, the listener starts
 * DetailActivity from the context given to the constructor.
 */
package com.dallevia.android.jawa.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

	private Context mContext;
	
    public RecyclerViewAdapter(Context context){
    	mContext = context;
	}

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolder (View view){
            super(view);

            mView = view;
        }
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_card_main, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        View view = holder.mView;

        // A new listener is set on every bind and replaces the previous one, so a recycled view
        // keeps only one.
        view.setOnClickListener(new ItemClickListener(view));
    }

    class ItemClickListener implements View.OnClickListener{

        private final View myView;

        ItemClickListener(View view){
            myView = view;
        }

        @Override
        public void onClick(View v) {

            // translationZ exists from Lollipop on, as the TargetApi annotation on
            // onBindViewHolder declares; the activity opens only after the 20-to-0 drop finishes,
            // in onAnimationEnd.
            ObjectAnimator animator = ObjectAnimator.ofFloat(myView, "translationZ", 20, 0);
            animator.addListener(new AnimationEndListener());
            animator.start();
        }

        class AnimationEndListener extends AnimatorListenerAdapter {


            @Override
            public void onAnimationEnd(Animator animation) {

                // In both fragments mContext is the host activity, so startActivity needs no
                // new-task flag.
                mContext.startActivity(new Intent(mContext,DetailActivity.class));
            }

        }
    }

    @Override
    public int getItemCount() {
        // A hard-coded count: there is no backing data, and onBindViewHolder ignores position.
        return 6;
    }
}
