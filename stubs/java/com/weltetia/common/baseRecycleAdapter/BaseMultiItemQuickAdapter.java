package com.weltetia.common.baseRecycleAdapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host app's adapter library: a RecyclerView adapter with one layout per item type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SparseIntArray layouts = new SparseIntArray();
    private List<T> data;

    public BaseMultiItemQuickAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        notifyDataSetChanged();
    }

    // Rebinds all rows: rows keep their bind-time positions and headers depend on neighbours.
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert(holder, getItem(position));
    }

    protected RecyclerView.ViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    protected abstract void convert(RecyclerView.ViewHolder holder, Object item);
}
