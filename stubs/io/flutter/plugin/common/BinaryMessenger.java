// A stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger: the link between Dart and the
// platform side. Calls travel as MethodCall objects (no codec); the example program implements it.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BinaryMessenger {

    /** Receives the calls Dart sends on one channel; reply answers each. */
    interface BinaryMessageHandler {
        void onMessage(@NonNull MethodCall call, @NonNull MethodChannel.Result reply);
    }

    /** Registers (or, with null, removes) the handler of calls coming from Dart on channel. */
    void setMessageHandler(@NonNull String channel, @Nullable BinaryMessageHandler handler);

    /** Sends a call from the platform side to Dart on channel. */
    void send(@NonNull String channel, @NonNull MethodCall call);
}
