/*
 * Holds the app's current DvrDevice in one lazily created shared instance. The last chosen
 * device's name is also saved through SPUtils preferences, so that name outlives the process while
 * the device object lives only in memory.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.manager;

import com.renvevel.aiproforremote.ait.dashcamassist.device.DvrDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.device.UnknownDevice;
import com.blankj.utilcode.util.SPUtils;

public final class DeviceManager
{
    public static final String KEY_LAST_DEVICE = "KEY_LAST_DEVICE";

    private static DeviceManager manager;

    private DvrDevice device;

    private DeviceManager(){
    }

    public static DeviceManager getInstance()
    {
        // Created on the first call and reused on every call after it.
        if (manager == null)
        {
            manager = new DeviceManager();
        }
        return manager;
    }

    public DvrDevice getDevice()
    {
        // Until setDevice stores a device, an UnknownDevice is created and kept, so this never
        // returns null.
        if (device == null)
        {
            device = new UnknownDevice();
        }
        return device;
    }

    public void setDevice(DvrDevice device)
    {
        this.device = device;
        // device must not be null, because its name is read to be saved under KEY_LAST_DEVICE.
        SPUtils.getInstance().put(KEY_LAST_DEVICE, device.getName());
    }

    public String getLastDeviceName()
    {
        // Returns an empty string when no device name has been saved.
        return SPUtils.getInstance().getString(KEY_LAST_DEVICE, "");
    }

}
