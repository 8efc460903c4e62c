// Stand-in for Connect SDK's DeviceService (Connect SDK is not served here): the stand-in TVs need no pairing,
// so callers only name these types in their listener methods.
package com.connectsdk.service;

public class DeviceService {

    /**
     * Empty in this stub, unlike Connect SDK's PairingType.
     */
    public enum PairingType {
    }
}
