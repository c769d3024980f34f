/*
 * Wraps another RecyclerView adapter and adds one footer row that drives paging. While isShowView
 * is true, the count gains one and the last position becomes the footer. Binding the footer
 * requests more data, once until loadComplete clears isLoading. loadingError puts the footer into
 * a tap-to-retry state, and a tap shows loading and requests again. Full-dataset changes in the
 * wrapped adapter refresh this wrapper.
 */
package com.sun.zhaobingmm.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;

public class MoreAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The inner adapter must not use this view type, or its rows would be inflated as the footer.
     */
    public final static int MORE_VIEW_TYPE = -1000;
    public static final String TAG = "MoreAdapter";

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private T adapter;
    private LoadMoreListener loadMoreListener;
    private boolean isLoading;
    private MoreLoadingHolder moreLoadingHolder;
    private boolean isShowView = true;

    public MoreAdapter(T adapter, LoadMoreListener loadMoreListener) {
        this.adapter = adapter;
        this.loadMoreListener = loadMoreListener;
        // Relays whole-set changes of the inner adapter so the footer position is recomputed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MORE_VIEW_TYPE) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.foot_loading, parent, false);
            // The most recently created footer holder is kept so loadingError and onClick can
            // update it.
            moreLoadingHolder =new MoreLoadingHolder(view);
            return moreLoadingHolder;
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 inner items the count is 6, so position 5 is the footer and positions 0 to 4 go
        // to the inner adapter.
        if (isShowView && position + 1 == getItemCount()) {
            return MORE_VIEW_TYPE;
        } else {
            return adapter.getItemViewType(position);
        }
    }

    public T getAdapter() {
        return adapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isShowView && position + 1 == getItemCount()) {
            // Rebinding the footer while scrolling would otherwise fire duplicate requests before
            // loadComplete resets the flag.
            if (isLoading == false) {
                isLoading = true;
                loadMoreListener.onLoadMore();
            }
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return isShowView?adapter.getItemCount()+1:adapter.getItemCount();
    }

    public void loadingError(){
        // An empty inner adapter gets the no-content hint instead of the retry prompt.
        moreLoadingHolder.loadingError(this,adapter.getItemCount()==0);
    }

    /**
     *
     * @param isShowMore 是否显示more
     */
    public void loadComplete(boolean isShowMore){
        isLoading = false;
        // Passing false removes the footer, which stops further automatic loading.
        isShowView = isShowMore;
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Reached when the footer is tapped in the error state.
        moreLoadingHolder.loadingShow();
        loadMoreListener.onLoadMore();
    }



}
