/*
 * A one-value enum, so every PinMode reference is PIN or null.
 */
package ads.callbacks.core.options;

/**
 * What the parental-control PIN guards; ParentalPinConfirmListener picks the summary by the
 * constant's name.
 */
public enum PinMode {
    PIN
}
