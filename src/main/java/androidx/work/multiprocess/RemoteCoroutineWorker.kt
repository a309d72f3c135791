package androidx.work.multiprocess

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.await
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A convenience implementation of [RemoteListenableWorker] when using
 * the Kotlin language, that supports Coroutines.
 *
 * @param context The application [Context]
 * @param parameters Parameters for the [Worker]
 */
abstract class RemoteCoroutineWorker(
        context: Context,
        parameters: WorkerParameters
) : RemoteListenableWorker(context, parameters) {
    /**
     * The coroutine launched in startRemoteWork runs as a child of job, so cancelling job stops
     * doRemoteWork.
     */
    val job: CompletableJob = Job()
    val future: SettableFuture<Result> = SettableFuture.create()

    init {
        // If the Future is cancelled from onStopped() .. we need to cancel the job too.
        future.addListener(Runnable {
            // Only cancellation reaches the job; a normal set or setException leaves it running to
            // completion.
            if (future.isCancelled) {
                job.cancel()
            }
        }, taskExecutor.backgroundExecutor)
    }

    /**
     * Suspending method to do your work.  This function runs on a
     * a coroutine that by default uses [Dispatchers.Default] in the context of
     * [Job].
     *
     * This is where you should do all your work synchronously (or block)
     * in the coroutines world.
     *
     * @return The [ListenableWorker.Result] of the computation.
     */
    abstract suspend fun doRemoteWork(): Result?

    /**
     * Updates the progress for the [RemoteCoroutineWorker]
     *
     * @param data [Data] that needs to be passed to the worker.
     */
    suspend fun setProgress(data: Data) {
        setProgressAsync(data).await()
    }

    override fun startRemoteWork(): ListenableFuture<Result> {
        CoroutineScope(Dispatchers.Default + job).launch {
            try {
                val result = doRemoteWork()
                future.set(result)
            } catch (throwable: Throwable) {
                // Catching Throwable also catches the CancellationException raised after
                // onStopped; the future is already cancelled then, so this call leaves it
                // unchanged.
                future.setException(throwable)
            }
        }
        return future
    }

    final override fun onStopped() {
        super.onStopped()
        // Cancelling the future fires the listener in init, which cancels job and with it the
        // running coroutine.
        future.cancel(true)
    }
}
