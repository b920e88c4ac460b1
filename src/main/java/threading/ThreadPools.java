/*
 * A fixed pool of two threads; its unbounded queue makes extra tasks wait instead of being
 * rejected.
 */
package threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared background threads.
 */
public final class ThreadPools {
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());
}
