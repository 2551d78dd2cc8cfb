/*
 * Bundles four LiveData streams for one request: its result, a start signal, an error message and
 * a finish signal. Producers push into them through the post methods, and a screen subscribes with
 * observe for result and error only, or with observeAll for all four, each bound to a lifecycle
 * owner. The post methods use postValue and may run on any thread, while setFinish sets the value
 * directly and so must run on the main thread.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ResultLiveData<T> {
    val data = MutableLiveData<T>()
    /**
     * Start and finish carry a fresh Any() each time; only the arrival matters, because
     * StartObserver and FinishObserver ignore the value.
     */
    var start = MutableLiveData<Any>()
    var error = MutableLiveData<String>()
    var finish = MutableLiveData<Any>()

    fun postData(result: T) {
        // postValue hands the value to the main thread later, and several posts made before it
        // runs deliver only the last one.
        data.postValue(result)
    }

    fun postStart() {
        start.postValue(Any())
    }

    /**
     * Unlike postFinish, this sets the value at once and notifies active observers before
     * returning.
     */
    fun setFinish() {
        finish.value = Any()
    }

    fun postError(error: String) {
        this.error.postValue(error)
    }

    fun postFinish() {
        finish.postValue(Any())
    }

    /**
     * Each call adds new observers, and a new observer also receives the last value the stream
     * already holds.
     */
    fun observe(lifecycleOwner: LifecycleOwner, onNext: (T) -> Unit, onError: (String) -> Unit) {
        data.observe(lifecycleOwner, NextObserver(onNext))
        error.observe(lifecycleOwner, ErrorObserver(onError))
    }

    fun observeAll(lifecycleOwner: LifecycleOwner,
                   onNext: (T) -> Unit,
                   onStart: () -> Unit, onError: (String) -> Unit,
                   onFinish: () -> Unit) {
        data.observe(lifecycleOwner, NextCallback(onNext))
        error.observe(lifecycleOwner, ErrorCallback(onError))
        start.observe(lifecycleOwner, StartObserver(onStart))
        finish.observe(lifecycleOwner, FinishObserver(onFinish))
    }

    class NextObserver<T>(private val onNext: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) = onNext(t)
    }

    class ErrorObserver(private val onError: (String) -> Unit) : Observer<String> {
        override fun onChanged(t: String) = onError(t)
    }

    class NextCallback<T>(private val onNext: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) = onNext(t)
    }

    class ErrorCallback(private val onError: (String) -> Unit) : Observer<String> {
        override fun onChanged(t: String) = onError(t)
    }

    class StartObserver(private val onStart: () -> Unit) : Observer<Any> {
        override fun onChanged(t: Any) = onStart()
    }

    class FinishObserver(private val onFinish: () -> Unit) : Observer<Any> {
        override fun onChanged(t: Any) = onFinish()
    }
}
