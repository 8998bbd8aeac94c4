// Stand-in for the Hyphenate chat SDK (com.hyphenate.EMConnectionListener): connection state listener.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
