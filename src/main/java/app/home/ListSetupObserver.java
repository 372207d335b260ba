/*
 * Runs one of two behaviours chosen by kind. Kind 0 shows a non-null ListData in a three-column
 * grid through an AddPaymentAdapter. Any other kind passes its three stored objects and the
 * emitted value to BaseAddPaymentMethodFragment.n.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.paymentsheet.BaseAddPaymentMethodFragment;

import app.observers.AddPaymentAdapter;
import app.util.AppUtils;
import utils.DividerDecoration;
import w4.ListData;
import app.adapters.ResultAdapter;

import java.util.List;

public final class ListSetupObserver implements Observer {
    /**
     * These field names only fit kind 0. Other kinds use the same fields as a List, a
     * BaseAddPaymentMethodFragment and a Bundle.
     */
    public final Object fragment;
    public final Object recyclerView;
    public final Object adapter;
    public final int kind;

    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        final Object adapter = this.adapter;
        final Object recyclerView = this.recyclerView;
        final Object fragment = this.fragment;
        switch (kind) {
            case 0: {
                final Fragment hostFragment = (CommentsFragment) fragment;
                final ResultAdapter resultAdapter = (AddPaymentAdapter) adapter;
                final ListData listData = (ListData)o;
                // A null emission is ignored, and the list keeps its current layout and adapter.
                if (listData != null) {
                    ((RecyclerView)recyclerView).setLayoutManager((RecyclerView.LayoutManager)new GridLayoutManager((Context)hostFragment.requireActivity(), 3));
                    ((RecyclerView)recyclerView).addItemDecoration((RecyclerView.ItemDecoration)new DividerDecoration(3, AppUtils.toPixels((Context)hostFragment.requireActivity(), 0)));
                    // The data is submitted before setAdapter, so the adapter already holds the
                    // items when it is attached.
                    resultAdapter.submitData(listData);
                    ((RecyclerView)recyclerView).setAdapter(resultAdapter);
                }
                return;
            }
            default: {
                // Here the emitted value must be a Boolean, or the cast throws ClassCastException.
                BaseAddPaymentMethodFragment.n((List) fragment, (BaseAddPaymentMethodFragment) recyclerView, (Bundle) adapter, (Boolean) o);
                return;
            }
        }
    }

    public ListSetupObserver(final int kind, final Object fragment, final Object recyclerView, final Object adapter) {
        this.kind = kind;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }
}
