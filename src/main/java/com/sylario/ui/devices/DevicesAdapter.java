/*
 * Turns a list of devices into RecyclerView rows, one inflated item binding per holder. Each row
 * shows the device's name, model, serial and how long ago it was created. The devices screen
 * assigns the public fields items, context, repository and listener from outside; while items is
 * null, no rows are shown. Each delete button gets a click handler holding the row's holder and
 * device. The holder exposes its adapter, so deletion observers can reach the context and listener
 * through it.
 */
package com.sylario.ui.devices;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemDeviceBinding;

import app.clicks.ClickHandler;

import repository.MediaRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import model.Device;

public final class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DeviceViewHolder> {

    /**
     * The quoted 'Z' is a literal, not a zone, so the formatter's time zone is set to UTC below.
     * SimpleDateFormat is not thread-safe, and this instance is shared.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Assigned by the devices screen on each load; nothing in this class reads it.
     */
    public MediaRepository repository;
    /**
     * Null until the first load completes; getItemCount then reports zero rows.
     */
    public List<Device> items;

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDeviceBinding binding = ItemDeviceBinding.inflate(inflater, parent, false);
        return new DeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {

        ItemDeviceBinding binding = holder.binding;

        Device device = items.get(position);
        try {
            // createdAt is parsed as a UTC timestamp and measured against the current time in
            // whole minutes. For example, a device created 90 seconds ago shows as one minute ago.
            String mRelativeTimeReadString = (String) DateUtils.getRelativeTimeSpanString(dateFormat.parse(device.getCreatedAt()).getTime(),
                    Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS);
            binding.dateText.setText(mRelativeTimeReadString);
        } catch (ParseException e) {
            // A createdAt that does not match the pattern makes binding fail with a
            // RuntimeException instead of leaving the row blank.
            throw new RuntimeException(e);
        }
        binding.nameText.setText(device.getName());
        binding.modelText.setText(device.getModel());
        binding.serialText.setText(device.getSerial());
        // A new handler is installed on every bind, so a recycled holder's button always refers to
        // the device now shown in that row.
        binding.deleteButton.setOnClickListener(new ClickHandler(0, holder, device));


    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ItemDeviceBinding binding;
        /**
         * Refers to the same adapter that getAdapter returns.
         */
        public final DevicesAdapter outer = DevicesAdapter.this;

        public DeviceViewHolder(ItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        // The adapter this holder belongs to
        DevicesAdapter getAdapter() {
            return DevicesAdapter.this;
        }
    }

    /**
     * Set by the devices screen when a device list arrives; DeviceDeleteObserver uses it for its
     * toasts.
     */
    public Context context;
    /**
     * Set in the devices screen's onCreate. DeviceDeleteObserver casts it to a concrete type to
     * trigger a reload.
     */
    public DeviceActionListener listener;

    /**
     * Declares no methods, so users of this type must cast it to its concrete class.
     */
    public interface DeviceActionListener {
    }

}
