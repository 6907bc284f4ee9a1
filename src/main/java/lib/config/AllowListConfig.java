package lib.config;

import io.reactivex.Scheduler;

/**
 * The Rx scheduler type under the name the session factories use; nothing in the program provides
 * one.
 */
public abstract class AllowListConfig extends Scheduler {
}
