/*
 * Turns a list of ConnectableDevice objects into RecyclerView rows. onCreateViewHolder inflates
 * item_device into a DeviceHolder, which looks up the name TextView once, and onBindViewHolder
 * fills that view and wires the row's click to the listener.
 */
package device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import java.util.ArrayList;

import listener.OnDeviceSelectedListener;

/**
 * One row per discovered device, showing its friendly name. It reads the caller's list, so the
 * caller changes that list and then notifies this adapter. A tap reports the row's device.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceHolder> {
    public Context context;
    public ArrayList<ConnectableDevice> devices;
    /**
     * Null until setOnDeviceSelectedListener is called, and clicks made before then are ignored.
     */
    public OnDeviceSelectedListener listener;

    public DeviceAdapter(Context context, ArrayList<ConnectableDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    public void setOnDeviceSelectedListener(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToParent false because RecyclerView attaches rows itself.
        // Passing parent still lets the row's layout params resolve.
        return new DeviceHolder(LayoutInflater.from(context).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        ConnectableDevice device = devices.get(position);
        holder.deviceName.setText(device.getFriendlyName());
        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still gets clicks. The device is the one captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDeviceSelected(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class DeviceHolder extends RecyclerView.ViewHolder {
        public TextView deviceName;

        public DeviceHolder(View itemView) {
            super(itemView);
            deviceName = itemView.findViewById(R.id.txtDeviceName);
        }
    }
}
