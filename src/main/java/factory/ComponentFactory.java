package factory;

import kotlinx.coroutines.Job;

/** The key under which a coroutine context holds its Job. */
public class ComponentFactory {
    public static final Job.Key JOB_KEY = Job.Key;
}
