/*
 * Builds the system-parameter write command for the 420 device model, and falls back to the
 * inherited encoder for any other model. The changed-flag list from SystemParamData drives a
 * single loop. Each flag picks a type-tagged entry built from the height/weight settings, the
 * display-page layout or the alert settings, and non-empty entries are collected in flag order.
 * The entries are then joined behind a five-byte header and handed to CommandSender.buildPacket.
 */
package app.order;

import android.util.Log;

import com.dorrotra.blelib.entity.DisplayPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.data.AlertReminder;
import app.device.data.AlertSettings;
import app.device.data.ScheduleItem;
import app.device.data.SettingsInfo;
import app.device.data.SystemParamData;
import utils.AppInfoUtils;
import r7.CommandSender;

/**
 * Subclasses chain through this encoder: SystemParamCommand421 calls it when the model is not 421,
 * and this class in turn defers to BaseCommand when the model is not 420.
 */
public class SystemParamCommand420 extends BaseCommand {

    public SystemParamCommand420(DeviceStateProvider deviceStateProvider) {
        super(deviceStateProvider);
    }

    @Override
    public byte[] encodeSystemParams(byte[] baseKey, byte opId, int opKey, SystemParamData systemParamData) {

        // The model gate runs before any field of systemParamData is read, so for other models the
        // data is interpreted only by the inherited encoder.
        if (!AppInfoUtils.isModel420(AppContext.getDeviceModel())) {
            return super.encodeSystemParams(baseKey, opId, opKey, systemParamData);
        }
        // Entries are emitted in the order of this list. A flag listed twice produces its entry
        // twice and is counted twice in the header's entry count.
        List<Integer> pageList = systemParamData.getChangedFlags();
        List<byte[]> bytesList = new ArrayList<>();

        int len = 0;

        DisplayPage displayPage = systemParamData.getPageDisplayData();
        SettingsInfo settingsInfo = systemParamData.getHeightWeightData();
        final AlertSettings reminders = systemParamData.getReminders();
        for (Integer pageType : pageList) {
            // Starts empty so that type 16 and any flag not handled below reach the length check
            // and are dropped.
            byte[] pages = new byte[0];

            switch (pageType){
                case 16:
                    break;
                case 17://height
                    // Height goes out little-endian in two bytes, so 175 gives {17, 0xAF, 0x00}.
                    // With no SettingsInfo the entry is still sent, carrying zero.
                    pages = new byte[3];
                    pages[0] = 17;
                    if (settingsInfo != null) {
                        pages[1] = (byte) (settingsInfo.getHeight()&0xFF);
                        pages[2] = (byte) ((settingsInfo.getHeight() >> 8)&0xFF);
                    }
                    break;
                case 18://weight
                    // Same layout as height: a weight of 700 (0x02BC) encodes as {18, 0xBC, 0x02},
                    // and bits above 16 are discarded.
                    pages = new byte[3];
                    pages[0] = 18;
                    if (settingsInfo != null) {
                        pages[1] = (byte) (settingsInfo.getWeight()&0xFF);
                        pages[2] = (byte) ((settingsInfo.getWeight() >> 8)&0xFF);
                    }
                    break;
                case 19: {
                    // Without display data the flag is skipped at once. With it, the empty array
                    // also leads to no entry, so type 19 never reaches the packet.
                    if (displayPage == null) {
                        continue;
                    }
                    pages = new byte[0];
                    break;
                }
                case 20: {
                    if (displayPage == null) {
                        continue;
                    }
                    pages = new byte[0];
                    break;
                }
                //Value order and key display
                case 21: {
                    if (displayPage == null) {
                        continue;
                    }
                    // Length is two slots for the value order plus one for the key flag. Value
                    // order 1 with key display 1 gives pageLen 3 and {21, 3, 1, 2, 13}. Value
                    // order 0 with key display 1 gives {21, 1, 13}. Both 0 gives {21, 0}, which is
                    // still sent.
                    int pageLen = displayPage.getValueOrder() * 2 + displayPage.getKeyDisplay();
                    pages = new byte[2 + pageLen];
                    pages[0] = 21;
                    pages[1] = (byte) pageLen;
                    if (displayPage.getValueOrder() == 1) {
                        pages[2] = 1;
                        pages[3] = 2;
                        if (displayPage.getKeyDisplay() == 1) {
                            pages[4] = 13;
                        }
                    }else{
                        if (displayPage.getKeyDisplay() == 1) {
                            pages[2] = 13;
                        }
                    }
                    break;
                }
                // Displayed pages and light-screen pages
                case 22: {
                    if (displayPage == null) {
                        continue;
                    }
                    // Screen ids are listed in the fixed order 1, 0, 2 for whichever flags equal
                    // 1. All three set gives {22, 3, 1, 0, 2}, and none set gives {22, 0}.
                    List<Byte> screenList = new ArrayList<>();
                    if (displayPage.getScreen1Flag() == 1) {
                        screenList.add((byte) 1);
                    }
                    if (displayPage.getScreen0Flag() == 1) {
                        screenList.add((byte) 0);
                    }
                    if (displayPage.getScreen2Flag() == 1) {
                        screenList.add((byte) 2);
                    }
                    pages = new byte[2 + screenList.size()];
                    pages[0] = 22;
                    pages[1] = (byte) screenList.size();
                    for (int i = 0; i < screenList.size(); i++) {
                        pages[2 + i] = screenList.get(i);
                    }
                    break;
                }
                case 23: {
                    if (reminders == null || reminders.getScheduleItems() == null) {
                        continue;
                    }
                    final List<ScheduleItem> schedule = reminders.getScheduleItems();
                    // Each schedule item takes eight bytes after the tag and count: enable, cycle,
                    // start hour, start minute, then span and interval as little-endian 16-bit
                    // values. Two items give 2 + 16 = 18 bytes, and an empty list still sends {23,
                    // 0}.
                    pages = new byte[2 + 8 * schedule.size()];
                    pages[0] = 23;
                    pages[1] = (byte) (schedule.size());
                    for (int i = 0; i < schedule.size(); i++) {
                        final ScheduleItem item = schedule.get(i);
                        pages[2 + 8 * i] = (byte) (item.isEnable() ? 1 : 0);
                        pages[2 + 8 * i + 1] = (byte) item.getCycle();
                        pages[2 + 8 * i + 2] = (byte) item.getStartHour();
                        pages[2 + 8 * i + 3] = (byte) item.getStartMinute();
                        pages[2 + 8 * i + 4] = (byte) (item.getSpan() &0xFF);
                        pages[2 + 8 * i + 5] = (byte) ((item.getSpan() >> 8) & 0xFF);
                        pages[2 + 8 * i + 6] = (byte) (item.getInterval() &0xFF);
                        pages[2 + 8 * i + 7] = (byte) ((item.getInterval() >> 8) & 0xFF);
                    }
                    break;
                }
                case 15: {
                    if (reminders == null || reminders.getReminders() == null) {
                        continue;
                    }
                    final List<AlertReminder> list = reminders.getReminders();
                    // Reminder entries are six bytes each after the tag, a fixed 0x01 and the
                    // count, with the span time little-endian; no interval is written for this
                    // model. Three reminders give 3 + 18 = 21 bytes.
                    pages = new byte[3 + 6 * list.size()];
                    pages[0] = 15;
                    pages[1] = 0x01;
                    pages[2] = (byte) (list.size());
                    for (int i = 0; i < list.size(); i++) {
                        final AlertReminder info = list.get(i);
                        pages[3 + 6 * i] = (byte) (info.isReminderEnable() ? 1 : 0);
                        pages[3 + 6 * i + 1] = (byte) info.getReminderWeek();
                        pages[3 + 6 * i + 2] = (byte) info.getReminderStartHour();
                        pages[3 + 6 * i + 3] = (byte) info.getReminderStartMinute();
                        pages[3 + 6 * i + 4] = (byte) (info.getReminderSpanTime() &0xFF);
                        pages[3 + 6 * i + 5] = (byte) (info.getReminderSpanTime() >> 8 &0xFF);
                    }
                    break;
                }

            }



            // A type with nothing to send (16, 19, 20, unknown) is no entry of the packet.
            if (pages.length == 0) {
                continue;
            }
            // len accumulates the body size so the command array below can be allocated once at
            // its exact length.
            len += pages.length;
            bytesList.add(pages);
        }

        // The header holds 0x31, the operation id, baseKey[0] XOR baseKey[2], the low byte of
        // baseKey[1] XOR opKey, and the entry count, so baseKey must hold at least three bytes.
        // With height and weight changed, len is 6 and cmd is 11 bytes with cmd[4] = 2.
        byte[] cmd = new byte[5 + len];
        cmd[0] = 0x31;
        cmd[1] = opId;
        cmd[2] = (byte) (baseKey[0] ^ baseKey[2]);
        cmd[3] = (byte) ((baseKey[1]^opKey)&0xff);
        // This count, like the per-entry counts above, is cast to a byte, so more than 255 entries
        // wrap.
        cmd[4] = (byte) bytesList.size();
        int index = 5;
        for (final byte[] bytes : bytesList) {
            System.arraycopy(bytes, 0, cmd, index, bytes.length);
            index += bytes.length;
        }

        // The raw command is logged before CommandSender.buildPacket wraps it together with the
        // inherited dataType and deviceStateProvider; that result is what the caller receives.
        Log.i("OrderBytes420", "set system param " + Arrays.toString(cmd));
        return CommandSender.buildPacket(dataType, cmd, deviceStateProvider);
    }
}
