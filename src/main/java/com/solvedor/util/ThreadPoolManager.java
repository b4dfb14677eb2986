/*
 * Runs background tasks on one lazily created shared pool of three threads.
 */
package com.solvedor.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks on a small pool.
 */
public class ThreadPoolManager {

    private static ThreadPoolManager instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void addTask(Runnable task) {
        // With all three threads busy, further tasks wait in the pool's queue.
        executor.execute(task);
    }
}
