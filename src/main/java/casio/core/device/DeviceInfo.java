/*
 * The calculator models TI_84 and FX_991 that DeviceDetector chooses between.
 */
package casio.core.device;

public class DeviceInfo {
    public enum DeviceModel {
        TI_84, FX_991
    }
}
