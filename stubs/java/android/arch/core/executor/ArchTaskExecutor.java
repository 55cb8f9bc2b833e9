// Stand-in for android.arch.core:runtime (not served).
package android.arch.core.executor;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Unlike the library, where this constructor is private, this stub has an implicit public
 * constructor, so instances other than getInstance() can be created.
 */
public class ArchTaskExecutor extends TaskExecutor {
    private static volatile ArchTaskExecutor sInstance;
    private final TaskExecutor mDefaultTaskExecutor = new DefaultTaskExecutor();
    private TaskExecutor mDelegate = mDefaultTaskExecutor;

    private static final Executor sMainThreadExecutor = command -> getInstance().postToMainThread(command);
    private static final Executor sIOThreadExecutor = command -> getInstance().executeOnDiskIO(command);

    @NonNull
    public static ArchTaskExecutor getInstance() {
        if (sInstance == null) {
            synchronized (ArchTaskExecutor.class) {
                if (sInstance == null) {
                    sInstance = new ArchTaskExecutor();
                }
            }
        }
        return sInstance;
    }

    public void setDelegate(TaskExecutor taskExecutor) {
        mDelegate = taskExecutor == null ? mDefaultTaskExecutor : taskExecutor;
    }

    @Override
    public void executeOnDiskIO(@NonNull Runnable runnable) {
        mDelegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @NonNull
    public static Executor getMainThreadExecutor() {
        return sMainThreadExecutor;
    }

    @NonNull
    public static Executor getIOThreadExecutor() {
        return sIOThreadExecutor;
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }
}
