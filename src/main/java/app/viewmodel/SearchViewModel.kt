/*
 * search sends the text through CooperationApi.submitCooperation, and the string reply arrives on
 * searchResult.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.api.CooperationApi
import app.livedata.ResultLiveData

class SearchViewModel : ViewModel() {
    @JvmField
    val searchResult = ResultLiveData<String>()

    fun search(param: String) {
        CooperationApi.getInstance().submitCooperation(param, searchResult)
    }
}
