/*
 * Loads the user's electronic cards: loadCards passes the caller's query params and the cards
 * stream to ElectronicCardRepository, and screens observe cards for the reply.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.api.ElectronicCardRepository;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.my.MyCardData;

/**
 * The user's electronic cards.
 */
public class MyCardViewModel extends ViewModel {

    public final ResultLiveData<MyCardData> cards = new ResultLiveData<>();

    public void loadCards(HttpParams params) {
        ElectronicCardRepository.getInstance().fetchElectronicCards(cards, params);
    }
}
