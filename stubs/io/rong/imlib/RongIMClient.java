// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.RongIMClient): a local IM client that connects without a server.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RongIMClient {

    private static ConnectionStatusListener sConnectionStatusListener;

    /**
     * Connects on this device only: an empty token fails with PARAMETER_ERROR, any other token
     * succeeds with the token itself as the user id. The answer comes on the main thread.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onError(ErrorCode.PARAMETER_ERROR);
                    return;
                }
                if (sConnectionStatusListener != null) {
                    sConnectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                callback.onSuccess(token);
            }
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public enum ErrorCode {
        PARAMETER_ERROR
    }
}
