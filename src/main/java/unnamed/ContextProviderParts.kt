package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

// kotlinx.coroutines' dispatchers under the names that ContextProvider reads them by.

typealias ExecutionContext = CoroutineDispatcher
typealias MainExecutionContext = MainCoroutineDispatcher

object DefaultContextHolder {
    val context: ExecutionContext get() = Dispatchers.Default
}

object MainContextHolder {
    val context: ExecutionContext get() = Dispatchers.Main
}

object IoContextHolder {
    val context: ExecutionContext get() = Dispatchers.IO
}

object MainDispatcherHolder {
    val dispatcher: MainExecutionContext get() = Dispatchers.Main
}
