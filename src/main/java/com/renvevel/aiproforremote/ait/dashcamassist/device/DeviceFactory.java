/*
 * Picks the DvrDevice profile for a camera from its Setting by checking three fields in a fixed
 * order: the project code, then the APK branch ID, then the firmware version. The first rule that
 * matches returns a new profile instance. If no rule matches, UnknownDevice is returned, so create
 * never returns null.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.Setting;
import com.blankj.utilcode.util.LogUtils;

public class DeviceFactory {

    /**
     * data itself must be non-null. Each field is checked for null before use, and a null field
     * just passes control to the next stage.
     */
    public static DvrDevice create(Setting data) {
        if (data.getProj() != null) {
            LogUtils.d("proj= " + data.getProj());
            // Project codes are matched exactly and case-sensitively. The switch has no default,
            // so an unlisted code such as "2031D" does not fail here; it falls through to the
            // branch-ID checks. Similar codes stay distinct: "2031C" gives DashCam2031C and "2031"
            // gives DashCam2031.
            switch (data.getProj()) {
                case "1820":
                    return new DashCam1820();
                case "1015":
                    return new DashCam1015();
                case "2031C":
                    return new DashCam2031C();
                case "2031":
                    return new DashCam2031();
                case "2505":
                    return new DashCam2505();
                case "2503":
                    return new DashCam2503();
                case "2502A":
                    return new DashCam2502();
                case "2502B":
                    return new DashCam2502B();
                case "2506":
                    // For "2506" the customer string is searched by substring, and the first tag
                    // is tested before the second, so a customer value that contains both tags
                    // gets the first class. A null customer, or one with neither tag, gets
                    // DashCam2505.
                    if (data.getCust() != null && data.getCust().contains("SMD")) {
                        return new SMD2506();
                    } else if (data.getCust() != null && data.getCust().contains("NEOTOKYO")) {
                        return new NEOTOKYO2506();
                    }
                    return new DashCam2505();
                // "AP02" has no body of its own and falls through to the "AP01" case, so both
                // share the AP01 profile.
                case "AP02":
                case "AP01":
                    return new AP01();
                case "2523":
                    return new DashCam2523();
                case "2608":
                    return new DashCam2608();
                case "3513":
                    return new DashCam3513();
                case "3837C":
                    return new DashCam3837C();
                case "20702":
                    return new DashCam20702();
                case "21601":
                    return new DashCam21601();
                case "3572":
                    return new DashCam3572();
                case "21820":
                    return new DashCam21820();
            }
        }
        // Only the first two branch tests are substring matches; the rest require exact equality.
        // Order decides ties: an ID containing both "1820" and "20702" returns DashCam1820,
        // because that test runs first. Two different IDs, 20211505 and 20232502, both map to
        // DashCam2502.
        if (data.getApkBranchId() != null) {
            LogUtils.d("apkBranchId= " + data.getApkBranchId());
            if (data.getApkBranchId().contains("1820")) {
                return new DashCam1820();
            } else if (data.getApkBranchId().contains("20702")) {
                return new DashCam20702();
            } else if (data.getApkBranchId().equals("20211501")) {
                return new DashCam2505();
            } else if (data.getApkBranchId().equals("20211505")) {
                return new DashCam2502();
            } else if (data.getApkBranchId().equals("20222523")) {
                return new DashCam2523();
            } else if (data.getApkBranchId().equals("23101501")) {
                return new DashCam1015();
            } else if (data.getApkBranchId().equals("20001001")) {
                return new DashCam21601();
            } else if (data.getApkBranchId().equals("20232502")) {
                return new DashCam2502();
            } else if (data.getApkBranchId().equals("23203111")) {
                return new DashCam2031();
            } else if (data.getApkBranchId().equals("83001001")) {
                return new DashCam3520();
            }
        }
        // Firmware is checked only when the earlier stages found no match. M820 is tested before
        // M920, so a string containing both gives DashCamM820.
        if (data.getFWversion() != null) {
            if (data.getFWversion().contains("M820")) {
                return new DashCamM820();
            }
            if (data.getFWversion().contains("M920")) {
                return new DashCamM920();
            }
        }
        // The fallback profile is reached when every field is null or unmatched.
        return new UnknownDevice();
    }

}
