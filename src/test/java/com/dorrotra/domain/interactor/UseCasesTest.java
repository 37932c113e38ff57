package com.dorrotra.domain.interactor;

import app.api.ApiBuilder;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.CalibrateEntity;
import com.dorrotra.domain.entity.net.request.CalibrationDataEntity;
import com.dorrotra.domain.entity.net.response.CalibrationStatusResponseEntity;
import com.dorrotra.domain.entity.net.response.CheckServiceAuthorityResponseEntity;
import com.dorrotra.domain.entity.net.response.HealthKnowledgeResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.entity.net.response.SearchPermissionsResponseEntity;
import com.dorrotra.domain.entity.net.response.ServiceCompanyResponseEntity;
import com.dorrotra.domain.entity.net.response.ThresholdRequestEntity;
import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * One call of each use-case group through the Retrofit stack: what the server stand-in was given
 * comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class UseCasesTest extends ServerStandInTest {

    /**
     * A pulse wave of 75 beats a minute, sampled 128 times a second for 10 seconds.
     */
    static List<Object> pulseWave() {
        // 1280 samples are 10 seconds at 128 a second.
        List<Object> samples = new ArrayList<>();
        for (int i = 0; i < 1280; i++) {
            // Phase of a 1.25 Hz beat, 75 a minute; the added second harmonic shapes the wave,
            // whose values, truncated to int, stay within 1250 to 2750.
            double beat = 2 * Math.PI * 1.25 * i / 128;
            samples.add((int) (2000 + 600 * Math.sin(beat) + 150 * Math.sin(2 * beat)));
        }
        return samples;
    }

    @Test
    public void profileSavedIsTheProfileRead() {
        String userId = Accounts.loggedIn("13900000001", "secret");
        PersonalInfoEntity profile = new PersonalInfoEntity();
        // The profile is keyed by the account guid that the login returned.
        profile.setAccountGuid(userId);
        profile.setDisplayName("Lin");
        profile.setSex(2);
        profile.setHeight(164f);
        profile.setWeight(52.5f);
        profile.setBirthday("1980-04-02");
        NetResponseEntity<PersonalInfoEntity> saved = Replies.<NetResponseEntity<PersonalInfoEntity>>await(
                s -> app().getPersonalInfoUseCase().setInfo(profile, s));
        assertEquals(saved.getMessage(), 0, saved.getCode());

        PersonalInfoEntity read = Replies.<NetResponseEntity<PersonalInfoEntity>>await(
                s -> app().getPersonalInfoUseCase().getInfo(0, userId, s)).getData();
        assertEquals("Lin", read.getDisplayName());
        assertEquals(2, read.getSex());
        // Heights and weights are floats, compared within 0.01.
        assertEquals(164f, read.getHeight(), 0.01f);
        assertEquals(52.5f, read.getWeight(), 0.01f);
        assertEquals("1980-04-02", read.getBirthday());
    }

    @Test
    public void profileReadWhileTheServerIsGoneIsTheLastOneRead() {
        String userId = Accounts.loggedIn("13900000010", "secret");
        PersonalInfoEntity online = Replies.<NetResponseEntity<PersonalInfoEntity>>await(
                s -> app().getPersonalInfoUseCase().getInfo(0, userId, s)).getData();
        // Loopback port 1, where no request is expected to reach a server.
        ApiBuilder.setServerAddress("http://127.0.0.1:1/");
        try {
            // With the server unreachable this read still returns a profile whose guid and phone
            // equal the online read's, so it comes from what the first read left on the phone.
            PersonalInfoEntity offline = Replies.<NetResponseEntity<PersonalInfoEntity>>await(
                    s -> app().getPersonalInfoUseCase().getInfo(1, userId, s)).getData();
            assertEquals(online.getAccountGuid(), offline.getAccountGuid());
            assertEquals(online.getPhone(), offline.getPhone());
        } finally {
            ApiBuilder.setServerAddress(HealthCloudServer.baseUrl());
        }
    }

    @Test
    public void pulseWaveCalculationGivesTheHeartRateOfTheSamples() {
        Accounts.loggedIn("13900000002", "secret");
        NetResponseEntity<PwDataResponseEntity> result = Replies.<NetResponseEntity<PwDataResponseEntity>>await(
                s -> app().getDataUseCase().calculateData(pulseWave(), System.currentTimeMillis(), 1, 175, 70, 40,
                        0, "M1", "1.0", "00:11:22:33:44:55", s));
        assertEquals(result.getMessage(), 0, result.getCode());
        // The first bean's value must be within 3 of 75, the rate the samples were built with.
        assertEquals(75f, result.getData().getBean(0).getValue(), 3f);
        assertTrue(result.getData().getMeasureGuid() != null);
    }

    @Test
    public void thresholdSetIsTheThresholdRead() {
        String userId = Accounts.loggedIn("13900000003", "secret");
        // Only the PS push flag is set; the PD flag is left unset.
        ThresholdRequestEntity threshold = new ThresholdRequestEntity();
        threshold.setAccountGuid(userId);
        threshold.setPsMax(150);
        threshold.setPsMin(95);
        threshold.setPdMax(95);
        threshold.setPdMin(65);
        threshold.setOpenPushPS(1);
        Replies.<NetResponseEntity<ThresholdRequestEntity>>await(s -> app().getExceptionUseCase().setThreshold(threshold, s));

        ThresholdRequestEntity read = Replies.<NetResponseEntity<ThresholdRequestEntity>>await(
                s -> app().getExceptionUseCase().getThreshold(userId, s)).getData();
        assertEquals(150, read.getPsMax());
        assertEquals(65, read.getPdMin());
        assertEquals(1, read.getOpenPushPS());
        // The PD push flag that was never set reads back as 0.
        assertEquals(0, read.getOpenPushPD());
    }

    @Test
    public void medicationPlanAddedIsListed() {
        String userId = Accounts.loggedIn("13900000004", "secret");
        MedicationPlanEntity plan = new MedicationPlanEntity();
        plan.setDrugName("Amlodipine");
        plan.setStartDate("2026-12-01");
        plan.setEndDate("2026-12-31");
        plan.setRepeatPeriod(1);
        MedicationPlanEntity.DosageBean morning = new MedicationPlanEntity.DosageBean();
        morning.setTime("08:00");
        morning.setDosage(1f);
        // One dosage entry under the key "1", holding a single dose of 1 at 08:00.
        plan.setDosage(Collections.singletonMap("1", Collections.singletonList(morning)));
        NetResponseEntity<MedicationPlanEntity> added = Replies.<NetResponseEntity<MedicationPlanEntity>>await(
                s -> app().getMedicineUseCase().addMedicationPlan(plan, s));
        assertEquals(added.getMessage(), 0, added.getCode());

        List<MedicationPlanEntity> plans = Replies.<NetResponseEntity<List<MedicationPlanEntity>>>await(
                s -> app().getMedicineUseCase().getMedicationPlanList(userId, s)).getData();
        // The account is new, so the added plan is the only one listed, with the guid the add
        // returned.
        assertEquals(1, plans.size());
        assertEquals("Amlodipine", plans.get(0).getDrugName());
        assertEquals(added.getData().getPlanGuid(), plans.get(0).getPlanGuid());
    }

    @Test
    public void searchPermissionSetIsRead() {
        String userId = Accounts.loggedIn("13900000005", "secret");
        // The raw NetResponseEntity type is used because the reply's data is not read.
        Replies.<NetResponseEntity>await(s -> app().getRelationUseCase().setSearchPermission(userId, true, s));
        SearchPermissionsResponseEntity read = Replies.<NetResponseEntity<SearchPermissionsResponseEntity>>await(
                s -> app().getRelationUseCase().getSearchPermission(userId, s)).getData();
        // Sending true reads back as forbidFindByPhone 1.
        assertEquals(1, read.getForbidFindByPhone());
    }

    @Test
    public void articleMarkedReadIsListedRead() {
        String userId = Accounts.loggedIn("13900000006", "secret");
        List<HealthKnowledgeResponseEntity> articles = Replies.<NetResponseEntity<List<HealthKnowledgeResponseEntity>>>await(
                s -> app().getHealthManagementUseCase().getKnowledgeList(s)).getData();
        // The first article starts unread for this new account; its guid is what gets marked.
        assertEquals(0, articles.get(0).getIsRead());
        String articleId = articles.get(0).getHealthKnowledgeGuid();

        // markMessageRead returns an rx Single, blocked on directly rather than through Replies.
        assertEquals(0, app().getUnreadMessageUseCase().markMessageRead(userId, articleId).toBlocking().value().getCode());
        List<HealthKnowledgeResponseEntity> again = Replies.<NetResponseEntity<List<HealthKnowledgeResponseEntity>>>await(
                s -> app().getHealthManagementUseCase().getKnowledgeList(s)).getData();
        // The list is read again and its first article is expected to be the one marked, now read.
        assertEquals(1, again.get(0).getIsRead());
    }

    @Test
    public void companyNotAuthorisedIsClosed() {
        String userId = Accounts.loggedIn("13900000007", "secret");
        List<ServiceCompanyResponseEntity> companies = Replies.<NetResponseEntity<List<ServiceCompanyResponseEntity>>>await(
                s -> app().getServeUseCase().getCompanies(userId, s)).getData();
        assertFalse(companies.isEmpty());
        CheckServiceAuthorityResponseEntity authority = Replies.<NetResponseEntity<CheckServiceAuthorityResponseEntity>>await(
                s -> app().getServeUseCase().checkServiceAuthor(userId, companies.get(0).getCompanyGuid(), s)).getData();
        // The first listed company has auth status 0 for an account that never authorised it.
        assertEquals(0, authority.getAuthStatus());
    }

    @Test
    public void calibrationSentMarksTheUserCalibrated() {
        String userId = Accounts.loggedIn("13900000008", "secret");
        // One reading with the ps and pd pair and the mercuryPs and mercuryPd pair, the only
        // calibration record sent.
        CalibrationDataEntity reading = new CalibrationDataEntity();
        reading.setPs(120f);
        reading.setPd(80f);
        reading.setMercuryPs(128f);
        reading.setMercuryPd(84);
        // A new account reports not calibrated before anything is sent.
        assertFalse(Replies.<NetResponseEntity<CalibrationStatusResponseEntity>>await(
                s -> app().getCalibrationUseCase().getCalibrateStatus(userId, s)).getData().isCalibrated());

        NetResponseEntity calibrated = Replies.<NetResponseEntity>await(
                s -> app().getCalibrationUseCase().calibrate(new CalibrateEntity(userId, Collections.singletonList(reading)), s));
        assertEquals(calibrated.getMessage(), 0, calibrated.getCode());
        assertTrue(Replies.<NetResponseEntity<CalibrationStatusResponseEntity>>await(
                s -> app().getCalibrationUseCase().getCalibrateStatus(userId, s)).getData().isCalibrated());
    }

    @Test
    public void moxibustionStandScannedIsBound() {
        String userId = Accounts.loggedIn("13900000009", "secret");
        // Status 0 before the stand is bound, 1 after; the boxed Integer is cast so assertEquals
        // compares ints.
        assertEquals(0, (int) Replies.<NetResponseEntity<Integer>>await(
                s -> app().getMoxibustionUseCase().getMoxibustionStatus(userId, s)).getData());
        NetResponseEntity bound = Replies.<NetResponseEntity>await(
                s -> app().getMoxibustionUseCase().bindMoxibustion(userId, "STAND-0001", s));
        assertEquals(bound.getMessage(), 0, bound.getCode());
        assertEquals(1, (int) Replies.<NetResponseEntity<Integer>>await(
                s -> app().getMoxibustionUseCase().getMoxibustionStatus(userId, s)).getData());
    }
}
