/*
 * Drives the account view models against the server: PersonalInfoViewModel's profile wizard,
 * FormProgressViewModel's password and QQ logins, and HeightWeightViewModel's update. Each test
 * calls a view-model method and uses awaitChange to wait for the observable that method should
 * change, then checks the outcome by reading the profile back from the server or through
 * SaveUtils. register and profileOnServer call the use cases directly, so the changes the view
 * models make can be told apart from the test's own setup.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.os.Looper;

import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;


import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.LoginByCodeRequestEntity;
import com.dorrotra.domain.entity.net.request.LoginByOtherAppRequestEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RegisterResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.model.NamedItemModel;

import static com.dorrotra.domain.interactor.Replies.awaitChange;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile wizard, the password login and the height/weight update, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccountViewModelsTest extends ServerStandInTest {

    /**
     * Registers without logging in, so that the view model's login is the account's first.
     */
    private static void register(String phone, String password) {
        // sendCode returns the code the server issued for the phone, and register needs that code.
        String code = Accounts.sendCode(phone);
        NetResponseEntity<RegisterResponseEntity> registered = Replies.<NetResponseEntity<RegisterResponseEntity>>await(
                s -> app().getAccountUseCase().register(phone, password, code, Accounts.ZONE, s));
        // A code of 0 means success; the server's message is shown if the assert fails.
        assertEquals(registered.getMessage(), 0, registered.getCode());
    }

    private static PersonalInfoEntity profileOnServer(String userId) {
        // The profile is read from the server and not from local storage, so the asserts see what
        // was actually sent.
        NetResponseEntity<PersonalInfoEntity> read = Replies.<NetResponseEntity<PersonalInfoEntity>>await(
                s -> app().getPersonalInfoUseCase().getInfo(0, userId, s));
        return read.getData();
    }

    @Test
    public void wizardSubmitSavesTheProfileWithTheChosenDiseases() {
        String userId = Accounts.loggedIn("13900000301", "secret");
        PersonalInfoViewModel viewModel = new PersonalInfoViewModel(app());
        viewModel.setUserId(userId);
        // awaitChange returns once refreshing changes, which may be when it first turns true, so
        // the loop below idles the main looper until it turns false again or 10 seconds pass.
        awaitChange(viewModel.refreshing, viewModel::loadData);
        long end = System.currentTimeMillis() + 10_000;
        while (viewModel.refreshing.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<NamedItemModel> items = viewModel.items.getValue();
        assertNotNull(items);
        // Enabling the first item is how the test chooses a disease; submit should send only
        // enabled items.
        NamedItemModel chosen = items.get(0);
        chosen.enabled = true;
        viewModel.name.set("Chen");
        viewModel.birthday.set("1980-01-01");
        // setMale(false) is saved as sex 2, as the assert below checks.
        viewModel.setMale(false);
        viewModel.setHeight(158f);
        viewModel.setWeight(49.5f);

        // submit is called inside awaitChange, so the test continues once finishEvent changes.
        awaitChange(viewModel.finishEvent, viewModel::submit);

        PersonalInfoEntity saved = profileOnServer(userId);
        assertEquals("Chen", saved.getDisplayName());
        assertEquals(2, saved.getSex());
        assertEquals(158f, saved.getHeight(), 0.01f);
        assertEquals(49.5f, saved.getWeight(), 0.01f);
        // The item's type picks the server list that should hold it: 0 disease history, 1 organ
        // damage, 2 high blood pressure, anything else other. One entry there means exactly the
        // enabled item was saved.
        List<?> group = chosen.type == 0 ? saved.getDiseaseHistory() : chosen.type == 1 ? saved.getOrganDamage()
                : chosen.type == 2 ? saved.getHighBloodPressure() : saved.getOther();
        assertEquals(1, group.size());
        assertTrue(viewModel.finished.getValue());
    }

    @Test
    public void passwordLoginAsksForTheProfileUntilItIsComplete() {
        // The account is registered without logging in, so the view model's login is the first and
        // the profile is still incomplete.
        register("13900000302", "secret");
        FormProgressViewModel viewModel = new FormProgressViewModel(app());
        ObservableBoolean reached = viewModel.personalInfoNeeded;
        // With an incomplete profile, login is expected to set personalInfoNeeded; the wait ends
        // only when that flag changes.
        awaitChange(reached, () -> viewModel.login("13900000302", "secret", "+86"));
        // loading must be cleared once the login has answered.
        assertFalse(viewModel.loading.get());
        // A successful login leaves the user id and a token in SaveUtils; the id is used to read
        // the profile.
        String userId = SaveUtils.getUserId(app());
        assertNotNull(SaveUtils.getToken(app()));

        // The profile is completed on the server directly, adding sex and birthday to what
        // registration created.
        PersonalInfoEntity profile = profileOnServer(userId);
        profile.setSex(1);
        profile.setBirthday("1975-05-05");
        Replies.<NetResponseEntity<PersonalInfoEntity>>await(s -> app().getPersonalInfoUseCase().setInfo(profile, s));
        HeightWeightViewModel heightWeight = new HeightWeightViewModel(app());
        // loadUserInfo must have finished (bmiState changed) before submit, so the update works
        // from the loaded profile.
        awaitChange(heightWeight.bmiState, heightWeight::loadUserInfo);
        // The server then holds 176 as the height, so submit takes the weight first and the height
        // second.
        awaitChange(heightWeight.saveSuccess, () -> heightWeight.submit(72f, 176f));
        assertEquals(176f, profileOnServer(userId).getHeight(), 0.01f);

        // A fresh view model with the same credentials now reaches mainNavigation, because the
        // profile is complete.
        FormProgressViewModel again = new FormProgressViewModel(app());
        awaitChange(again.mainNavigation, () -> again.login("13900000302", "secret", "+86"));
    }

    @Test
    public void wrongPasswordNavigatesNowhere() {
        register("13900000303", "secret");
        FormProgressViewModel viewModel = new FormProgressViewModel(app());
        // A wrong password is expected to end in a toast, with neither navigation flag set and
        // loading cleared.
        awaitChange(viewModel.toastFlag, () -> viewModel.login("13900000303", "wrong", "+86"));
        assertFalse(viewModel.mainNavigation.get() || viewModel.personalInfoNeeded.get());
        assertFalse(viewModel.loading.get());
    }

    @Test
    public void qqLoginIsJoinedToThePhoneOfTheCodeLogin() {
        FormProgressViewModel viewModel = new FormProgressViewModel(app());
        // bindQq sets bindPhoneNeeded before returning, so no wait is needed on the first call.
        viewModel.bindQq("qq-open-1", "qq-token", "Qiu", "http://127.0.0.1/a.png", 1);
        assertTrue(viewModel.bindPhoneNeeded.get());
        // Back from the phone screen, binding again asks for the phone again.
        awaitChange(viewModel.bindPhoneNeeded, () -> viewModel.bindQq("qq-open-1", "qq-token", "Qiu", "http://127.0.0.1/a.png", 1));
        assertTrue(viewModel.bindPhoneNeeded.get());
        // A captcha result submitted as JSON is expected to move the flow on to SMS verification.
        awaitChange(viewModel.needSmsVerification, () -> viewModel.submitCaptcha(
                "{\"lotNumber\":\"1\",\"captchaOutput\":\"2\",\"passToken\":\"3\",\"genTime\":\"4\"}"));

        // What the SMS screen's code login sends along (LoginViewModel4.loginWithThirdParty).
        LoginByOtherAppRequestEntity other = new Gson().fromJson(SaveUtils.getTempThirdInfo(), LoginByOtherAppRequestEntity.class);
        // The QQ details that the bind kept in SaveUtils are sent with this phone's code login,
        // joining the QQ identity to the phone account.
        String phone = "13900000304";
        String code = Accounts.sendCode(phone);
        NetResponseEntity<LoginResponseEntity> login = Replies.<NetResponseEntity<LoginResponseEntity>>await(
                s -> app().getAccountUseCase().loginByCode(new LoginByCodeRequestEntity(phone, code, Accounts.ZONE, "", 0,
                        other.getOpenId(), other.getAccessToken(), other.getUnionId(), other.getNickName(),
                        other.getAvatarUrl(), other.getLoginType()), s));
        // Code 0 is success; the server's message is shown if the assert fails.
        assertEquals(login.getMessage(), 0, login.getCode());
        // The QQ nickname on the logged-in user confirms that the server joined the QQ login to
        // the phone account.
        assertEquals("Qiu", login.getData().getUserInfo().getQqNickName());
    }
}
