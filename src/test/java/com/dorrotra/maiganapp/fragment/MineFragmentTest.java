/*
 * Drives the main screen's mine tab (position 3) under Robolectric for an account that mineTab
 * registers, gives a full profile and logs in through FormProgressViewModel. The tests read the
 * header and the three recycler lists, click entries and check the class of the started activity
 * through opened. They also follow flows into the profile page and its region picker, the
 * font-size picker, a bound bracelet and a package-gated authorisation. The @Before step clears
 * the static AndroidViewModelFactory instance, so each test's view models get that test's
 * application, and entry polls until a list has laid out enough rows.
 */
package com.dorrotra.maiganapp.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.BraceletInfoActivity;
import com.dorrotra.maiganapp.activity.BraceletPairActivity;
import com.dorrotra.maiganapp.activity.BraceletReminderActivity;
import com.dorrotra.maiganapp.activity.ExceptionRecordActivity;
import com.dorrotra.maiganapp.activity.GlucoseRequestAdActivity;
import com.dorrotra.maiganapp.activity.HistoryEcgActivity;
import com.dorrotra.maiganapp.activity.HistoryPwRecordActivity;
import com.dorrotra.maiganapp.activity.HistoryWeeklyReportActivity;
import com.dorrotra.maiganapp.activity.KfActivity;
import com.dorrotra.maiganapp.activity.MainActivity;
import com.dorrotra.maiganapp.activity.MedicationPlanActivity;
import com.dorrotra.maiganapp.activity.PersonalInfoDiseaseUpdateActivity;
import com.dorrotra.maiganapp.activity.PersonalInfoActivity;
import com.dorrotra.maiganapp.activity.QuestionnaireActivity;
import com.dorrotra.maiganapp.activity.SetCountryActivity;
import com.dorrotra.maiganapp.activity.SetCountryActivityTest;
import com.dorrotra.maiganapp.activity.SetFontSizeActivity;
import com.dorrotra.maiganapp.activity.SettingActivity;
import com.dorrotra.maiganapp.activity.SettingHelpActivity;
import com.dorrotra.maiganapp.activity.SportActivity;
import com.dorrotra.maiganapp.activity.WeightHeightUpdateActivity;
import com.dorrotra.maiganapp.viewmodel.FormProgressViewModel;
import com.dorrotra.maiganapp.widget.FontSizePickView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.order.BraceletLink;
import bracelet.BraceletServiceFactory;
import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab, from the main screen, for a user who logged in with a profile on the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineFragmentTest extends ServerStandInTest {

    /**
     * The fragments' view models come from AndroidViewModelFactory.getInstance, which keeps the
     * application of the first test that asked; each test has its own application.
     */
    @Before
    public void forgetTheFirstTestsApplication() throws Exception {
        // sInstance is a private static field inside the androidx lifecycle library, reached by
        // reflection; if it is renamed, getDeclaredField throws NoSuchFieldException before the
        // test runs.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // The target is null because the field is static; once it is null, the next getInstance
        // call builds a new factory with the application it is given.
        instance.set(null, null);
    }

    /**
     * Registers an account with a complete profile named name and logs it in as the password login
     * does, and shows the mine tab.
     */
    private static MainActivity mineTab(String phone, String name) throws Exception {
        // The login response from register carries the access token that authorises the profile
        // post below.
        LoginResponseEntity account = Accounts.register(phone, "secret");
        // The profile is built as raw JSON with name placed in it unescaped, so name must hold no
        // quote or backslash. The height 170 and weight 65 posted here come back on the profile
        // page as "170.0cm" and "65.0kg", and sex 1 as "Male".
        Accounts.post(account.getAccessToken(), "Account/SaveUserInfo", "{\"displayName\":\"" + name
                + "\",\"sex\":1,\"height\":170,\"weight\":65,\"birthday\":\"1970-01-01\"}");
        // That session ends, so that this phone's login is not refused as a second phone's.
        HealthCloudServer.expireToken(account.getAccessToken());
        // The login uses the same view model type as the login screen, with the app's application
        // and the "+86" prefix.
        FormProgressViewModel login = new FormProgressViewModel(Accounts.app());
        Replies.awaitChange(login.mainNavigation, () -> login.login(phone, "secret", "+86"));
        // EXTRA_POSITION 3 selects the mine tab; MyJPushReceiverTest expects the same value for
        // its mine-tab notification.
        Intent intent = MainActivity.newIntent(Accounts.app()).putExtra(MainActivity.EXTRA_POSITION, 3);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Unlike the helper in HomeFragmentTest, this one does not build the started screen; it only
     * resolves its class, so Class.forName throws for a name that isn't on the classpath.
     */
    private static Class<?> opened(MainActivity main, View view) throws ClassNotFoundException {
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so successive calls each see the
        // start caused by their own click.
        return Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Polls until the list has more children than position, because the adapter fills
     * asynchronously. getChildAt counts laid-out children, which match adapter positions only
     * while the list sits at its top.
     */
    private static View entry(MainActivity main, int listId, int position) {
        RecyclerView list = main.findViewById(listId);
        awaitTrue(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    @Test
    public void theTabShowsTheProfileTheMenusAndTheServices() throws Exception {
        MainActivity main = mineTab("13900000701", "Zhang");

        // The header shows the display name posted in mineTab.
        assertEquals("Zhang", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // No social account or bracelet is bound yet, so the wechat row reads "Not bound" and the
        // unbound bracelet layout is the one shown.
        assertEquals("Not bound", ((TextView) main.findViewById(R.id.tv_wechat)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_un_bind).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_bind).getVisibility());
        // entry waits for the data list before its fourth row (position 3) is read;
        // eachEntryOpensItsScreen checks that the same row opens the ECG history.
        assertEquals("ECG", ((TextView) entry(main, R.id.recyclerView_data, 3).findViewById(R.id.tv)).getText().toString());
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.recyclerView_data)).getAdapter().getItemCount());
        // The tool list counts three entries here, with no bracelet bound;
        // aBoundBraceletShowsItsModelAndOpensItsPageAndItsReminders reads a fourth, at position 3,
        // once one is bound.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerView_tool)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerView_service)).getAdapter().getItemCount());
        // Glucose is not authorised, so the request row is shown and the joined row is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_bg_request).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_bg_join).getVisibility());
        ViewPager companies = main.findViewById(R.id.service_view_pager);
        // The service pager gets its adapter only after the load, so both the adapter's presence
        // and its count of two are polled.
        awaitTrue(() -> companies.getAdapter() != null && companies.getAdapter().getCount() == 2);
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MainActivity main = mineTab("13900000702", "Li");

        // Each click is checked right after it, since opened takes the next recorded start; list
        // entries are fetched through entry, which waits for them to lay out.
        assertEquals(SettingActivity.class, opened(main, main.findViewById(R.id.iv_setting)));
                assertEquals(QuestionnaireActivity.class, opened(main, main.findViewById(R.id.layout_questionnaire)));
        assertEquals(GlucoseRequestAdActivity.class, opened(main, main.findViewById(R.id.layout_bg_request)));
        assertEquals(BraceletPairActivity.class, opened(main, main.findViewById(R.id.layout_un_bind)));
        assertEquals(HistoryPwRecordActivity.class, opened(main, entry(main, R.id.recyclerView_data, 0)));
        assertEquals(ExceptionRecordActivity.class, opened(main, entry(main, R.id.recyclerView_data, 1)));
        assertEquals(MedicationPlanActivity.class, opened(main, entry(main, R.id.recyclerView_data, 2)));
        assertEquals(HistoryEcgActivity.class, opened(main, entry(main, R.id.recyclerView_data, 3)));
        assertEquals(SportActivity.class, opened(main, entry(main, R.id.recyclerView_data, 4)));
        assertEquals(HistoryWeeklyReportActivity.class, opened(main, entry(main, R.id.recyclerView_data, 5)));
        assertEquals(WeightHeightUpdateActivity.class, opened(main, entry(main, R.id.recyclerView_tool, 0)));
        assertEquals(PersonalInfoDiseaseUpdateActivity.class, opened(main, entry(main, R.id.recyclerView_tool, 1)));
        assertEquals(SettingHelpActivity.class, opened(main, entry(main, R.id.recyclerView_service, 1)));
        assertEquals(KfActivity.class, opened(main, entry(main, R.id.recyclerView_service, 2)));
    }

    /** The value shown by the profile page's row, once it is laid out. */
    private static String profileRow(PersonalInfoActivity page, int position) {
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // SetCountryActivityTest.layOut is given the list and a condition that the requested row
        // exists.
        SetCountryActivityTest.layOut(rows, () -> rows.getChildCount() > position);
        // Rows are addressed by child index, and a row's shown value is its tv_value text.
        return ((TextView) rows.getChildAt(position).findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void theHeaderOpensTheProfilePageWhoseRegionRowPicksAndKeepsTheRegion() throws Exception {
        MainActivity main = mineTab("13900000706", "Zhou");
        // opened only resolves the class, so the page is built separately from
        // PersonalInfoActivity.newIntent.
        assertEquals(PersonalInfoActivity.class, opened(main, main.findViewById(R.id.layout_person)));
        ActivityController<PersonalInfoActivity> page = Robolectric.buildActivity(PersonalInfoActivity.class,
                PersonalInfoActivity.newIntent(main)).setup();

        // The profile arrives asynchronously, so only the first row read is polled; rows 2 to 5
        // are read after it.
        awaitTrue(() -> "Zhou".equals(profileRow(page.get(), 1)));
        assertEquals("Male", profileRow(page.get(), 2));
        assertEquals("1970-01-01", profileRow(page.get(), 3));
        assertEquals("170.0cm", profileRow(page.get(), 4));
        assertEquals("65.0kg", profileRow(page.get(), 5));

        RecyclerView rows = page.get().findViewById(R.id.recyclerView);
        // Row 4 (the height row) and row 7 open their edit screens; row 6 opens the region picker.
        rows.getChildAt(4).performClick();
        assertEquals(WeightHeightUpdateActivity.class.getName(), shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(7).performClick();
        assertEquals(PersonalInfoDiseaseUpdateActivity.class.getName(), shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(6).performClick();
        // The picker is built from the intent the page recorded, so it is started the way the page
        // asked.
        SetCountryActivity region = Robolectric.buildActivity(SetCountryActivity.class,
                shadowOf(page.get()).getNextStartedActivity()).setup().get();
        // The country is picked from list 0 and then the province from list 1.
        SetCountryActivityTest.row(SetCountryActivityTest.list(region, 0, "China"), "China").performClick();
        SetCountryActivityTest.row(SetCountryActivityTest.list(region, 1, "Guangdong"), "Guangdong").performClick();
        // Picking the province finishes the picker, which is polled for.
        awaitTrue(region::isFinishing);
        // The page goes through a pause and resume before its region row is read. A fresh page is
        // then checked as well, so the region has to be kept and not only shown.
        page.pause().resume();

        // The region row is expected to show the country and province joined by a space.
        awaitTrue(() -> "China Guangdong".equals(profileRow(page.get(), 6)));
        PersonalInfoActivity reopened = Robolectric.buildActivity(PersonalInfoActivity.class,
                PersonalInfoActivity.newIntent(main)).setup().get();
        awaitTrue(() -> "China Guangdong".equals(profileRow(reopened, 6)));
    }

    @Test
    public void aPickedFontSizeIsKeptAndScalesTheScreensOpenedAfter() throws Exception {
        MainActivity main = mineTab("13900000705", "Sun");
        // Tool entry 2 opens the font-size screen; its intent is kept so that the screen can be
        // built twice.
        entry(main, R.id.recyclerView_tool, 2).performClick();
        Intent fontSize = shadowOf(main).getNextStartedActivity();
        FontSizePickView picker = Robolectric.buildActivity(SetFontSizeActivity.class, fontSize).setup().get()
                .findViewById(R.id.fontSizePickView);

        // The picker is moved and its listener is called by hand with the same index, so the
        // choice goes through the same listener as a user's pick.
        picker.setIndex(3);
        picker.getListener().onIndexSelected(3);

        // A second screen built from the same intent must show the kept choice. Index 3 is
        // expected to give a font scale of exactly 1.3 (delta 0) and a selected index of 3.
        SetFontSizeActivity reopened = Robolectric.buildActivity(SetFontSizeActivity.class, fontSize).setup().get();
        assertEquals(1.3f, reopened.getResources().getConfiguration().fontScale, 0f);
        assertEquals(3, selectedIndex(reopened.findViewById(R.id.fontSizePickView)));
    }

    private static int selectedIndex(FontSizePickView picker) throws Exception {
        // selectedIndex is private in FontSizePickView, so it is read by reflection; renaming the
        // field makes getDeclaredField throw.
        Field index = FontSizePickView.class.getDeclaredField("selectedIndex");
        index.setAccessible(true);
        return index.getInt(picker);
    }

    @Test
    public void aBoundBraceletShowsItsModelAndOpensItsPageAndItsReminders() throws Exception {
        // The bracelet is bound before mineTab builds the screen, at the address
        // BraceletLink.address() gives and with the model text the tab is then expected to show.
        new BraceletServiceFactory(Accounts.app()).create().bind(BraceletLink.address(), "MG420");
        MainActivity main = mineTab("13900000704", "Zhao");

        assertEquals(View.GONE, main.findViewById(R.id.layout_un_bind).getVisibility());
        assertEquals("MG420", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(BraceletInfoActivity.class, opened(main, main.findViewById(R.id.layout_bind)));
        // Tool entry 3 exists only when a bracelet is bound, and it opens the bracelet's
        // reminders.
        assertEquals(BraceletReminderActivity.class, opened(main, entry(main, R.id.recyclerView_tool, 3)));
    }

    @Test
    public void aQqAuthorisationIsBoundToTheAccountAndSaysSo() throws Exception {
        MainActivity main = mineTab("13900000703", "Wang");
        // A PackageInfo with only its package name set is installed in the shadow package manager
        // before the click.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(main.getPackageManager()).installPackage(qq);

        main.findViewById(R.id.iv_qq).performClick();

        // String.valueOf turns a missing toast into "null", so the poll keeps waiting instead of
        // throwing.
        awaitTrue(() -> main.getString(R.string.bind_wechat_or_qq_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        awaitTrue(() -> "QQ user".equals(((TextView) main.findViewById(R.id.tv_qq)).getText().toString()));
        // Only the row that was authorised changes; tv_wechat still reads "Not bound".
        assertEquals("Not bound", ((TextView) main.findViewById(R.id.tv_wechat)).getText().toString());
    }
}
