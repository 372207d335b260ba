/*
 * Reacts to the outcome of a device deletion. Each emitted item shows a "Device Deleted !" toast
 * through the adapter's context and, when the adapter has a listener, reloads the device list on
 * the devices screen. An error shows an "Error !" toast and leaves the list unchanged.
 */
package com.sylario.ui.devices;

import android.widget.Toast;

import io.reactivex.rxjava3.core.Observer;

import com.applovin.exoplayer2.a.p_2;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class DeviceDeleteObserver implements Observer<Object> {
    public final DevicesAdapter.DeviceViewHolder holder;

    public DeviceDeleteObserver(DevicesAdapter.DeviceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The holder reaches its adapter's context and listener. UserDevicesManagement assigns
        // both before any row, and so any delete button, is bound.
        Toast.makeText(holder.getAdapter().context, "Device Deleted !", Toast.LENGTH_SHORT).show();
        DevicesAdapter.DeviceActionListener listener = holder.getAdapter().listener;
        if (listener != null) {
            // The listener carries the activity; reload its device list
            UserDevicesManagement activity = (UserDevicesManagement) ((p_2) listener).d;
            activity.loadDevices();
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(holder.getAdapter().context, "Error !", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onComplete() {

    }
}
