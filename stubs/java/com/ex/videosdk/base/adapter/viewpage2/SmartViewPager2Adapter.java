// Stand-in for SmartViewPager2Adapter: a FragmentStateAdapter that makes one fragment per bean, by bean type, and asks for more pages near the end.
package com.ex.videosdk.base.adapter.viewpage2;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.base.adapter.viewpage2.interf.OnLoadMoreListener;
import com.ex.videosdk.base.adapter.viewpage2.interf.SmartFragmentImpl;
import com.ex.videosdk.base.adapter.viewpage2.interf.SmartFragmentTypeExEntity;

import java.util.ArrayList;
import java.util.List;

public class SmartViewPager2Adapter<T extends SmartFragmentTypeExEntity> extends FragmentStateAdapter {
    private final List<T> data = new ArrayList<>();
    private final List<Long> itemIds = new ArrayList<>();
    private final SparseArray<Class<? extends Fragment>> fragments;
    private final int preLoadLimit;
    private final ViewPager2 viewPager2;
    private OnLoadMoreListener onLoadMoreListener;
    private long nextItemId;
    private boolean loadingMore;
    private boolean noMoreData;

    private SmartViewPager2Adapter(Builder<T> builder, ViewPager2 viewPager2) {
        super(builder.activity != null ? builder.activity.getSupportFragmentManager() : builder.fragment.getChildFragmentManager(),
                builder.activity != null ? builder.activity.getLifecycle() : builder.fragment.getLifecycle());
        this.fragments = builder.fragments;
        this.preLoadLimit = builder.preLoadLimit;
        this.viewPager2 = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (onLoadMoreListener != null && !loadingMore && !noMoreData
                        && data.size() - 1 - position <= preLoadLimit) {
                    loadingMore = true;
                    onLoadMoreListener.onLoadMore(SmartViewPager2Adapter.this);
                }
            }
        });
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public SmartViewPager2Adapter<T> addData(List<T> list) {
        int start = data.size();
        for (T bean : list) {
            data.add(bean);
            itemIds.add(nextItemId++);
        }
        notifyItemRangeInserted(start, list.size());
        return this;
    }

    public SmartViewPager2Adapter<T> addNewData(List<T> list) {
        data.clear();
        itemIds.clear();
        for (T bean : list) {
            data.add(bean);
            itemIds.add(nextItemId++);
        }
        notifyDataSetChanged();
        viewPager2.setCurrentItem(0, false);
        return this;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void finishRefresh() {
        loadingMore = false;
        noMoreData = false;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        loadingMore = false;
        noMoreData = true;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Fragment createFragment(int position) {
        T bean = data.get(position);
        Class<? extends Fragment> cls = fragments.get(bean.getFragmentType());
        if (cls == null) {
            throw new IllegalStateException("No fragment added for type " + bean.getFragmentType());
        }
        Fragment fragment;
        try {
            fragment = cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
        ((SmartFragmentImpl<T>) fragment).initSmartFragmentData(bean);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }

    public static class Builder<T extends SmartFragmentTypeExEntity> {
        private final FragmentActivity activity;
        private final Fragment fragment;
        private final SparseArray<Class<? extends Fragment>> fragments = new SparseArray<>();
        private int preLoadLimit;
        private boolean vertical;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        public Builder<T> addFragment(int type, Class<? extends Fragment> fragmentClass) {
            fragments.put(type, fragmentClass);
            return this;
        }

        public Builder<T> setPreLoadLimit(int preLoadLimit) {
            this.preLoadLimit = preLoadLimit;
            return this;
        }

        public Builder<T> setVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        public SmartViewPager2Adapter<T> build(ViewPager2 viewPager2) {
            viewPager2.setOrientation(vertical ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
            SmartViewPager2Adapter<T> adapter = new SmartViewPager2Adapter<>(this, viewPager2);
            viewPager2.setAdapter(adapter);
            return adapter;
        }
    }
}
