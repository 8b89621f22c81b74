// Stand-in for ML Kit's Barcode as the live scanner types it (not the real library).
package barcodes;

public final class Barcode extends barcode.Barcode {
    public Barcode(String rawValue) {
        super(rawValue);
    }
}
