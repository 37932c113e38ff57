/*
 * Names one reminder by account, plan and reminder guid, together with the new state code; all
 * four are set once in the constructor and have no getters.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * Marks a medication reminder taken, forgotten or ignored.
 */
public class SetMedicationRemindRequestEntity {

    private String accountGuid;

    private String planGuid;

    private String remindGuid;

    private int state;

    public SetMedicationRemindRequestEntity(String accountGuid, String planGuid, String remindGuid, int state) {
        this.accountGuid = accountGuid;
        this.planGuid = planGuid;
        this.remindGuid = remindGuid;
        this.state = state;
    }
}
