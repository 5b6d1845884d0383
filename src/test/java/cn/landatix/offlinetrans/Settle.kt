/*
 * Polls for a condition by advancing the main looper in 20 ms steps with short real sleeps
 * between, giving up after twenty seconds without failing, so the caller's next assertion reports
 * the problem.
 */
package cn.landatix.offlinetrans

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [done] holds: tasks finish off the main thread and post their
 * listeners to it.
 */
fun settle(done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(20)
    }
}
