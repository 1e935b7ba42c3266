/*
 * Gives each viewmodel its own coroutine scope. launchJob starts work there, and clearing the
 * viewmodel cancels every job still running.
 */
package app.ui.viewmodels.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A viewmodel whose coroutines run on the given dispatcher until it is cleared.
 */
abstract class ViewModelBase(dispatcher: CoroutineDispatcher) : ViewModel(), CoroutineScope {
    /**
     * SupervisorJob keeps one failed job from cancelling the scope and its siblings.
     */
    override val coroutineContext = SupervisorJob() + dispatcher

    fun launchJob(job: ViewModelJob) = launch { job.run() }

    override fun onCleared() {
        cancel()
    }
}
