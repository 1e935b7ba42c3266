/*
 * A suspending task; as a fun interface it takes a lambda.
 */
package app.ui.viewmodels.base

fun interface ViewModelJob {
    suspend fun run()
}
