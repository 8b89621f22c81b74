// Stand-in for CameraX's CameraXExecutors (not the real library): the main-thread executor.
package app.schema;

import executor.TaskExecutor;

public final class ExecutorProvider {
    private static TaskExecutor main;

    public static synchronized TaskExecutor getExecutor() {
        if (main == null) main = new TaskExecutor();
        return main;
    }
}
