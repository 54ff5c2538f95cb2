/*
 * Holds the latest scan results in one process-wide LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

object ScanResultsViewModel : ViewModel() {

    @JvmStatic
    val results = MutableLiveData<List<RiskResult>>()
}
