/*
 * Static, stateless forwarders for three platform calls from API 29: binding a service with an
 * Executor, turning off navigation bar contrast enforcement, and setting an audio capture policy.
 */
package androidx.sqlite.db;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.view.Window;

import java.util.concurrent.Executor;

/**
 * Each method forwards one platform call that exists only from API 29, so callers must check the
 * SDK level first.
 */
public abstract class Api29Impl {
    /**
     * Arguments are reordered: the connection comes before flags here but is passed last to
     * Context.bindService.
     */
    public static boolean bindService(Context ctx, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        return ctx.bindService(intent, flags, executor, conn);
    }

    public static void setNavigationBarContrastEnforced(Window win) {
        win.setNavigationBarContrastEnforced(false);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
