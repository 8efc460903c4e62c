/*
 * A single-method callback, so a lambda or method reference can implement it.
 */
package listener;

import com.connectsdk.device.ConnectableDevice;

/**
 * Told which discovered device the user tapped in DeviceAdapter.
 */
public interface OnDeviceSelectedListener {
    void onDeviceSelected(ConnectableDevice device);
}
