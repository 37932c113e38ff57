/*
 * Backs a contact search screen. The displayed list always starts with one fixed add entry,
 * followed by an entry holding the typed keyword when there is one. updateKeyword rebuilds that
 * list and republishes it through listItemsLive. searchContact sends the keyword with the stored
 * user id, maps a found contact into selectedContact and signals it through searchFound, or shows
 * a message for the other result codes.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import app.mapper.ContactMapper;
import app.model.BaseTypeModel;
import app.model.FriendAddItemModel;
import app.model.TypeOneModel;
import app.model.TypeTwoModel;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.SearchContactResponseEntity;
import com.dorrotra.domain.interactor.RelationUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import rx.Subscriber;

public class ContactSearchViewModel extends BaseViewModel3 {
    private RelationUseCase relationUseCase;
    private List<FriendAddItemModel> searchResults = new ArrayList<>();
    /**
     * Set only when a search returns code 0 with data; observers of searchFound read it after that
     * signal.
     */
    public FriendAddItemModel selectedContact;
    public List<BaseTypeModel> listItems = new ArrayList<>();
    public MutableLiveData<List<BaseTypeModel>> listItemsLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> searchFound = new MutableLiveData<>();
    public MutableLiveData<Boolean> actionDone = new MutableLiveData<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean searchEmpty = new ObservableBoolean(false);

    /**
     * The same instance stays first in listItems across every rebuild.
     */
    private TypeOneModel addItem = new TypeOneModel();
    /**
     * Reused for every keyword: updateKeyword changes its label in place rather than creating a
     * new entry.
     */
    public TypeTwoModel keywordItem = new TypeTwoModel();

    public ContactSearchViewModel(Application application) {
        super(application);
        relationUseCase = ((MyApplication) application).getRelationUseCase();
        // Seeding the list here lets the screen show the add entry before any keyword is typed.
        listItems.add(addItem);
        listItemsLive.setValue(listItems);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        relationUseCase.unSubscribe();
    }

    public void searchContact(final String keyword) {
        // Cleared again in onError and at the end of onNext; onCompleted leaves it untouched.
        loading.set(true);
        relationUseCase.searchContact(SaveUtils.getUserId(getContext()), keyword, new Subscriber<NetResponseEntity<SearchContactResponseEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loading.set(false);
                System.out.println("123456" + this.getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity<SearchContactResponseEntity> response) {
                int code = response.getCode();
                // Code 0 is a match, while 1 and any other value each show their own message.
                // searchFound is only ever set to true here, never reset.
                if (code == 0) {
                    SearchContactResponseEntity entity = response.getData();
                    // A code 0 reply without data leaves selectedContact and searchFound as they
                    // were.
                    if (entity != null) {
                        selectedContact = ContactMapper.toContact(entity);
                        searchFound.setValue(true);
                    }
                } else if (code == 1) {
                    showMessage(getContext().getString(R.string.activity_friend_add_list_already_monitored));
                } else {
                    showMessage(getContext().getString(R.string.activity_friend_add_list_not_register));
                }

                loading.set(false);
            }
        });


    }

    public void updateKeyword(String keyword) {
        // Rebuilt from scratch each time: "ab" gives [add entry, keyword entry labelled "ab"],
        // while null or "" gives just [add entry].
        listItems.clear();
        listItems.add(addItem);
        keywordItem.label = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            listItems.add(keywordItem);
        }

        // Publishes the same list instance again, so observers see the mutated contents.
        listItemsLive.setValue(listItems);
    }
}
