package casio.core.device;

import android.content.Context;

import casio.core.device.DeviceInfo.DeviceModel;

/**
 * Tells which calculator a context belongs to: the TI-84's classes are in the ti84 package.
 */
public class DeviceDetector {
    private final Context context;

    public DeviceDetector(Context context) {
        this.context = context;
    }

    public DeviceModel getModel() {
        return context.getClass().getName().startsWith("ti84.") ? DeviceModel.TI_84 : DeviceModel.FX_991;
    }
}
