package com.renvevel.aiproforremote.ait.dashcamassist.device;

import static org.junit.Assert.assertEquals;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The model a camera's reported properties map to: proj first, then ApkBranchId, then FWversion. */
@RunWith(CameraWifiRunner.class)
public class DeviceFactoryTest {
    @Test
    public void eachReportedIdentityMapsToItsModel() {
        // Columns: proj, cust, ApkBranchId, FWversion, expected class.
        Object[][] cases = {
                // proj: exact names, including the ones that only differ by a suffix
                {"2031C", null, null, null, DashCam2031C.class},
                {"2031", null, null, null, DashCam2031.class},
                {"2502A", null, null, null, DashCam2502.class},
                {"2502B", null, null, null, DashCam2502B.class},
                {"AP02", null, null, null, AP01.class},
                {"21820", null, null, null, DashCam21820.class},
                // proj 2506: the customer picks the brand, SMD before NEOTOKYO, else the 2505 model
                {"2506", "XX_SMD_NEOTOKYO", null, null, SMD2506.class},
                {"2506", "NEOTOKYO", null, null, NEOTOKYO2506.class},
                {"2506", "STD", null, null, DashCam2505.class},
                {"2506", null, null, null, DashCam2505.class},
                // a known proj wins over the other fields
                {"2608", null, "1820", "M820", DashCam2608.class},
                // an unknown proj falls through to ApkBranchId: "1820" and "20702" anywhere, the others exact
                {"9999", null, "30182000", null, DashCam1820.class},
                {null, null, "1207020", null, DashCam20702.class},
                {null, null, "20232502", null, DashCam2502.class},
                {null, null, "83001001", null, DashCam3520.class},
                {null, null, "20001001", null, DashCam21601.class},
                // then FWversion, M820 before M920
                {null, null, "12345678", "M820_M920_V2", DashCamM820.class},
                {null, null, null, "V1.0_M920", DashCamM920.class},
                // nothing known
                {"9999", "STD", "0", "V1.0.0", UnknownDevice.class},
                {null, null, null, null, UnknownDevice.class},
        };
        for (Object[] testCase : cases) {
            // A fresh Setting per case, so no field carries over from the previous row.
            Setting setting = new Setting();
            setting.setProj((String) testCase[0]);
            setting.setCust((String) testCase[1]);
            setting.setApkBranchId((String) testCase[2]);
            setting.setFWversion((String) testCase[3]);
            // The whole row is the failure message, so a broken case names itself.
            assertEquals(java.util.Arrays.toString(testCase), testCase[4], DeviceFactory.create(setting).getClass());
        }
    }
}
