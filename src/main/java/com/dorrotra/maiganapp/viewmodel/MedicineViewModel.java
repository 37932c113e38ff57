/*
 * Loads a user's custom medicines and a categorized medicine library, merges them, and exposes a
 * keyword-filtered view in items. loadMedicines zips the two requests and parses each reply into
 * customMedicines and libMedicines. Back on the main thread, refreshItems concatenates them
 * (custom first) into combinedItems and reapplies the last keyword. Adding or deleting a custom
 * medicine edits customMedicines locally on success and refreshes, without reloading. listChanged
 * is flipped rather than set, so each change fires a notification whatever its value.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import app.mapper.MedicineMapper;
import app.model.SectionItem;

import com.dorrotra.domain.entity.net.request.MedicineAddEntity;
import com.dorrotra.domain.entity.net.request.MedicineDeleteRequestEntity;
import com.dorrotra.domain.entity.net.response.CustomMedicineEntity;
import com.dorrotra.domain.entity.net.response.MedicineResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.MedicineUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.MutableLiveData;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class MedicineViewModel extends BaseViewModel3 {
    private MedicineUseCase medicineUseCase;
    public final ObservableBoolean listChanged = new ObservableBoolean(false);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final ObservableBoolean loadFailed = new ObservableBoolean(false);
    /**
     * Empty while there is no keyword; otherwise a header entry followed by the matching
     * medicines.
     */
    public List<SectionItem> items = new ArrayList<>();

    /**
     * The last keyword given to filterItems; refreshItems reapplies it after the data changes.
     */
    private String searchKeyword;
    private List<SectionItem.DetailItem> combinedItems = new ArrayList<>();
    private List<SectionItem.DetailItem> libMedicines = new ArrayList<>();
    private List<SectionItem.DetailItem> customMedicines = new ArrayList<>();
    /**
     * Sorted before use, so it fixes the order of library medicines.
     */
    private List<String> categoryNames = new ArrayList<>();

    /**
     * Holds only the zip subscription from loadMedicines; the other requests are released through
     * medicineUseCase.unSubscribe.
     */
    private Subscription subscription;

    public MedicineViewModel(Application application) {
        super(application);
        medicineUseCase = ((MyApplication) application).getMedicineUseCase();
    }


    /**
     * Returns "" on success, the network_error text for a null reply, or the server message for a
     * nonzero code. A success with null data keeps the previous customMedicines.
     */
    private String parseCustomResponse(NetResponseEntity<List<CustomMedicineEntity>> response) {
        String message = "";
        if (response == null) {
            System.out.println("123456" + this.getClass().getName());
            message = getContext().getString(R.string.network_error);
        } else {
            if (response.getCode() == 0) {
                List<CustomMedicineEntity> resultList = response.getData();
                if (resultList != null) {
                    customMedicines.clear();
                    for (CustomMedicineEntity entity : resultList) {
                        SectionItem.DetailItem item = MedicineMapper.toCustomMedicine(entity);
                        customMedicines.add(item);
                    }
                }
            } else {
                message = response.getMessage();
            }
        }

        return message;
    }

    /**
     * Same message contract as parseCustomResponse. Both lists are cleared only on code 0, so a
     * failed reply keeps the previous library.
     */
    private String parseLibResponse(NetResponseEntity<Map<String, List<MedicineResponseEntity>>> response) {
        String message = "";
        if (response != null) {
            if (response.getCode() != 0) {
                message = response.getMessage();
            } else {
                libMedicines.clear();
                categoryNames.clear();
                Map<String, List<MedicineResponseEntity>> categoryHashMap = response.getData();
                if (categoryHashMap != null) {
                    Iterator<Map.Entry<String, List<MedicineResponseEntity>>> iterator = categoryHashMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, List<MedicineResponseEntity>> entry = iterator.next();
                        categoryNames.add(entry.getKey());
                    }

                    // Natural String order. With categories "B" and "A", every medicine in A is
                    // added before any in B; order within a category follows the server list.
                    Collections.sort(categoryNames);
                    for (String categoryName : categoryNames) {
                        for (MedicineResponseEntity entity : categoryHashMap.get(categoryName)) {
                            SectionItem.DetailItem item = MedicineMapper.toMedicine(entity);
                            libMedicines.add(item);
                        }
                    }
                }
            }
        } else {
            System.out.println("123456" + this.getClass().getName());
            message = getContext().getString(R.string.network_error);
        }

        return message;
    }


    /**
     * filterItems already flips listChanged, so a refresh flips it twice and fires two
     * notifications, ending at the original value.
     */
    private void refreshItems() {
        combinedItems.clear();
        combinedItems.addAll(customMedicines);
        combinedItems.addAll(libMedicines);

        filterItems(searchKeyword);
        listChanged.set(!listChanged.get());
    }

    /**
     * The guard skips a subscription that is absent or already finished.
     */
    private void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        medicineUseCase.unSubscribe();
        cancelSubscription();
    }

    public void addCustomMedicine(final String medicineName) {
        loading.setValue(true);
        medicineUseCase.addCustomMedicine(new MedicineAddEntity(SaveUtils.getUserId(), medicineName), new Subscriber<NetResponseEntity<CustomMedicineEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456" + this.getClass().getName());
                loading.setValue(false);
            }

            @Override
            public void onNext(NetResponseEntity<CustomMedicineEntity> response) {
                // Cleared before the code is checked, so both outcomes end loading. A null reply
                // only clears it.
                loading.setValue(false);
                if (response != null) {
                    if (response.getCode() == 0) {
                        CustomMedicineEntity entity = response.getData();
                        if (entity != null) {
                            SectionItem.DetailItem item = MedicineMapper.toCustomMedicine(entity);
                            // Inserting at index 0 puts the new medicine at the head of
                            // combinedItems after the refresh.
                            customMedicines.add(0, item);
                        }

                        refreshItems();
                        showMessage(getContext().getString(R.string.medicine_add_success));
                    } else {
                        showMessage(response.getMessage());
                    }
                }
            }
        });
    }

    public void deleteMedicine(int itemPosition) {
        // The position indexes the filtered items list, whose first entry is the header. Entries
        // that are not DetailItem are skipped.
        SectionItem item = items.get(itemPosition);
        if (item instanceof SectionItem.DetailItem) {
            final SectionItem.DetailItem medicineItem = (SectionItem.DetailItem) item;
            // The server identifies the medicine by its title.
            MedicineDeleteRequestEntity entity = new MedicineDeleteRequestEntity(SaveUtils.getUserId(), medicineItem.title);
            medicineUseCase.deleteCustomMedicine(entity, new Subscriber<NetResponseEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    System.out.println("123456" + this.getClass().getName());
                    showMessage(getContext().getString(R.string.network_error));
                }

                @Override
                public void onNext(NetResponseEntity response) {
                    if (response.getCode() == 0) {
                        // Removes that object from customMedicines; a library item is not in that
                        // list, so nothing changes there.
                        customMedicines.remove(medicineItem);
                        refreshItems();
                        showMessage(getContext().getString(R.string.medicine_delete_success));
                    } else {
                        showMessage(response.getMessage());
                    }
                }

            });
        }
    }

    public void filterItems(String keyword) {
        searchKeyword = keyword;
        // A null or empty keyword clears the list completely, header included.
        if (TextUtils.isEmpty(keyword)) {
            items.clear();
        } else {
            items.clear();
            items.add(new SectionItem.HeaderItem(keyword));
            for (SectionItem.DetailItem item : combinedItems) {
                // Case-sensitive substring match on the subtitle, not the title: "vit" matches
                // "vitamin C" but not "Vitamin D".
                if (item.subtitle.contains(keyword)) {
                    items.add(item);
                }
            }
        }

        listChanged.set(!listChanged.get());
    }


    public void loadMedicines() {
        String userId = SaveUtils.getUserId(getContext());
        // Dropping the previous load ensures only the latest pair of replies reaches onNext.
        cancelSubscription();
        loading.setValue(true);

        // Both lists are requested together; the library error message wins over the custom one
        subscription = Observable.zip(medicineUseCase.getCustomMedicineListObs(userId), medicineUseCase.getLibMedicineObs(userId), new Func2<NetResponseEntity<List<CustomMedicineEntity>>, NetResponseEntity<Map<String, List<MedicineResponseEntity>>>, String>() {
            @Override
            public String call(NetResponseEntity<List<CustomMedicineEntity>> listNetResponseEntity, NetResponseEntity<Map<String, List<MedicineResponseEntity>>> mapNetResponseEntity) {
                // Both replies are always parsed, library first. An empty result means neither
                // reported an error.
                String libMessage = parseLibResponse(mapNetResponseEntity);
                String customMessage = parseCustomResponse(listNetResponseEntity);
                if (TextUtils.isEmpty(libMessage)) {
                    return customMessage;
                }

                return libMessage;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String message) {
                        // Any emitted message counts as a received reply, so loadFailed is
                        // cleared. Only onError, which skips the parsing, sets it.
                        loadFailed.set(false);
                        loading.setValue(false);
                        if (TextUtils.isEmpty(message)) {
                            refreshItems();
                        } else {
                            // The list is not refreshed here, though the other reply may already
                            // have replaced its stored list; the screen catches up at the next
                            // refresh.
                            showMessage(message);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.setValue(false);
                        loadFailed.set(true);
                    }
                });
    }
}
